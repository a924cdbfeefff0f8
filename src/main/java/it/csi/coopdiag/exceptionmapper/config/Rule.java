/*
 * Empty serializable type for a rule that carries no fields or behavior.
 */
package it.csi.coopdiag.exceptionmapper.config;

public class Rule  implements java.io.Serializable  {

}
