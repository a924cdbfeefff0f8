/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): maps class names between the JAXB
 * content interfaces and the plain beans.
 */
package it.csi.csi.wrapper.message.jaxb;

public interface JAXBClassNameMapHandler {

  public String toCSI(String jaxbClassName);

  public String toJAXB(String className);
}
