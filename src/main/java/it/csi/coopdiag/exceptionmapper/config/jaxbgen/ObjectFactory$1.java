/*
 * Empty package-private class that declares no members or behavior.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

class ObjectFactory$1 {
}
