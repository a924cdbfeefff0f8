/*
 * Content interface for an exception mapping element with the bean's three properties. It adds
 * indexed get and set and a length query for the message-match list.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

public interface ExceptionMap {
               public String getExceptionMatch();
          public void setExceptionMatch(String value);
          public String getMessage();
          public void setMessage(String value);
          public MessageMatch[] getMessageMatch();
          public MessageMatch getMessageMatch(int index);
          public int getMessageMatchLength();
          public void setMessageMatch(MessageMatch[] value);
          public MessageMatch setMessageMatch(int index,MessageMatch value);
}
