/*
 * Formats timestamps as text with shared SimpleDateFormat patterns. getDataOra joins the
 * day/month/year pattern and the time pattern with a space.
 */
package it.csi.coopdiag.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil
{

	public static final SimpleDateFormat fmtDataOra = new SimpleDateFormat("'data=' dd.MM.yyyy 'ora=' hh:mm:ss");
	public static final SimpleDateFormat fmtData = new SimpleDateFormat("dd/MM/yyyy");
	public static final SimpleDateFormat fmtOra = new SimpleDateFormat("hh:mm:ss:S");

	public static String getDataOra(long timeInMillis)
	{
		return getDataOra(new Date(timeInMillis));
	}

	/**
	 * hh uses a 1–12 clock and S prints milliseconds without padding, so 15:05:07 and 42 ms appear
	 * as 03:05:07:42.
	 */
	public static String getDataOra(Date data)
	{
		return (new StringBuffer()).append(fmtData.format(data)).append(" ")
		.append(fmtOra.format(data)).toString();
	}

}
