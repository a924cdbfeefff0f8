/*
 * Declares an empty package-private class with no members.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

class ObjectFactory$1 {
}
