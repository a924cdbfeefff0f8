package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

/**
 * JAXB content interface for a caller entry of the diagnostic engine
 * configuration.
 */
public interface Caller {
    /**
     * Getter for "properties" attribute of Caller object
     * 
     *
     * @return Returns properties
     */
    public Properties getProperties ();

    /**
     * Setter for "properties" attribute of Caller object
     * 
     *
     * @param properties properties
     */
    public void setProperties (Properties properties);

    /**
     * Getter for "name" attribute of Caller object
     * 
     *
     * @return Returns name
     */
    public String getName ();

    /**
     * Setter for "name" attribute of Caller object
     * 
     *
     * @param name name
     */
    public void setName (String name);

    /**
     * Getter for "classe" attribute of Caller object
     * 
     *
     * @return Returns classe
     */
    public String getClasse ();

    /**
     * Setter for "classe" attribute of Caller object
     * 
     *
     * @param classe classe
     */
    public void setClasse (String classe);

    /**
     * Getter for "codRisorsa" attribute of Caller object
     * 
     *
     * @return Returns codRisorsa
     */
    public String getCodRisorsa ();

    /**
     * Setter for "codRisorsa" attribute of Caller object
     * 
     *
     * @param codRisorsa codRisorsa
     */
    public void setCodRisorsa (String codRisorsa);

    /**
     * Getter for "descrTipoRisorsa" attribute of Caller object
     * 
     *
     * @return Returns descrTipoRisorsa
     */
    public String getDescrTipoRisorsa ();

    /**
     * Setter for "descrTipoRisorsa" attribute of Caller object
     * 
     *
     * @param descrTipoRisorsa descrTipoRisorsa
     */
    public void setDescrTipoRisorsa (String descrTipoRisorsa);

    /**
     * Getter for "codTipoRisorsa" attribute of Caller object
     * 
     *
     * @return Returns codTipoRisorsa
     */
    public String getCodTipoRisorsa ();

    /**
     * Setter for "codTipoRisorsa" attribute of Caller object
     * 
     *
     * @param codTipoRisorsa codTipoRisorsa
     */
    public void setCodTipoRisorsa (String codTipoRisorsa);

    /**
     * Getter for "codSistema" attribute of Caller object
     * 
     *
     * @return Returns codSistema
     */
    public String getCodSistema ();

    /**
     * Setter for "codSistema" attribute of Caller object
     * 
     *
     * @param codSistema codSistema
     */
    public void setCodSistema (String codSistema);
}
