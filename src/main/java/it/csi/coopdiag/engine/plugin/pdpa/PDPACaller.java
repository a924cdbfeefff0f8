/*
 * Runs a diagnostic check against a remote application reached through a delegated port, and
 * reports the result as an InvocationNode. configure reads the resource type and location
 * properties once and prepares the port description from an XML definition, a custom provider
 * class, or the naming service. A failed step sets stato to 2 and often an error Outcome. Each
 * selfCheck builds a proxy for WrapperDiagnostic and calls the remote selfCheck. If that fails
 * with a matching error, it falls back to testResources. The fields currIn and out carry the node
 * and its outcome between selfCheck and its helpers, so selfCheck must follow configure.
 */
package it.csi.coopdiag.engine.plugin.pdpa;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.plugin.AbstractCaller;
import it.csi.coopdiag.exceptionmapper.match.ExceptionPatternMatch;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.metadata.OperationMetaData;
import it.csi.csi.metadata.ServiceMetaData;
import it.csi.csi.porte.HttpPDProxyLoader;
import it.csi.csi.porte.InfoPortaDelegata;
import it.csi.csi.porte.proxy.PDProxy;
import it.csi.csi.util.Param;
import it.csi.csi.util.xml.PDConfigReader;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.ConfigException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDPACaller extends AbstractCaller {
	
	/**
	 * Key of the required property that picks how the port definition is obtained: custom,
	 * resource or naming.
	 */
	static final String CONFIG_DEF_PD_PROP = "pdDefConfigType";
		
	/**
	 * Key of the location property. For resource it is a file path or classpath resource. For
	 * naming it is the service selector passed to HttpPDProxyLoader.
	 */
	static final String CONFIG_DEF_PD_LOCATION_PROP = "pdDefConfigLocation";

	static final String CONFIG_PROVIDER_CLASS_PROP = "configProviderClass";
	
	static final String VALUE_TIPO_RISORSA_CUSTOM = "custom";
	
	static final String VALUE_TIPO_RISORSA_RES = "resource";

    static final String VALUE_TIPO_RISORSA_NAMING = "naming";
	
    /**
     * Exact class names compared in checkException. Subclasses of these exceptions do not count as
     * a match.
     */
    static final String CLASS_NAME_EXP_UNRE = "it.csi.csi.wrapper.UnrecoverableException";
    static final String CLASS_NAME_EXP_UND = "java.lang.reflect.InvocationTargetException";
    
    /**
     * Pattern tested against the exception message in checkException with both containsMsg and
     * matchMsg. Either one matching is enough.
     */
    static final String MESSAGE_EXP = "Metodo**non trovato*";
    
    /**
     * Raw property values read in configure. Any of them may be null or empty, and configure
     * checks that before use.
     */
    String valuePdDefType;
    
    String valuePdDefLocation;
    
    String valueConfigClass;
	
    /**
     * Set only in custom mode, from the class named by configProviderClass.
     */
    protected InfoPDProvider infoPDProvider;
	
	/**
	 * Node being built by the current selfCheck. checkDiagnosticWrapperControl may replace it with
	 * the node returned by the remote side.
	 */
	InvocationNode currIn;
		
	/**
	 * Outcome of the last configuration or check. A KO set during configure stays in place and is
	 * reported by every later selfCheck while stato is 2.
	 */
	Outcome out;
	
	/**
	 * Port description from the resource or custom path. It stays null in naming mode, where the
	 * proxy comes from the loader instead.
	 */
	InfoPortaDelegata infoPorta;
	
    WrapperDiagnostic wrapperDiag;
    
	/**
	 * True only after configure accepts a naming-type setup with a non-empty location. It sends
	 * checkDiagnosticWrapperControl down the HttpPDProxyLoader branch.
	 */
	boolean useFactory = false;
	
	public void configure(Caller caller) throws CSIException {
		// The parent configure runs first so that prop, the app context name and the mapper used
		// below are ready.
		super.configure(caller);
		
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::configure()] BEGIN. ");
		   //cerco nelle proprieta' il tipo di risorsa da utillizzare
        valuePdDefType = ConfigUtils.getProperty(prop, CONFIG_DEF_PD_PROP);
        
        valuePdDefLocation = ConfigUtils.getProperty(prop, CONFIG_DEF_PD_LOCATION_PROP);
        
        valueConfigClass = ConfigUtils.getProperty(prop, CONFIG_PROVIDER_CLASS_PROP);
        
        // A missing or empty type is a configuration error handled in the final else. Each branch
        // below pairs a type with the presence of its needed value. For example, type resource
        // with an empty location marks stato 2 and records a KO.
        if(null!=valuePdDefType && valuePdDefType.length() != 0) {
        	// Only the three exact, case-sensitive strings are accepted. Anything else, such as
        	// "Resource", gets stato 2 and a KO outcome.
        	if(!valuePdDefType.equals(VALUE_TIPO_RISORSA_RES) && !valuePdDefType.equals(VALUE_TIPO_RISORSA_CUSTOM)
        			&& !valuePdDefType.equals(VALUE_TIPO_RISORSA_NAMING)) {
                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : tipo risorsa indicata non ammesso - valori ammessi custom o resource o naming");
            	stato = 2;
                out = new Outcome(OutcomeStatusTypes.KO,
                						"Tipo risorsa indicata non ammesso - valori ammessi 'custom' o 'resource'",
                		                new ResourceAccessException("Errore di configurazione", new ConfigException("Tipo risorsa indicata non ammesso")));
        	} else if(valuePdDefType.equals(VALUE_TIPO_RISORSA_RES) && (null==valuePdDefLocation || valuePdDefLocation.length() == 0)) {
                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : manca la configurazione della location della pd ");
            	stato = 2;
                out = new Outcome(OutcomeStatusTypes.KO,
		                					"Manca la configurazione della location della pd",
            		                        new ResourceAccessException("Errore di configurazione", new ConfigException("Manca la configurazione della location della pd")));
        	} else if(valuePdDefType.equals(VALUE_TIPO_RISORSA_RES) && null!=valuePdDefLocation && valuePdDefLocation.length() != 0) {
                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::configure()] : configurazione info porta delegata da file pd ");
				// recoverInfoPorta returns null on any read error, after storing its own KO
				// outcome in out. Here that null is turned into stato 2.
				infoPorta = recoverInfoPorta(valuePdDefLocation);
				if (null==infoPorta) {
                    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : la pd è null ");
                	stato = 2;
				}
        	} else if(valuePdDefType.equals(VALUE_TIPO_RISORSA_CUSTOM) && (null==valueConfigClass || valueConfigClass.length() == 0)) {
                // No outcome is set on this path, so selfCheck later supplies a generic
                // configuration KO.
                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : manca la configurazione della classe ");
            	stato = 2;
        	} else if(valuePdDefType.equals(VALUE_TIPO_RISORSA_CUSTOM) && null!=valueConfigClass && valueConfigClass.length() != 0) {
                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::configure()] : caricamneto info porta delegata da classe custom ");
				// On class loading failures the helper returns null and sets out. A null returned
				// by the provider itself also ends in stato 2, but without a specific outcome.
				infoPorta = recoverInfoPortaCustom(valueConfigClass);
        		if (null==infoPorta) {
                    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : la pd è null ");
        			stato = 2;
        		}
            } else if(valuePdDefType.equals(VALUE_TIPO_RISORSA_NAMING) && (null==valuePdDefLocation || valuePdDefLocation.length() == 0)) {
	            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : manca la configurazione indicante il file di proerties con il  selettore servizio da passare al naming ");
	            stato = 2;
            } else if(valuePdDefType.equals(VALUE_TIPO_RISORSA_NAMING) && null!=valuePdDefLocation && valuePdDefLocation.length() != 0) {
            	LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(new StringBuffer().append(" [PDPACaller::configure()] : ")
								         		 						.append("caricamneto info porta delegata da servizio di naming (file di properties con selettore=[").append(valuePdDefLocation).append("])").toString());
            	// In naming mode no port description is read now. The proxy is looked up through
            	// the naming service on every check.
            	infoPorta = null;
            	useFactory = true;
            }	
        }
        else {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::configure()] : manca la configurazione del tipo di risorsa che è obbligatoria ");
        	stato = 2; 
            out = new Outcome(OutcomeStatusTypes.KO,
                				"Manca la configurazione del tipo di risorsa '"+CONFIG_DEF_PD_PROP+"' che è obbligatoria",
           		                   new ResourceAccessException("Errore di configurazione", new ConfigException("Manca la configurazione del tipo di risorsa che è obbligatoria")));
        }
		
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::configure()] END. ");
	}
	
	
    public InvocationNode selfCheck(CalledResource[] alreadyChecked)
        throws CSIException {

        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::selfCheck()] BEGIN. ");
        // A fresh node is made on every call, so data from an earlier check does not leak into
        // this one.
        currIn = new InvocationNode();
        currIn.setStartTime(System.currentTimeMillis());

        // Stato 2 means configuration failed, and the remote side is not contacted. An outcome
        // saved by configure is kept. Otherwise a generic KO is created.
        if (stato == 2) {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::selfCheck()] : la configurazione non è andata a buon fine. ");
            if (null == out)
                out = new Outcome(OutcomeStatusTypes.KO,
                				  "Problemi di configurazione-mancano o sono errati i parametri e non è possibile configurarare la pd ",
                                  new ResourceAccessException("errore di configurazione", new ConfigException("errore di configurazione")));
        } else {
        	LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::selfCheck()] selfcheck su PA . ");	
        	checkDiagnosticWrapperControl(alreadyChecked);
        }

        // When the remote selfCheck replaced currIn, the remote resource is kept if present, and
        // only a missing one is filled with callRes. The outcome and stop time are always set
        // here. For example, a KO from configure ends up on a node whose resource is callRes.
        if (currIn.getResource() == null)
            currIn.setResource(callRes);
        currIn.setOutcome(out);
        currIn.setStopTime(System.currentTimeMillis());

        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::selfCheck()] END. ");
        return currIn;
    }


	
	/**
	 * On return, out holds the result: the remote selfCheck outcome, or outcome 0/2 from the
	 * fallback. If hasSelfCheck returns false, testResources is tried as in the fallback.
	 */
	private void checkDiagnosticWrapperControl(CalledResource[] alreadyChecked) {
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] BEGIN. ");
	 	// Each check rebuilds the proxy, so a port that was unreachable earlier is looked up again
	 	// next time.
	 	if (useFactory) {
	 	    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] PD: uso il naming... ");
			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] (solo impostazioni implicite della factory!) ");
			try {
				LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(new StringBuffer().append(" [PDPACaller::checkDiagnosticWrapperControl()] selettore servizio completo: [").append(valuePdDefLocation).append("]").toString());
				// If the loader throws a ConfigException, wrapperDiag is null. The calls below
				// then throw, and the catch turns that into a KO outcome.
				wrapperDiag = (WrapperDiagnostic) HttpPDProxyLoader.loadProxy(valuePdDefLocation);
			} catch(ConfigException cex) {
	            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(new StringBuffer().append(" [PDPACaller::checkDiagnosticWrapperControl()] errore restituito dal naming:").append(cex).toString() , cex);
				wrapperDiag = null;
			}
		} else {
			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] PD: non uso il naming... ");
	    	// Adds the diagnostic interface metadata to the stored infoPorta before the proxy is
	    	// built from it.
	    	InfoPortaDelegata infoPortaDiag = setWrapperDiagnosticInterf(infoPorta);
	        wrapperDiag = (WrapperDiagnostic) PDProxy.newInstance(infoPortaDiag);
		}
        try {
        	// A remote side that says it has no selfCheck is probed with testResources. Its return
        	// value is not checked, and any call that returns counts as OK.
        	if (wrapperDiag.hasSelfCheck()) {
	            currIn = wrapperDiag.selfCheck(alreadyChecked);
	            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] check su PA OK . ");
	            out = currIn.getOutcome();
        	} else {
        		wrapperDiag.testResources();
        		out = new Outcome(OutcomeStatusTypes.OK, "Accesso alla PA OK con testResources() ", null);
        	}
        } catch (Exception ex) {
        	// Only a matching error, an exact InvocationTargetException or UnrecoverableException
        	// whose message fits MESSAGE_EXP, leads to the testResources retry. Any other
        	// exception becomes KO with the mapped exception.
        	if(checkException(ex)) { 
        		//prova testResources()
                 try {
                	 wrapperDiag.testResources();
                	 LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] check testResources() su PA OK . ");
                	 out = new Outcome(OutcomeStatusTypes.OK, "Accesso alla PA OK con testResources() ", null);
                 } catch (Exception ex2) {
                	 // A matching error from testResources is still reported as OK, since the port
                	 // was reached and only the operation was refused. A different error gives KO
                	 // mapped from ex2.
                	 if(checkException(ex2)) {
                		 LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [PDPACaller::checkDiagnosticWrapperControl()] check su PA OK . ");
                		 out = new Outcome(OutcomeStatusTypes.OK, "Accesso alla PA OK ma non testando selfCheck o testResources", null);
                	 }
                	 else {
                		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[PDPACaller::checkDiagnosticWrapperControl()] errore ", ex2);
                		out = new Outcome(OutcomeStatusTypes.KO, "Accesso alla PA KO ", mapper.mapException(ex2));
                	 }	 
                 }   
        	}
        	else {
    			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[PDPACaller::checkDiagnosticWrapperControl()] errore ", ex);
    			out = new Outcome(OutcomeStatusTypes.KO, "Accesso alla PA KO ", mapper.mapException(ex));
        	}	 
        }
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkDiagnosticWrapperControl()] END. ");
	}

	/**
	 * Sets both the public interface and the service metadata on the given object itself, which is
	 * the shared infoPorta, and returns it. Repeated checks write the same values again.
	 */
	private InfoPortaDelegata setWrapperDiagnosticInterf(InfoPortaDelegata infoPorta) {
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::setWrapperDiagnosticInterf()] BEGIN. ");
        Class pubIntClass = WrapperDiagnostic.class;
    	 //andrebbe istanziato runtime
        CalledResource []dummy = (CalledResource[])java.lang.reflect.Array.newInstance(CalledResource.class, 1);
        
        Class calledResourceArrayClass = dummy.getClass(); 
    	Param paramSelfCheck = new Param("callRes", calledResourceArrayClass, false, null, "");
    	Param paramsHasSelfCheck[] = {  };
    	Param paramsTestRes[] = {  };
    	Param paramsIsAlive[] = {  };
    	Param paramsSelfCheck[] = { paramSelfCheck };
    	// Each OperationMetaData describes one WrapperDiagnostic method by name, parameters and
    	// return type: selfCheck takes the CalledResource array and returns an InvocationNode,
    	// while the other three take nothing and return boolean.
    	OperationMetaData operationSelfCheck = new OperationMetaData("selfCheck", paramsSelfCheck, InvocationNode.class, 1);
    	OperationMetaData operationTestResource = new OperationMetaData("testResources", paramsTestRes, Boolean.TYPE, 1);
    	OperationMetaData operationIsAlive = new OperationMetaData("isAlive", paramsIsAlive, Boolean.TYPE, 1);
    	OperationMetaData operationHasSelfCheck = new OperationMetaData("hasSelfCheck", paramsHasSelfCheck, Boolean.TYPE, 1);
    	OperationMetaData operations[] = { operationSelfCheck, operationTestResource, operationIsAlive, operationHasSelfCheck };
    	ServiceMetaData service = new ServiceMetaData("Diagnostic", pubIntClass, operations);

        infoPorta.setInterfacciaPubblica(pubIntClass);
        infoPorta.setServiceMetaData(service);
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::setWrapperDiagnosticInterf()] END. ");
        return infoPorta;
	}
	
	private boolean checkException(Throwable th) {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkException()] BEGIN. ");
		boolean check = false;
			ExceptionPatternMatch exMap = new ExceptionPatternMatch();
			// Both conditions are needed. For example, an InvocationTargetException whose message
			// does not fit the pattern returns false, and so does an UnrecoverableException
			// subclass whose message does fit.
			if((CLASS_NAME_EXP_UND.equals(th.getClass().getName()) || CLASS_NAME_EXP_UNRE.equals(th.getClass().getName()))
					&&  (exMap.containsMsg(MESSAGE_EXP, th.getMessage()) || (exMap.matchMsg(MESSAGE_EXP, th.getMessage())))){
				check = true;
			}
          LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::checkException()] END. ");
		return check;
	}
	
	private InfoPortaDelegata recoverInfoPorta(String valuePdDefLocation) {
	  LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPorta()] BEGIN");
  		InputStream is = null;
  		InfoPortaDelegata infoPDRet = null;
  		
  		try {
  			// Any colon in the location marks a file system path, such as "C:/conf/pd.xml", opened
  			// with FileInputStream. Without one, the location is a classpath resource resolved
  			// relative to this class.
  			if(valuePdDefLocation.indexOf(':')>= 0) {
  	  		    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPorta()] Lettura pd da file ");
  				is = new FileInputStream(valuePdDefLocation);
  				LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPorta()] END");
				// PDConfigReader parses the port definition from the open stream. Its failures
				// fall into the general Exception catch.
				infoPDRet = PDConfigReader.read(is);
  			}
  			else {
  				LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPorta()] Lettura pd da risorsa ");
		  		is = this.getClass().getResourceAsStream(valuePdDefLocation);
		  		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPorta()] END");
				infoPDRet = PDConfigReader.read(is);
	  		}  			
  		} catch(IOException ioe) {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(new StringBuffer().append(" [PDPACaller::recoverInfoPorta()] errore ").append(ioe).toString());
			out = new Outcome(OutcomeStatusTypes.KO,
	  		                	"Problemi nel caricamneto del file di pd "+valuePdDefLocation,
	  		                	mapper.mapException(ioe));
  			infoPDRet = null;
  		}	
  		catch(Exception ex) {
  		  LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(new StringBuffer().append(" [PDPACaller::recoverInfoPorta()] errore ").append(ex).toString());
  			out = new Outcome(OutcomeStatusTypes.KO,
  		                    "Problemi nel caricamneto del file di pd "+valuePdDefLocation,
  		                    mapper.mapException(ex));
  			infoPDRet = null;
  		} finally {
  			// The stream is closed on every path once opened. A failure while closing is ignored
  			// so that it cannot replace the result.
  			try {
  				if(is != null)
  					is.close();
  			} catch(Exception ex) {
  				
  			}
  		}
  		return infoPDRet;
	}
	
	
	private InfoPortaDelegata recoverInfoPortaCustom(String valueConfigClass) throws CSIException {
	  LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPortaCustom()] BEGIN");
  		try {
				// The named class needs a public no-argument constructor. It is instantiated again
				// each time configure runs the custom path.
				infoPDProvider = (InfoPDProvider)Class.forName(valueConfigClass).newInstance();
			  	// The provider receives all of the caller's properties, so it can read its own
			  	// settings from the same configuration.
			  	infoPorta = infoPDProvider.getInfo(prop);
                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [PDPACaller::recoverInfoPortaCustom()] END");
				return infoPorta;
		} catch (ClassNotFoundException ex) {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(new StringBuffer().append(" [PDPACaller::recoverInfoPortaCustom()] errore ").append(ex).toString());
  			out = new Outcome(OutcomeStatusTypes.KO,
  		                    "Problemi nel recuperare info porta delegata da "+valueConfigClass,
  		                    mapper.mapException(ex));			
		} catch (IllegalAccessException ex) {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(new StringBuffer().append(" [PDPACaller::recoverInfoPortaCustom()] errore ").append(ex).toString());
  			out = new Outcome(OutcomeStatusTypes.KO,
  		                    "Problemi nel recuperare info porta delegata da "+valueConfigClass,
  		                    mapper.mapException(ex));
		} catch (InstantiationException ex) {
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(new StringBuffer().append(" [PDPACaller::recoverInfoPortaCustom()] errore ").append(ex).toString());
            out = new Outcome(OutcomeStatusTypes.KO,
  		                    "Problemi nel recuperare info porta delegata da "+valueConfigClass,
  		                    mapper.mapException(ex));
		}    		
		return null;
	}
 
}
