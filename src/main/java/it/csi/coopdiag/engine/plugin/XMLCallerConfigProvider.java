/*
 * Supplies the Caller list from an XML resource. getCallerConfigs reads the resource path from the
 * configXML property and loads it from the classpath. It unmarshals the file with JAXB into the
 * generated DiagnosticEngineConfig, converts that into the engine's DiagnosticEngineConfig bean
 * and returns its Caller array. The file is parsed again on every call, so each selfCheck of a
 * MultiConfigCaller reads it anew. Any exception during loading, unmarshalling or conversion
 * reaches the caller as a ConfigException.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.ConfigCNMH;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.ConfigException;
import it.csi.csi.wrapper.message.jaxb.JAXBRuntimeUtils;

public class XMLCallerConfigProvider  implements MultiCallerConfigProvider {
    
    
         /**
          * Property key whose value is the resource path of the XML file.
          */
         static final String CONFIG_XML_PROP = "configXML";

        
        /* oggetto per reperire i dettagli di configurazione */
        protected Properties prop;

        /**
         * Only used to select the logger, and null until setAppContextName is called.
         */
        private String appName = null;
       
        public Caller[] getCallerConfigs(Properties prop) throws CSIException {
            LoggerUtil.getLogger(this.getAppContextName(), "COOP_DIAG").debug(" [XMLCallerConfigProvider::getCallerConfigs()] BEGIN. ");

            this.prop = prop;
            String valueConfigXML = ConfigUtils.getProperty(prop,CONFIG_XML_PROP);
            Caller callers[]=null;
            try {
                //si utilizza un ConfigCNMH di default
                ConfigCNMH configCNMH = new ConfigCNMH();
                
                // Class.getResourceAsStream resolves a path without a leading slash relative to
                // this class's package, and a leading slash makes it relative to the classpath
                // root. The string argument selects the package of the generated JAXB classes.
                DiagnosticEngineConfig jaxbConfig = (DiagnosticEngineConfig)JAXBRuntimeUtils.unmarshal( this.getClass().getResourceAsStream(valueConfigXML) , "it.csi.coopdiag.engine.config.jaxbgen.coopdiag" );
                // A fresh ConfigCNMH is created for each conversion.
                it.csi.coopdiag.engine.config.DiagnosticEngineConfig diagnConfig = (it.csi.coopdiag.engine.config.DiagnosticEngineConfig)JAXBRuntimeUtils.toCSIBean(jaxbConfig,configCNMH,it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig.class);
                LoggerUtil.getLogger(this.getAppContextName(), "COOP_DIAG").debug(" [XMLCallerConfigProvider::getCallerConfigs()] END. ");
                // A null or empty result is treated by MultiConfigCaller as nothing to check.
                callers = diagnConfig.getCaller();
            } catch (Exception ex) {
                LoggerUtil.getLogger(this.getAppContextName(), "COOP_DIAG").error(" [XMLCallerConfigProvider::getCallerConfigs()] " + "errore ", ex);
                ex.printStackTrace();
                // Only the message survives in the ConfigException. The full stack trace is logged
                // and printed to standard error just before.
                throw new ConfigException(ex.getMessage());
            }
            return callers;
        }

       /**
         * Impostazione del nome del contesto applicativo.
         *
         * @param appName
         */
        public void setAppContextName(String appName) {
            this.appName = appName;
        }

        public String getAppContextName() {
            return (this.appName);
        }

        
    }
