/*
 * Supplies numbered expressions for a card game in which a deck travels as a comma-separated
 * string of card numbers 1 to 52, such as "12,40,7". GetShuffledDeck produces such a string. The
 * other deck expressions read one back through ho.getExpParam(), split it on commas with optional
 * surrounding spaces, and then count it, peek at it or return a rebuilt string, so the class keeps
 * no deck state between calls. Card numbers map to ranks 1 to 13 through GetCardValueInt, and the
 * move checks look for ranks that sum to 13. Conditions and actions do nothing.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CRunPyramid extends CRunExtension
{
	public int getNumberOfConditions()
	{
		return 0;
	}

	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version)
	{
		return true;
	}
	public void destroyRunObject(boolean bFast)
	{

	}

	public boolean condition(int num, CCndExtension cnd)
	{
		return false;
	}

	public void action(int num, CActExtension act)
	{
	}

	/**
	 * Dispatches expression indexes 0 to 10 to their helpers, and any other index returns null.
	 * Each helper reads its own parameters from ho.getExpParam(), so the runtime must supply them
	 * in the order that helper reads them.
	 */
	public CValue expression(int num)
	{
        CValue ret = null;		
		switch (num)
		{
		case 0:
			ret = GetShuffledDeck();
			break;
		case 1:
			ret = NumberOfCardsInTheDeck();
			break;
		case 2:
			ret = AnyCardsInTheDeck();
			break;
		case 3:
			ret = GetTopCardFromDeck();
			break;
		case 4:
			ret = GetSecondCardFromDeck();
			break;
		case 5:
			ret = RemoveTopCardFromDeck();
			break;
		case 6:
			ret = PutCardAtTheBottomOfTheDeck();
			break;
		case 7:
			ret = CanSelectCard();
			break;
		case 8:
			ret = GetCardValue();
			break;
		case 9:
			ret = CardsEqual13();
			break;				
		case 10:
			ret = AnyValidMoves();
			break;				
		}
		return ret;
	}
	
	// Implementing the Fisher-Yates shuffle
	private void shuffleArray(int[] ar)
	{
	  // A new Random is created on each call, seeded by the library default.
	  Random rnd = new Random();
	  // Walks from the last slot down to 1 and swaps each slot with a random slot at or below it.
	  // Slot 0 needs no turn because by then it is the only slot left.
	  for (int i = ar.length - 1; i > 0; i--)
	  {
	    int index = rnd.nextInt(i + 1);
	    // Simple swap
	    int temp = ar[index];
	    ar[index] = ar[i];
	    ar[i] = temp;
	  }
	}
	
	private CValue GetShuffledDeck(){
		
		 // Starts from cards 1 to 52 in order, and the shuffle rearranges this array in place.
		 int[] solutionArray =  new int[]{1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52};
		 String result = "";

        shuffleArray(solutionArray);

        // Joins the cards with commas and no spaces and puts no comma after the last card, so
        // [7,1,30] gives "7,1,30".
        for(int i = 0;i<solutionArray.length;i++){       
            if( i < solutionArray.length-1 ){
                result += solutionArray[i] + ",";
            }else{
                result += solutionArray[i];
            }
        }       
		return new CValue(result);
	}
	
	/**
	 * Returns 1 while the deck holds a card, so "5" and "3, 17,40" give 1, and "" and "," give 0.
	 */
	private CValue AnyCardsInTheDeck(){		
		
		String text = ho.getExpParam().getString();
		Pattern p = Pattern.compile("\\s*,\\s*");
		Matcher m = p.matcher(text);  
		
		List<String> items = new ArrayList<String>();		
		CValue ret;
		// A lone comma splits to an empty array. Without this check, the non-empty branch below
		// would treat it as one card.
		if (text.equals(",")) {
			ret = new CValue(0);
		}else{
			// Only a string with at least one comma is split. A single card such as "5" leaves
			// items empty and is caught by the non-empty test below.
			if(m.find()){
				items = Arrays.asList(text.split("\\s*,\\s*"));
			}
			
			if(text == null){
				ret = new CValue(0);
			}else if (items.size() == 0 && text != null && !text.isEmpty()) {
				ret = new CValue(1);
			}else{			
				ret = new CValue(items.size() > 0 ? 1 : 0);
			}
		}
		
		return ret;
	}
	
	/**
	 * Counts cards with the same parsing as AnyCardsInTheDeck: "3,17,40" gives 3, "5" gives 1
	 * through the no-comma branch, and both "" and "," give 0.
	 */
	private CValue NumberOfCardsInTheDeck(){	
		String text = ho.getExpParam().getString();
		Pattern p = Pattern.compile("\\s*,\\s*");
		Matcher m = p.matcher(text);  
		
		List<String> items = new ArrayList<String>();		
		CValue ret;
		if (text.equals(",")) {
			ret = new CValue(0);
		}else{
			if(m.find()){
				items = Arrays.asList(text.split("\\s*,\\s*"));
			}
			if(text == null){
				ret = new CValue(0);
			}else if (items.size() == 0 && text != null && !text.isEmpty()) {
				ret = new CValue(1);
			}else{			
				// split drops trailing empty fields, so "3," counts as 1.
				ret = new CValue(items.size());
			}
		}
		
		return ret;
	}
	
	/**
	 * Parses the first field as the top card, so "12,40,7" gives 12. An empty string leaves one
	 * empty field, which Integer.valueOf rejects with NumberFormatException.
	 */
	private CValue GetTopCardFromDeck(){	
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
						
		return new CValue(Integer.valueOf(items.get(0)));
	}
	
	/**
	 * Returns the second field, so "12,40,7" gives 40. A one-card deck throws
	 * IndexOutOfBoundsException.
	 */
	private CValue GetSecondCardFromDeck(){	
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
						
		return new CValue(Integer.valueOf(items.get(1)));
	}
	
	/**
	 * Rebuilds the deck from the second card on, so "12,40,7" gives "40,7" and a one-card deck
	 * gives an empty string.
	 */
	private CValue RemoveTopCardFromDeck(){	
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
       
		String result = "";
		for(int i = 1; i< items.size();i++){
			if( i < items.size()-1 ){
                // Each field is parsed back to an int before it is appended, so a field that is
                // not a number throws NumberFormatException.
                result += new Integer(items.get(i)) + ",";
            }else{
                result += new Integer(items.get(i));
            }
		}
		return new CValue(result);
	}	
	
	/**
	 * Moves the first card to the end, so "12,40,7" gives "40,7,12" and a one-card deck comes back
	 * unchanged.
	 */
	private CValue PutCardAtTheBottomOfTheDeck(){	
		List<String> items = Arrays.asList(ho.getExpParam().getString().split("\\s*,\\s*"));
		String result = "";
		
		for(int i = 1; i< items.size();i++){
			result += new Integer(items.get(i)) + ",";
		}
		result += new Integer(items.get(0));
		
		return new CValue(result);
   
	}
	
	/**
	 * Reads a deck-style string and then a 1-based position, and returns 1 when that position
	 * passes its test. Positions 1 to 18 each read a fixed pair of list entries and pass when the
	 * two numbers sum to 0; position 2, for example, passes when entries 5 and 6 (0-based) are
	 * both 0. Positions 19 to 28 pass when their own entry equals 1. Any other position, or a
	 * failed test, gives 0.
	 */
	private CValue CanSelectCard(){	
			String text = ho.getExpParam().getString();
			int index = ho.getExpParam().getInt();
			
			// The list must reach the highest entry a position reads, up to entry 27 for position
			// 28, or get throws IndexOutOfBoundsException.
			List<String> cards = Arrays.asList(text.split("\\s*,\\s*"));
			int card1;
			
		     if (index == 1) { 
		    	card1 = new Integer(cards.get(3));
		        if(card1 + new Integer(cards.get(4)) == 0){
		        	return new CValue(1);
		        }
		     }
		     if (index == 2) {
		    	 card1 = new Integer(cards.get(5));
		         if(card1 + new Integer(cards.get(6)) == 0){
		        	return new CValue(1); 
		         } 
		      }
		     if (index == 3) {
		    	 card1 = new Integer(cards.get(7));
		         if(card1 + new Integer(cards.get(8)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 4) { 
		    	 card1 = new Integer(cards.get(9));
		         if(card1 + new Integer(cards.get(10)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 5) {
		    	 card1 = new Integer(cards.get(10));
		         if(card1 + new Integer(cards.get(11)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 6) {
		    	 card1 = new Integer(cards.get(12));
		         if(card1 + new Integer(cards.get(13)) == 0){
		        	return new CValue(1); 
		         } 
		         } 
		     if (index == 7) {
		    	 card1 = new Integer(cards.get(13));
		         if(card1 + new Integer(cards.get(14)) == 0){
		        	return new CValue(1); 
		         } 
		         } 			 
		     if (index == 8) {
		    	 card1 = new Integer(cards.get(15));
		         if(card1 + new Integer(cards.get(16)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 9) {
		    	 card1 = new Integer(cards.get(16));
		         if(card1 + new Integer(cards.get(17)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 10) {
		    	 card1 = new Integer(cards.get(18));
		         if(card1 + new Integer(cards.get(19)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 11) {
		    	 card1 = new Integer(cards.get(19));
		         if(card1 + new Integer(cards.get(20)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 12) {
		    	 card1 = new Integer(cards.get(20));
		         if(card1 + new Integer(cards.get(21)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 13) {
		    	 card1 = new Integer(cards.get(21));
		         if(card1 + new Integer(cards.get(22)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 14) {
		    	 card1 = new Integer(cards.get(22));
		         if(card1 + new Integer(cards.get(23)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 15) {
		    	 card1 = new Integer(cards.get(23));
		         if(card1 + new Integer(cards.get(24)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 16) {
		    	 card1 = new Integer(cards.get(24));
		         if(card1 + new Integer(cards.get(25)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 17) {
		    	 card1 = new Integer(cards.get(25));
		         if(card1 + new Integer(cards.get(26)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     if (index == 18) { 
		    	 card1 = new Integer(cards.get(26));
		         if(card1 + new Integer(cards.get(27)) == 0){
		        	return new CValue(1); 
		         } 
		         }
		     
		     // index is 1-based, the list is 0-based
		     if(index >18 && index < 29
		    		 && new Integer(cards.get(index-1))
		    		 == 1){
		    	 return new CValue(1); 
		     }

		return new CValue(0);  
	}
	
	/**
	 * Reads one card number and returns its rank, so 40 gives 1.
	 */
	private CValue GetCardValue(){	
			int card = ho.getExpParam().getInt();
		return new CValue(GetCardValueInt(card));
	}
	
	/**
	 * The two getInt calls read the first and second parameters in turn. For cards 5 and 21 the
	 * ranks are 5 and 8, which sum to 13 and give 1.
	 */
	private CValue CardsEqual13(){	
			int card1 = ho.getExpParam().getInt();
			int card2 = ho.getExpParam().getInt();
		
		return new CValue(GetCardValueInt(card1) + GetCardValueInt(card2) == 13 ? 1 : 0);  
	}
		
	/**
	 * Returns 1 when either card list offers a move, trying four passes in turn and stopping at
	 * the first hit. The passes look for a deck card and a selectable card whose ranks sum to 13,
	 * then two selectable cards at different positions that do so, then a deck card of rank 13,
	 * then a selectable card of rank 13. For deck "14,5" and selectable "8,30", rank 5 meets rank
	 * 8 and returns 1. An empty string leaves one empty field, which new Integer rejects with
	 * NumberFormatException.
	 */
	private CValue AnyValidMoves(){	
			String deckText = ho.getExpParam().getString();
			String selectableText = ho.getExpParam().getString();
					
		List<String> vDeck = Arrays.asList(deckText.split("\\s*,\\s*"));
		List<String> vSelectableCards = Arrays.asList(selectableText.split("\\s*,\\s*"));
		
		int card1;
		int card2;
		
	    for(int i = 0; i < vDeck.size(); i++){
	    	
	    		card1 = GetCardValueInt(new Integer(vDeck.get(i)));
	    		
		    	for(int j = 0; j < vSelectableCards.size(); j++){  
		    		
		    		card2 = GetCardValueInt(new Integer(vSelectableCards.get(j)));
		    		
		    		if(card1 + card2 == 13){
		   
		    			return new CValue(1);  
		    		}
		    	}
		    }
	      
		  for(int i = 0; i < vSelectableCards.size(); i++){
			  
			  	card1 = GetCardValueInt(new Integer(vSelectableCards.get(i)));
			  	
			  	for(int j = 0; j < vSelectableCards.size(); j++){
			  		
			  		card2 = GetCardValueInt(new Integer(vSelectableCards.get(j)));
				    		
				    // The i != j test keeps a card from being paired with itself.
				    if(card1 + card2 == 13 && i != j){
				    	return new CValue(1); 
				    }
			  	}
		   }
		  	  
		  for(int i = 0; i < vDeck.size(); i++){
				if(GetCardValueInt(new Integer(vDeck.get(i))) == 13){ 
					return new CValue(1); 		 
				}
		  }
		  
		  for(int i = 0; i < vSelectableCards.size(); i++){
				if(GetCardValueInt(new Integer(vSelectableCards.get(i))) == 13){
					return new CValue(1); 	
				}
		  }
		  
		  return new CValue(0);
		

	}
		
	/**
	 * Maps a card number to its rank within its block of 13. Numbers 14 to 26 lose 13, 27 to 39
	 * lose 26, and 40 and above lose 39, so 27 gives 1 and 52 gives 13. Numbers below 14,
	 * including 0 and negatives, come back unchanged, and 53 gives 14.
	 */
	private int GetCardValueInt(int card){	
		
		int result = 0;
		
		if(card < 14){
			result = card;
		}
		if (card > 13 && card < 27) {
		    result = card -13;
		 }
		 if (card > 26 && card < 40) {
			 result = card -26;
		 }
		 if(card > 39){ 
			 result = card -39;
		 }
		return result;
	}	
		    	       
}
