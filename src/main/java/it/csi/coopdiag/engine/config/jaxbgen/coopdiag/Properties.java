package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

/**
 * This object holds a set of properties required to execute a call to
 * the specified resource. All params are described by name-value couples.
 */
public interface Properties {
    /**
     * Getter for "property" attribute of Properties object
     * 
     *
     * @return array of returned objects
     */
    public Property[] getProperty ();

    /**
     * Item getter for "property" attribute of Properties object.
     * 
     *
     * @param idx index of requested item
     * @return Returns single type object
     */
    public Property getProperty (int idx);

    /**
     * Returns array length of "property" attribute of Properties object
     * 
     *
     * @return Returns int count of attribute
     */
    public int getPropertyLength ();

    /**
     * Setter for "property" attribute of Properties object
     * 
     *
     * @param property property
     */
    public void setProperty (Property[] property);

    /**
     * Item setter for "property" attribute of Properties object.
     * 
     *
     * @param idx indice dell'oggetto da settare
     * @param property Property new value of item
     * @return Returns single type object
     */
    public Property setProperty (int idx, Property property);
}
