/*
 * Substitutes a default for null or empty text, and maps an outcome status to an icon name.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.OutcomeStatusTypes;

public class StringUtil {
	
	public static String checkValue(String value,String defaultValue)
	{
		if (null==value||value.length()==0) { return defaultValue;}
		else { return value;}
		
	}
	
	public static String getImage(int status)
	{
		switch(status)
		{
		      case OutcomeStatusTypes.OK:return "green_circle";
		      case OutcomeStatusTypes.KO_SUPPLIER:return "yellow_circle";
		      case OutcomeStatusTypes.KO:return "red_circle";
		      // An unknown status code gets the same green icon as OK.
		      default:return "green_circle";
			  
		 
		}
	}
}
