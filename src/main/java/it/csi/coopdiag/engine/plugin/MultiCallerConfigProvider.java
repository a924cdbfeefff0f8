/*
 * Supplies the list of Caller configurations that a MultiConfigCaller checks, built from the
 * caller's own properties.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.csi.util.log.Loggable;
import it.csi.csi.wrapper.CSIException;

public interface MultiCallerConfigProvider extends Loggable{
    
    public Caller[] getCallerConfigs(Properties prop) throws CSIException;

   
}
