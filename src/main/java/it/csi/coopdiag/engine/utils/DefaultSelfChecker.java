/*
 * Diagnoses one service named by a system code and a resource code. The constructor builds this
 * service's CalledResource, the first-level supplier list and the plugin configuration path.
 * selfCheck checks whether this service is already in the chain of visited resources; if it is, it
 * answers OK at once to break the loop. Otherwise it configures a new MultiConfigCaller to read
 * that path through XMLCallerConfigProvider, adds this service to the chain and delegates the
 * check. testResources runs selfCheck with the first-level suppliers as the chain and turns any
 * non-OK outcome into a thrown ResourceAccessException.
 */
package it.csi.coopdiag.engine.utils;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.Diagnostic;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.api.ResourceType;
import it.csi.coopdiag.api.ResourceTypes;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.engine.config.Property;
import it.csi.coopdiag.engine.plugin.MultiConfigCaller;
import it.csi.coopdiag.utils.OutcomeUtils;
import it.csi.coopdiag.utils.TreeUtils;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.WrapperControl;

import org.apache.log4j.Logger;

/**
 *  Classe che esegue la diagnostica di un servizio (s/r): configura un
 *  <code>MultiConfigCaller</code> tramite <code>XMLCallerConfigProvider</code>
 *  alimentato dal file di configurazione dei plugin e ne invoca il selfCheck,
 *  interrompendo la catena se la risorsa risulta gia' visitata.
 */

public class DefaultSelfChecker implements Diagnostic, WrapperControl
{
	
	/**
	 * Together with m_codR, this names the loggers used by hasSelfCheck and selfCheck and
	 * identifies this service in thisService.
	 */
	String m_codS;
	String m_codR;
	/**
	 * PD_PA_RES is the type given to this service; the suppliers built in the constructor use the
	 * same constant.
	 */
	ResourceType m_resType = ResourceTypes.PD_PA_RES;
	CalledResource thisService = null; //this service
	/**
	 * Used both to name the logger in getLogger and as the application context name passed to
	 * MultiConfigCaller.
	 */
	String m_loggerPrefix = null; //prefisso del logger
	/**
	 * Stays null when either supplier code array is null; testResources passes it to selfCheck as
	 * the visited chain.
	 */
	CalledResource[] firstLevelSuppliers = null;
	String m_pluginFile = null;
	/**
	 * Created lazily by getLogger; isAlive and testResources use it, while hasSelfCheck and
	 * selfCheck build their logger from the two codes instead.
	 */
	Logger logger = null;

	public boolean isAlive() throws Exception
	{
		Logger logger = getLogger();
		logger.debug("[DefaultSelfChecker::isAlive] - BEGIN");
		logger.debug("[DefaultSelfChecker::isAlive] - END");
		return true;
	}

	/**
	 * Variante testResources() che o effettua il check o
	 * solleva un'eccezione in merito alla natura di un
	 * problema verificato.
	 */
	public boolean testResources() throws CSIException
	{	
		Logger logger = getLogger();
		logger.debug("[DefaultSelfChecker::testResources()] - BEGIN");
		logger.info(" [DefaultSelfChecker::testResources()] - monitoraggio risorse di primo livello mediante selfCheck non ricorsiva");
		try {
			logger.info(" [DefaultSelfChecker::testResources()] - elenco dei codici dei supplier di primo livello:");
			if(firstLevelSuppliers != null && firstLevelSuppliers.length > 0)
			{
				for(int i = 0; i < firstLevelSuppliers.length; i++)
				{
					CalledResource currSuppl = firstLevelSuppliers[i];
					logger.info(" [DefaultSelfChecker::testResources()] --  " + currSuppl.getCodSistema() + "." + currSuppl.getCodRisorsa());
				}
			}
			else
			{
				logger.info(" [DefaultSelfChecker::testResources()] - nessun supplier di primo livello.");
			}

			// The first-level suppliers are handed to selfCheck as the chain of already visited
			// resources.
			InvocationNode in = selfCheck(firstLevelSuppliers); 
			// Only an OK status returns true; every other status leads to the throw below.
			if (in.getOutcome().getStatus() == OutcomeStatusTypes.OK) {//e` verde, ok.
				logger.debug("[DefaultSelfChecker::testResources()] - END");
				return true;
			}
			// The message is the text form of the first-level outcome, and the outcome's
			// exception, when there is one, becomes the cause.
			String formattedMessage= OutcomeUtils.formatFirstLevelOutcomeAsText(in);
			ResourceAccessException rae = null;
			if (in.getOutcome().getEccezione()!= null) 
			{
				rae = new ResourceAccessException(formattedMessage,in.getOutcome().getEccezione());
			}
			else
			{
				rae = new ResourceAccessException(formattedMessage);
			}
			throw rae;
		} catch (CSIException e) {
			logger.error("[DefaultSelfChecker::testResources] - errore imprevisto:" + e,e);
			throw e;
		}
	}
	
