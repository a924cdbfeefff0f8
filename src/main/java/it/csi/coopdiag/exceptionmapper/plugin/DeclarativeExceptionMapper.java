/*
 * Turns any Throwable into a ResourceAccessException whose message comes from an XML mapping file.
 * configure reads the file path from the configExcXml property, unmarshals that classpath resource
 * with JAXB and converts it into the bean held in mapper, so configure must run before
 * mapException. mapException looks for entries whose exception name equals the thrown class name,
 * then refines the message through glob rules tested against the exception text and fills in the
 * %m placeholder. When no entry matches, the generic default message is kept.
 */
package it.csi.coopdiag.exceptionmapper.plugin;

import it.csi.coopdiag.api.ExceptionMapper;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.exceptionmapper.config.ConfigExcepCNMH;
import it.csi.coopdiag.exceptionmapper.config.ExceptionMap;
import it.csi.coopdiag.exceptionmapper.config.MessageMatch;
import it.csi.coopdiag.exceptionmapper.match.ExceptionPatternMatch;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.ConfigException;
import it.csi.csi.wrapper.message.jaxb.JAXBRuntimeUtils;

/**
 * Mapping delle eccezioni in ResourceAccessException.
 * 
 * Implementazione che usa una configurazione sotto forma di file XML.
 * 
 */
public class DeclarativeExceptionMapper implements ExceptionMapper
{	
	/** 
	 * nome della proprieta' di configurazione 
	 * settata con il path sul file di configurazione XML di questo plugin. 
	 */
	final static String CONFIG_XML_PROP = "configExcXml";
    /**
     * Message used when no mapping entry names the thrown class.
     */
    final static String DEFAULT_MSG =  "Si \u00e8 verificato un errore";
    
    protected Properties prop;
    
    /**
     * Mapping bean built by configure and read on every mapException call.
     */
    protected it.csi.coopdiag.exceptionmapper.config.ExceptionMapper mapper;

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
        if(LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DeclarativeExceptionMapper::configure()] BEGIN. ");
    	
        this.prop = prop;
        // The value is a resource path resolved against this class through getResourceAsStream.
        String valueConfigXML =  ConfigUtils.getProperty(prop, CONFIG_XML_PROP);
        
        try
        {
        	ConfigExcepCNMH configCNMH = new ConfigExcepCNMH();
        	
            // Any failure in this block, such as a missing resource or invalid XML, is logged and
            // rethrown as ConfigException carrying the original message.
            it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapper jaxbMapper =
            	(it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapper)JAXBRuntimeUtils.unmarshal(this.getClass().getResourceAsStream(valueConfigXML),
            													"it.csi.coopdiag.exceptionmapper.config.jaxbgen");
            
            
            
            // The result is the CSI bean form of the XML mapping.
            mapper = 
            	(it.csi.coopdiag.exceptionmapper.config.ExceptionMapper)JAXBRuntimeUtils.toCSIBean(jaxbMapper,configCNMH, 
            													it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapper.class);
        }
    	catch(Exception e)
        {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(" [DeclarativeExceptionMapper::configure()] errore ",e);
            e.printStackTrace();
        	throw new ConfigException(e.getMessage());
        }
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DeclarativeExceptionMapper::configure()] END. ");
    }
    
	/* (non-Javadoc)
	 * @see it.csi.coopdiag.api.ExceptionMapper#mapException(java.lang.Throwable)
	 */
	public ResourceAccessException mapException(Throwable e)
	{
	    if(LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
	        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DeclarativeExceptionMapper::mapException()] BEGIN. ");
	
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DeclarativeExceptionMapper::mapException()] eccezione arrivata = . "+e);
	    	
		// Starts as the default, so the cause is wrapped even when no entry matches.
		ResourceAccessException targetExc = new ResourceAccessException(DEFAULT_MSG, e);
		
		ExceptionPatternMatch pattern = new ExceptionPatternMatch();

		ExceptionMap[] excMap = mapper.getExceptionMap();
        if (null != excMap)
		{
			if (0 != excMap.length)
			{
				for (int i = 0; i < excMap.length; i++)
				{					
					// Names are compared exactly, so a subclass of a configured exception does not
					// match its entry; when several entries name the same class, the last one
					// decides the result.
					if (excMap[i].getExceptionMatch().equals(e.getClass().getName()))
					{
		            	String msg = excMap[i].getMessage();
		            	
		            	MessageMatch[] msgMatch = excMap[i].getMessageMatch();
	 
		            	if(null!=msgMatch){
			            	if(0!=msgMatch.length){
				                for (int j = 0; j < msgMatch.length; j++)
				                {
				                	// Rules are tested in order with a glob "contains" check on
				                	// the exception message, and each match overwrites msg, so the
				                	// last matching rule wins.
				                	if (pattern.containsMsg(msgMatch[j].getRule(), e.getMessage()))
				    				{
				                    	msg = msgMatch[j].getMessage();
				    				}			                	
				                	// Runs after every rule, matched or not; once %m has been
				                	// replaced, later passes find nothing to expand unless a later
				                	// matching rule resets msg to its own template.
				                	msg = expandPlaceholder(msg, e); 
				                }
			            	}
		            	}

						// If the entry has no rules, its message is used as written, with no
						// placeholder expansion.
						targetExc = new ResourceAccessException(msg, e);
					}
				}
			}
		}
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DeclarativeExceptionMapper::mapException()] END. ");
		
        return targetExc;
	}
	
	/**
	 * Esegue un espansione dei placefolder
	 * <ul>
	 * <li>%m: messaggio dell'eccezione
	 * </ul>
	 * @param msgTemplate
	 * @param e
	 * @return msgTemplate con le variabili sostituite col valore; ad es: il messaggio dell'eccezione che viene sostituito a %m.
	 */
	protected static String expandPlaceholder(String msgTemplate, Throwable e){

		StringBuffer newMsg = new StringBuffer(msgTemplate);
		// Only the first occurrence of %m is replaced; for example, "Errore: %m %m" with message
		// "timeout" gives "Errore: timeout %m".
		int indexOfM = msgTemplate.indexOf("%m");
		
		if(indexOfM>=0){
			// Replaces the two characters of %m; a null exception message is replaced by an empty
			// string.
			newMsg.replace(indexOfM, indexOfM+2, null == e.getMessage() ? "" : e.getMessage());			
		}
		
		return newMsg.toString();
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
