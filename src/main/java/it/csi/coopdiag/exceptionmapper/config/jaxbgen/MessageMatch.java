/*
 * Content interface for a message and rule pair, with the same two properties as the bean
 * MessageMatch.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

public interface MessageMatch {
               public String getMessage();
          public void setMessage(String value);
          public String getRule();
          public void setRule(String value);
}
