package RunLoop;

import Expressions.CValue;

import Extensions.CExtension;
import Extensions.CRunExtension;
import Extensions.CRunPyramid;
import Extensions.CRunSharkface;

import Services.CBinaryFile;

import java.util.Arrays;

/**
 * Does the runtime's part for one expression: java RunLoop.CRunApp Pyramid|Sharkface num [params...]
 * prints the value that expression returns, or null for an unlisted number.
 */
public class CRunApp
{
	public static void main(String[] args)
	{
		CValue ret = callExpression(args[0], Integer.parseInt(args[1]), Arrays.copyOfRange(args, 2, args.length));
		System.out.println(ret == null ? "null" : ret.getString());
	}

	public static CValue callExpression(String extension, int num, String... params)
	{
		CRunExtension ext = switch (extension)
		{
			case "Pyramid" -> new CRunPyramid();
			case "Sharkface" -> new CRunSharkface();
			default -> throw new IllegalArgumentException("Unknown extension: " + extension);
		};
		ext.ho = new CExtension(params);
		ext.createRunObject(new CBinaryFile(), new CCreateObjectInfo(), 0);
		CValue ret = ext.expression(num);
		ext.destroyRunObject(false);
		return ret;
	}
}
