/*
 * Configures like MultiConfigCaller, then installs a new XMLCallerConfigProvider, so the Caller
 * list comes from the file named by the configXML property.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.csi.wrapper.CSIException;

/**
 * MultiConfigCaller that always uses XMLCallerConfigProvider, so it needs no configProviderClass.
 */
public class XMLConfigCaller  extends MultiConfigCaller{
     static final String CONFIG_XML_PROP = "configXML";

    

    /* oggetto per reperire i dettagli di configurazione */
    protected Properties prop;
    /**
     * Separate from the inherited appName. The inherited logging calls go through
     * getAppContextName and so use this value.
     */
    private String appName;
    public void setAppContextName(String appName){
        this.appName = appName;
    }

    public String getAppContextName (){
        return this.appName;
    }
    
    public void configure(Caller caller) throws CSIException {
        super.configure(caller);
        
        XMLCallerConfigProvider cfgProv =
                new XMLCallerConfigProvider();
        // Assigned after super.configure, so it replaces any provider created from
        // configProviderClass. A stato of 2 set during super.configure is kept, so a failed class
        // still yields the KO outcome.
        super.multiConfigProvider = cfgProv;
    }
    
   
   

}
