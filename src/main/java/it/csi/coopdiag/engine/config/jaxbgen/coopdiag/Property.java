/*
 * Declares a name and value pair, read and written through accessors.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

public interface Property {

    String getName();

    void setName(String value);

    String getValue();

    void setValue(String value);
}
