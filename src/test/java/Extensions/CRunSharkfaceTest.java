/*
 * Runs Sharkface's expressions through callExpression with one text parameter, checking card names
 * against numbers, thousands separators with three decimals, and filling empty list fields with 0.
 */
package Extensions;

import static org.junit.Assert.assertEquals;

import static RunLoop.CRunApp.callExpression;

import org.junit.Test;

public class CRunSharkfaceTest
{
	private static String text(int num, String param)
	{
		return callExpression("Sharkface", num, param).getString();
	}

	@Test
	public void cardNameToNumber()
	{
		assertEquals(27, callExpression("Sharkface", 0, "Ah").getInt());
		assertEquals(0, callExpression("Sharkface", 0, "ks").getInt());
	}

	@Test
	public void numberToCardName()
	{
		assertEquals("Ks", text(1, "52"));
		// 53 is past the last card, so no name comes back.
		assertEquals("", text(1, "53"));
	}

	@Test
	public void thousandsSeparator()
	{
		assertEquals("1,234,567", text(2, "1234567"));
		assertEquals("0.123", text(2, "0.12345"));
		assertEquals("1.005", text(2, "1.005"));
	}

	@Test
	public void fixReturnFillsEmptyFields()
	{
		// Only fields between two commas are filled; as ",3," shows, leading and trailing empty
		// fields stay empty.
		assertEquals("3,0,5", text(3, "3,,5"));
		assertEquals("3,0,0,5", text(3, "3,,,5"));
		assertEquals(",3,", text(3, ",3,"));
	}
}