	/**
	 * Constructor: un istanziamento/caso == un diagnostico <br/>
	 * vedi sotto per i parametri
	 * @param codS -- codice del sistema
	 * @param codR -- codice risorsa
	 * @param loggerPrefix -- prefisso del logger
	 * @param codServFirstLevelSuppliers -- insieme dei codici sistema per i supplier di primo livello
	 * @param codResFirstLevelSuppliers -- insieme dei codici risorsa corrispondenti per i supplier di primo livello
	 * @param pluginConfigResource -- path della risorsa di configurazione dei plugin diagnostici da usare
	 */
	public DefaultSelfChecker(String codS, String codR, String loggerPrefix,String[] codServFirstLevelSuppliers,String[] codResFirstLevelSuppliers, String pluginConfigResource)
	{
		m_codS = codS;
		m_codR = codR;
		thisService = new CalledResource(codS, codR, m_resType);
		m_loggerPrefix = loggerPrefix;
		
		//build firstlevelsuppliers
		if(codServFirstLevelSuppliers == null || codResFirstLevelSuppliers == null)
		{
			// If either array is null there are no suppliers at all, even if the other array has
			// entries.
			firstLevelSuppliers = null; //NO first-level
		}
		else
		{
			// Codes are paired by position, so their lengths must match: for example, two system
			// codes with three resource codes throw IllegalArgumentException.
			if(codServFirstLevelSuppliers.length != codResFirstLevelSuppliers.length)
			{
				throw new IllegalArgumentException("i codici di sistema e risorsa dei supplier di primo livello devono essere di cardinalita identica.");				
			}
			else
			{
				firstLevelSuppliers = new CalledResource[codResFirstLevelSuppliers.length];			
				// Entry i pairs the i-th system code with the i-th resource code; two empty arrays
				// give an empty, non-null array.
				for(int i = 0; i < codResFirstLevelSuppliers.length; i++)
				{
					String codSSupp = codServFirstLevelSuppliers[i];
					String codRSupp = codResFirstLevelSuppliers[i];
					firstLevelSuppliers[i] = new CalledResource(codSSupp, codRSupp, ResourceTypes.PD_PA_RES);				
				}
			}
		}
		
		// This check runs after the supplier check, so a length mismatch is reported first; both
		// null and "" are rejected.
		if(pluginConfigResource == null || pluginConfigResource.length() == 0)
		{
			throw new IllegalArgumentException("percorso della risorsa di configurazione plugin diagnostici non fornita.");
		}
		m_pluginFile = pluginConfigResource;
		
	}
	
	public boolean hasSelfCheck() throws CSIException {
	
		 Logger logger = Logger.getLogger("" + m_codS + "." + m_codR +".COOP_DIAG");
		 
		 logger.debug("[DefaultSelfChecker::hasSelfCheck] - BEGIN");

         logger.debug("[DefaultSelfChecker::hasSelfCheck] - END");
	    return true;
	}
	
