package Expressions;

/**
 * A value passed between the runtime and an extension: a number or a text. A text that holds a
 * number reads back as that number through getInt().
 */
public class CValue
{
	private final String text;
	private final int number;

	public CValue(int value)
	{
		text = null;
		number = value;
	}

	public CValue(String value)
	{
		text = value;
		number = 0;
	}

	public int getInt()
	{
		return text == null ? number : Integer.parseInt(text.trim());
	}

	public String getString()
	{
		return text == null ? Integer.toString(number) : text;
	}
}
