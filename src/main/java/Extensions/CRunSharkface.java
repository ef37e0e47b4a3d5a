/*
 * Converts between two-character card names and card numbers, and formats strings, as numbered
 * expressions that read their input from ho.getExpParam(). Card numbers run in four suit blocks of
 * 13: 1 to 13 for c, 14 to 26 for d, 27 to 39 for h and 40 to 52 for s. Each block is ranked A, 2
 * to 9, T, J, Q, K, and the two card conversions use this same table in opposite directions.
 * Conditions and actions do nothing, and the class keeps no state.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;

import java.text.NumberFormat;
import java.util.Locale;

public class CRunSharkface extends CRunExtension
{	
	public int getNumberOfConditions()
	{
		return 4;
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
	 * Dispatches expression indexes 0 to 3 to their helpers, and any other index returns null.
	 */
	public CValue expression(int num)
	{
        CValue ret = null;		
		switch (num)
		{
		case 0:
			ret = CardStringToNumber();			
			break;
		case 1:
			ret = NumberToCardString();			
			break;
		case 2:
			ret = ThousandsSeparator();			
			break;
		case 3:
			ret = FixReturn();			
			break;
		}
		return ret;
	}
	
	private CValue CardStringToNumber(){
	      String card = ho.getExpParam().getString();   
	      int result = 0;
	      // Each name is matched exactly and case-sensitively, so "Ac" gives 1 and "Ks" gives 52.
	      // Anything else, such as "ac" or "10c", gives 0.
	      if (card.equals("Ac")){ result = 1; }
	      if (card.equals("2c")){ result = 2; }
	      if (card.equals("3c")){ result = 3; }
	      if (card.equals("4c")){ result = 4; }
	      if (card.equals("5c")){ result = 5; }
	      if (card.equals("6c")){ result = 6; }
	      if (card.equals("7c")){ result = 7; }
	      if (card.equals("8c")){ result = 8; }
	      if (card.equals("9c")){ result = 9; }
	      if (card.equals("Tc")){ result = 10; }
	      if (card.equals("Jc")){ result = 11; }
	      if (card.equals("Qc")){ result = 12; }
	      if (card.equals("Kc")){ result = 13; }
	      if (card.equals("Ad")){ result = 14; }
	      if (card.equals("2d")){ result = 15; }
	      if (card.equals("3d")){ result = 16; }
	      if (card.equals("4d")){ result = 17; }
	      if (card.equals("5d")){ result = 18; }
	      if (card.equals("6d")){ result = 19; }
	      if (card.equals("7d")){ result = 20; }
	      if (card.equals("8d")){ result = 21; }
	      if (card.equals("9d")){ result = 22; }
	      if (card.equals("Td")){ result = 23; }
	      if (card.equals("Jd")){ result = 24; }
	      if (card.equals("Qd")){ result = 25; }
	      if (card.equals("Kd")){ result = 26; }
	      if (card.equals("Ah")){ result = 27; }
	      if (card.equals("2h")){ result = 28; }
	      if (card.equals("3h")){ result = 29; }
	      if (card.equals("4h")){ result = 30; }
	      if (card.equals("5h")){ result = 31; }
	      if (card.equals("6h")){ result = 32; }
	      if (card.equals("7h")){ result = 33; }
	      if (card.equals("8h")){ result = 34; }
	      if (card.equals("9h")){ result = 35; }
	      if (card.equals("Th")){ result = 36; }
	      if (card.equals("Jh")){ result = 37; }
	      if (card.equals("Qh")){ result = 38; }
	      if (card.equals("Kh")){ result = 39; }
	      if (card.equals("As")){ result = 40; }
	      if (card.equals("2s")){ result = 41; }
	      if (card.equals("3s")){ result = 42; }
	      if (card.equals("4s")){ result = 43; }
	      if (card.equals("5s")){ result = 44; }
	      if (card.equals("6s")){ result = 45; }
	      if (card.equals("7s")){ result = 46; }
	      if (card.equals("8s")){ result = 47; }
	      if (card.equals("9s")){ result = 48; }
	      if (card.equals("Ts")){ result = 49; }
	      if (card.equals("Js")){ result = 50; }
	      if (card.equals("Qs")){ result = 51; }
	      if (card.equals("Ks")){ result = 52; }
		return new CValue(result);
	}
	
	private CValue NumberToCardString(){	
	      String result;
	      // Works as the inverse of CardStringToNumber, so 14 gives "Ad" and 49 gives "Ts". Any
	      // number outside 1 to 52 gives an empty string.
	      switch(ho.getExpParam().getInt())
	      {		      
		      case 1:  result = "Ac";
	              break;
		      case 2:  result = "2c";
	              break;
		      case 3:  result = "3c";
	              break;
		      case 4:  result = "4c";
	              break;
		      case 5:  result = "5c";
	              break;
		      case 6:  result = "6c";
	              break;
		      case 7:  result = "7c";
	              break;     
		      case 8:  result = "8c"; 
	              break;      
		      case 9:  result = "9c";
	              break;     
		      case 10:  result = "Tc";
	              break;  
		      case 11:  result = "Jc";
	              break; 
		      case 12:  result = "Qc";
	              break;  
		      case 13:  result = "Kc";
	              break;    
		      case 14:  result = "Ad";
	              break;       
		      case 15:  result = "2d";
	              break;
		      case 16:  result = "3d";
	              break;
		      case 17:  result = "4d";
	              break;     
		      case 18:  result = "5d"; 
	              break;      
		      case 19:  result = "6d";
	              break;     
		      case 20:  result = "7d";
	              break;  
		      case 21:  result = "8d";
	              break; 
		      case 22:  result = "9d";
	              break;  
		      case 23:  result = "Td";
	              break;    
		      case 24:  result = "Jd";
	              break;       
		      case 25:  result = "Qd";
	              break;
		      case 26:  result = "Kd";
	              break;
		      case 27:  result = "Ah";
	              break;     
		      case 28:  result = "2h"; 
	              break;      
		      case 29:  result = "3h";
	              break;     
		      case 30:  result = "4h";
	              break;  
		      case 31:  result = "5h";
	              break; 
		      case 32:  result = "6h";
	              break;  
		      case 33:  result = "7h";
	              break;    
		      case 34:  result = "8h";
	              break;       
		      case 35:  result = "9h";
	              break;
		      case 36:  result = "Th";
	              break;
		      case 37:  result = "Jh";
	              break;     
		      case 38:  result = "Qh"; 
	              break;      
		      case 39:  result = "Kh";
	              break;     
		      case 40:  result = "As";
	              break;  
		      case 41:  result = "2s";
	              break; 
		      case 42:  result = "3s";
	              break;  
		      case 43:  result = "4s";
	              break;    
		      case 44:  result = "5s";
	              break;       
		      case 45:  result = "6s";
	              break;
		      case 46:  result = "7s";
	              break;
		      case 47:  result = "8s";
	              break;     
		      case 48:  result = "9s"; 
	              break;   
		      case 49:  result = "Ts"; 
	              break;  
		      case 50:  result = "Js";
	              break; 
		      case 51:  result = "Qs";
	              break;  
		      case 52:  result = "Ks";
	              break;    
		      default:  result = "";
		      	      
	      }
		
		return new CValue(result);   
	}
	
	private CValue ThousandsSeparator(){	
	      String number = ho.getExpParam().getString();
		
		// Parses the text as a double and formats it with US comma grouping and a period for
		// decimals. The default number format keeps at most three fraction digits, so
		// "1234567.891" gives "1,234,567.891", "1234.5678" gives "1,234.568" and "1000" gives
		// "1,000". Text that is not a number throws NumberFormatException.
		return new CValue(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(number)));   
	}
	
	/**
	 * Fills every empty field between two commas with 0, so "3,,5" gives "3,0,5" and ",,," gives
	 * ",0,0,". Empty first or last fields are left as they are.
	 */
	private CValue FixReturn(){	
		String text = ho.getExpParam().getString();
		
	// The lookahead matches a comma only when another comma follows, and it leaves that second
	// comma unconsumed. Each comma in a run can then match in turn, so every gap gets its own 0.
	return new CValue(text.replaceAll(",(?=,)", ",0"));   
	}

}
