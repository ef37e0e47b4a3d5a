package Extensions;

import Expressions.CValue;

/**
 * The runtime's side of an extension, handed to it as ho. It gives the current expression's
 * parameters one at a time, in the order they were passed.
 */
public class CExtension
{
	private final String[] params;
	private int next = 0;

	public CExtension(String[] params)
	{
		this.params = params;
	}

	public CValue getExpParam()
	{
		return new CValue(params[next++]);
	}
}
