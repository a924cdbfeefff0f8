package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

import javax.xml.bind.Element;

/**
 * JAXB root element of the diagnostic engine configuration.
 */
public interface DiagnosticEngineConfig extends Element, DiagnosticEngineConfigType {
}
