/*
 * Converts class names between this bean package and its jaxbgen package for the wrapper's JAXB
 * handling by keeping the extracted class name and swapping the package prefix in front of it.
 */
package it.csi.coopdiag.exceptionmapper.config;

import it.csi.csi.wrapper.message.jaxb.JAXBClassNameMapHandler;
import it.csi.csi.wrapper.message.jaxb.JAXBRuntimeUtils;

public class ConfigExcepCNMH implements JAXBClassNameMapHandler {
  /**
   * Prefixes the bean package to whatever extractClassName returns from the JAXB-side name.
   */
  public String toCSI(String jaxbClassName) {
    return new StringBuffer()
      .append("it.csi.coopdiag.exceptionmapper.config.")
      .append(JAXBRuntimeUtils.extractClassName(jaxbClassName))
      .toString();
  }

  /**
   * Prefixes the jaxbgen package to whatever extractClassName returns from the bean-side name.
   */
  public String toJAXB(String className) {
    return new StringBuffer()
      .append("it.csi.coopdiag.exceptionmapper.config.jaxbgen.")
      .append(JAXBRuntimeUtils.extractClassName(className)).toString();
  }
}
