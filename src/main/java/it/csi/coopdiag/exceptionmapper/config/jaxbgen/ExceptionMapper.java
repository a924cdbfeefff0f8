/*
 * Root element interface: a JAXB Element that carries ExceptionMapperType's list of mappings.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

import javax.xml.bind.Element;

public interface ExceptionMapper
    extends Element,ExceptionMapperType {
}
