/*
 * Supplies log4j loggers: a fixed COOP_DIAG logger, or one named context.component. When the
 * context is null or empty, the component name alone is used.
 */
package it.csi.coopdiag.utils;

import org.apache.log4j.Logger;

public class LoggerUtil 
{
	
	public static final String COOP_DIAG = "COOP_DIAG";

	public static final Logger LOG_COOP_DIAG = Logger.getLogger(COOP_DIAG);

	private LoggerUtil() 
	{
	}

	public static Logger getLogger(String appContextName, String csiCmpName) 
	{
		if ( appContextName == null || appContextName.equals("") ) 
		{
			return Logger.getLogger(csiCmpName);
		}
		return Logger.getLogger(new StringBuffer().append(appContextName.intern()).append(".".intern()).
				append(csiCmpName.intern()).toString());
	}

}
