package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

/**
 * JAXB content interface holding the list of callers of the diagnostic
 * engine configuration.
 */
public interface DiagnosticEngineConfigType {
    /**
     * Getter for "caller" attribute of DiagnosticEngineConfigType object
     * 
     *
     * @return array of returned objects
     */
    public Caller[] getCaller ();

    /**
     * Item getter for "caller" attribute of DiagnosticEngineConfigType object.
     * 
     *
     * @param idx index of requested item
     * @return Returns single type object
     */
    public Caller getCaller (int idx);

    /**
     * Returns array length of "caller" attribute of DiagnosticEngineConfigType object
     * 
     *
     * @return Returns int count of attribute
     */
    public int getCallerLength ();

    /**
     * Setter for "caller" attribute of DiagnosticEngineConfigType object
     * 
     *
     * @param caller caller
     */
    public void setCaller (Caller[] caller);

    /**
     * Item setter for "caller" attribute of DiagnosticEngineConfigType object.
     * 
     *
     * @param idx indice dell'oggetto da settare
     * @param caller Caller new value of item
     * @return Returns single type object
     */
    public Caller setCaller (int idx, Caller caller);
}
