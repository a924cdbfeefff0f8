package it.csi.coopdiag.engine.plugin.pdpa;

import it.csi.coopdiag.engine.config.Properties;
import it.csi.csi.porte.InfoPortaDelegata;
import it.csi.csi.wrapper.CSIException;

/**
 *  Fornisce le informazioni della porta delegata a partire
 *  dalle proprieta' di configurazione, tramite <code>getInfo()</code>.
 */
public interface InfoPDProvider 
{	
	/**
	 * Builds the delegated-port information from the configuration properties; failures surface as
	 * CSIException.
	 */
	public InfoPortaDelegata getInfo( Properties properties ) throws CSIException;
}
