package it.csi.coopdiag.exceptionmapper.plugin;

import it.csi.coopdiag.api.ExceptionMapper;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.wrapper.CSIException;

/**
 * Mapping delle eccezioni in ResourceAccessException.
 * 
 * Scenario: Mapping per default
 */
public class DefaultExceptionMapper implements ExceptionMapper
{	
    final static String DEFAULT_MSG =  "Si \u00e8 verificato un errore";
    
    /** 
     * attributo contrenente il nome dell'application context, 
     * usato per recuperare i logger.
     */
    private String appName;    
    
	/* (non-Javadoc)
	 * @see it.csi.coopdiag.api.ExceptionMapper#configure(it.csi.coopdiag.engine.config.Properties)
	 */
	public void configure(Properties prop) throws CSIException
	{
	    // nothing to do!
	}
    
	/* (non-Javadoc)
	 * @see it.csi.coopdiag.api.ExceptionMapper#mapException(java.lang.Throwable)
	 */
    public ResourceAccessException mapException(Throwable e)
    {
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DefaultExceptionMapper::mapException()] BEGIN. ");
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DefaultExceptionMapper::mapException()] END. ");
    	
    	// Every throwable gets the same fixed text; the original is kept as the cause, so its
    	// details stay available.
    	return new ResourceAccessException( DEFAULT_MSG, e);
    }

	/**
	 * @param appName
	 */
	public void setAppContextName(String appName)
	{
		this.appName = appName;
	}

	public String getAppContextName()
	{
		return appName;
	}
}
