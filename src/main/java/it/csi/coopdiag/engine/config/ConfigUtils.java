package it.csi.coopdiag.engine.config;

/**
 * Funzioni utili per la lettura delle impostazioni di configurazione
 *
 */
public class ConfigUtils {
   
    /** 
     * Legge il valore della property di nome <code>name</code>
     * Se la property non esiste oppure è presente ma ha valore null ritorna null.
     * @param prop la sezione dove cercare la property.
     * @param name il nome della property
     * @return valore della proprietà o null se in quelle condizioni riportate
     */
    public static String getProperty(Properties prop,String name) {
	// prop must not be null. A property with a null name causes a NullPointerException; on
	// duplicate names the first match wins.
	Property[] properties=prop.getProperty();
	if( null==properties || properties.length==0 )
	    return null;
	for(int i=0;i<properties.length;i++) {
	    if( properties[i].getName().equals(name) )
		return properties[i].getValue();
	}
	return null;    
    }
    
    /**    
     * Legge il valore intero della property di nome <code>name</code>.
     * Se la property non esiste oppure è presente ma ha valore null ritorna il 
     * valore <code>defaultIfNull</code>
     * @param props la sezione dove cercare la property.
     * @param name il nome della property
     * @param defaultIfNull il valore intero da ritornare se la property non è trovata
     * @return il valore intero della property
     * @throws NumberFormatException se il valore della property non è un intero 
     *             valido
     */
    public static int parseIntProperty(Properties props,String name,int defaultIfNull) {
	String s_opt=getProperty(props,name);
	if( s_opt==null )
	    return defaultIfNull;
	// A present but non-numeric value throws NumberFormatException; the default applies only when
	// the property is missing.
	return Integer.parseInt(s_opt);
    }
}
