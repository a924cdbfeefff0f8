/*
 * Empty content interface for a rule that ObjectFactory registers and creates, declaring no
 * methods.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

public interface Rule {
}