    /**
     * The check ends with one of three results: the node returned by MultiConfigCaller, an
     * immediate OK node when a loop is found, or a KO node when a CSIException is caught.
     */
    public InvocationNode selfCheck(CalledResource[] alreadyChecked) throws CSIException {
    
    	Logger logger = Logger.getLogger(""+m_codS+ "." + m_codR +".COOP_DIAG");
    	logger.debug(" [DefaultSelfChecker::selfCheck()] BEGIN");
    	logger.info(" [DefaultSelfChecker::selfCheck()] Esecuzione diagnostica del componente " + m_codS +"." + m_codR + ":");
    	logger.info(" [DefaultSelfChecker::selfCheck()] - elenco dei nodi già visitati nella catena di diagnostica:");    	
    	if(alreadyChecked != null) {
	    	for(int i = 0; i < alreadyChecked.length;i ++) {
	    		CalledResource resource = alreadyChecked[i];
	    		// "???" stands in for the type description when a visited resource has no type.
	    		String dsTipoRis = "???";
	    		if(resource.getTipoRisorsa() != null)
	    		{
	    			dsTipoRis = resource.getTipoRisorsa().getCod() + "-" + resource.getTipoRisorsa().getDescr();
	    		}
	    		logger.info(" [DefaultSelfChecker::selfCheck()] -- " + resource.getCodSistema() +", " + resource.getCodRisorsa() + " ("+ dsTipoRis+ ")" );
	    	} 
    	} 
    	else {
    		logger.info(" [DefaultSelfChecker::selfCheck()] -- nessun nodo già visitato!");
    	}

	    InvocationNode in = new InvocationNode();
	    Outcome out = null;
	    
	    try
	    {
	       logger.info(" [DefaultSelfChecker::selfCheck()] - loop detection...(this resource=["+thisService.getCodSistema()+ "." + thisService.getCodRisorsa() +"])");
	      if (null != thisService)
	        {
	            //loop detection
	            boolean loop = TreeUtils.isAlreadyChecked(alreadyChecked, thisService);
	            if (!loop) {
	            	logger.info(" [DefaultSelfChecker::selfCheck()] - NO loop detected!");
	            	//valorizzo properties di configurazione per XMLCallerConfigProvider
	        		Property prop1 = new Property(), prop2 = new Property();
	        		prop1.setName("configProviderClass");
	        		prop1.setValue("it.csi.coopdiag.engine.plugin.XMLCallerConfigProvider");
	        		prop2.setName("configXML");
	        		prop2.setValue(m_pluginFile);
	        		Property[] prop = new Property[]{prop1,prop2};
	        		Properties properties = new Properties();
	        		properties.setProperty(prop);
	        		//setto la configurazione 
	         		Caller caller = new Caller();
	        		caller.setProperties(properties);
	        		MultiConfigCaller multiCaller = new MultiConfigCaller(); 
	        		multiCaller.setAppContextName(m_loggerPrefix);
	        		multiCaller.configure(caller);
	        		//aggiunta della risorsa corrente ai nodi visitati
	        		alreadyChecked = TreeUtils.addRisorsa(alreadyChecked, thisService);
	        		logger.info(" [DefaultSelfChecker::selfCheck()] - esecuzione dei check previsti...");
	        		in = multiCaller.selfCheck(alreadyChecked);
	        		// The resource is overwritten so the returned node names this service,
	        		// whatever resource MultiConfigCaller had set.
	        		in.setResource(thisService);
	            	
	            }
	            else { //loop-detection: skip della risorsa.
	            	logger.info(" [DefaultSelfChecker::selfCheck()] loop detected!! Interruzione della catena e risposta immediata al chiamante con esito positivo.");
	            	// When a loop is found, the node gets OK with start and stop times taken back
	            	// to back, so it reports no real work.
	            	in.setStartTime(System.currentTimeMillis());
	            	in.setResource(thisService);
	            	out= new Outcome(OutcomeStatusTypes.OK,"Accesso PA ok richiamato già altre volte",null);
	            	in.setOutcome(out);
	            	in.setStopTime(System.currentTimeMillis());
	            }

	        }
	    }
        catch (CSIException ex) 
        {
            // A CSIException from configure or from the delegated check becomes a KO outcome
            // instead of propagating to the caller.
            logger.error(" [DefaultSelfChecker::selfCheck()] : si è verificato un errore  " + ex );	
            in.setResource(thisService);
            in.setOutcome(new Outcome(OutcomeStatusTypes.KO, "Si è verificato un errore", ex));
        }
        // The summary is logged on every path, including the loop and error cases.
        logger.info(" [DefaultSelfChecker::selfCheck()] - \n" + OutcomeUtils.formatFirstLevelOutcomeAsText(in));
    	logger.debug(" [DefaultSelfChecker::selfCheck()] END");

        return in;
	}
	
	   Logger getLogger()
	    {
	    	// The logger is created once, on first use, and cached in the field.
	    	if(logger == null)
	    	{
	    		logger = Logger.getLogger(""+m_loggerPrefix + ".COOP_DIAG");
	    	}
	    	return logger;
	    }

}
