package Extensions;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;

/**
 * The base of every extension: what the runtime calls on it, and ho, through which the extension
 * reads its parameters.
 */
public abstract class CRunExtension
{
	public CExtension ho;

	public abstract boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version);

	public abstract void destroyRunObject(boolean bFast);

	public abstract CValue expression(int num);
}
