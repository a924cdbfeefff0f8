package it.csi.coopdiag.utils;

public class StringUtil {
	
	/**
	 * Only null or a zero-length string yields the default. Whitespace is kept as a value.
	 */
	public static String checkValue(String value,String defaultValue)
	{
		if (null==value||value.length()==0) { return defaultValue;}
		else { return value;}
		
	}
	
	public static String getImage(int status)
	{
		switch(status)
		{
		      case 0:return "green_circle";
		      case 1:return "yellow_circle";
		      case 2:return "red_circle";
		      // Unknown status codes get the same image as status 0.
		      default:return "green_circle";
			  
		 
		}
	}
}
