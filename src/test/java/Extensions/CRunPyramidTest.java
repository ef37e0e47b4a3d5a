/*
 * Runs the Pyramid extension's expressions through callExpression, which builds a new extension,
 * hands it the given strings as parameters in order and returns its CValue. Each test reads that
 * value back as a number or as text. Card lists go in as comma-separated text, some with spaces
 * around entries, so the extension must trim them.
 */
package Extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import static RunLoop.CRunApp.callExpression;

import java.util.Arrays;

import org.junit.Test;

public class CRunPyramidTest
{
	/**
	 * getInt parses the trimmed text, so a non-numeric result throws NumberFormatException instead
	 * of failing the assertion.
	 */
	private static int number(int num, String... params)
	{
		return callExpression("Pyramid", num, params).getInt();
	}

	private static String text(int num, String... params)
	{
		return callExpression("Pyramid", num, params).getString();
	}

	// 28 entries of 0, with a 1 at each 0-based index given
	private static String entries(int... ones)
	{
		String[] list = new String[28];
		Arrays.fill(list, "0");
		for (int i : ones)
			list[i] = "1";
		return String.join(",", list);
	}

	@Test
	public void shuffledDeckHoldsEachCardOnceInANewOrder()
	{
		String deck = text(0);
		// Sorting the parsed deck and matching each slot to i + 1 proves it holds exactly cards 1
		// to 52, none twice.
		int[] cards = Arrays.stream(deck.split(",")).mapToInt(Integer::parseInt).sorted().toArray();
		assertEquals(52, cards.length);
		for (int i = 0; i < 52; i++)
			assertEquals(i + 1, cards[i]);
		// Each call builds a fresh extension, so this compares two separate shuffles.
		assertNotEquals(deck, text(0));
	}

	@Test
	public void countsTheCards()
	{
		assertEquals(3, number(1, "3, 17,40"));
		assertEquals(1, number(1, "5"));
		// An empty list and a lone comma both count as zero cards.
		assertEquals(0, number(1, ""));
		assertEquals(0, number(1, ","));
	}

	@Test
	public void anyCards()
	{
		assertEquals(1, number(2, "3, 17,40"));
		assertEquals(1, number(2, "5"));
		assertEquals(0, number(2, ""));
		assertEquals(0, number(2, ","));
	}

	@Test
	public void topAndSecondCard()
	{
		assertEquals(5, number(3, "5,9,12"));
		assertEquals(9, number(4, "5,9,12"));
	}

	@Test
	public void removesTheTopCard()
	{
		assertEquals("9,12", text(5, "5, 9,12"));
		assertEquals("", text(5, "5"));
	}

	@Test
	public void putsTheTopCardAtTheBottom()
	{
		assertEquals("9,12,5", text(6, "5,9 ,12"));
	}

	@Test
	public void canSelectCardWhenUncovered()
	{
		assertEquals(1, number(7, entries(), "1"));
		assertEquals(0, number(7, entries(4), "1"));
		assertEquals(1, number(7, entries(18), "19"));
		assertEquals(0, number(7, entries(), "28"));
	}

	@Test
	public void cardValueIsItsRankInEachSuit()
	{
		// The expected values fit (n - 1) % 13 + 1, so 14 gives 1 and 52 gives 13.
		assertEquals(13, number(8, "13"));
		assertEquals(1, number(8, "14"));
		assertEquals(1, number(8, "27"));
		assertEquals(13, number(8, "52"));
	}

	@Test
	public void cardsEqual13()
	{
		// 12 and 14 are ranks 12 and 1, totalling 13; 15 is rank 2, giving 14.
		assertEquals(1, number(9, "12", "14"));
		assertEquals(0, number(9, "12", "15"));
	}

	@Test
	public void anyValidMovesFindsEachKindOfMove()
	{
		// The first four each hold a pair summing to 13 or a lone rank 13 (26, 39); 1, 2, 3 and 4
		// hold neither.
		assertEquals(1, number(10, "1,2", "3,11"));
		assertEquals(1, number(10, "1,2", "4,22"));
		assertEquals(1, number(10, "1,26", "3,4"));
		assertEquals(1, number(10, "1,2", "3,39"));
		assertEquals(0, number(10, "1,2", "3,4"));
	}

	@Test
	public void unlistedExpressionGivesNull()
	{
		assertNull(callExpression("Pyramid", 11));
		assertNull(callExpression("Sharkface", 4));
	}
}
