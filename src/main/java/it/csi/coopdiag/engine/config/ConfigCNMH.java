/*
 * Translates class names between the config bean package and the generated JAXB package by
 * prefixing the name returned by JAXBRuntimeUtils.extractClassName with the target package.
 */
package it.csi.coopdiag.engine.config;

import it.csi.csi.wrapper.message.jaxb.JAXBClassNameMapHandler;
import it.csi.csi.wrapper.message.jaxb.JAXBRuntimeUtils;

public class ConfigCNMH implements JAXBClassNameMapHandler {

  public String toCSI(String string) {
    return new StringBuffer().append("it.csi.coopdiag.engine.config.").append(
        JAXBRuntimeUtils.extractClassName(string)).toString();
  }
  public String toJAXB(String string) {
    return new StringBuffer().append("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.").append(
        JAXBRuntimeUtils.extractClassName(string)).toString();
  }
}
