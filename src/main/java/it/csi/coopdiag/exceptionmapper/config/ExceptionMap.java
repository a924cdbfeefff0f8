/*
 * Serializable bean for one exception mapping entry, holding a pattern to match an exception, a
 * message and an array of message-match rules. Every field starts null and is stored as given.
 */
package it.csi.coopdiag.exceptionmapper.config;

public class ExceptionMap  implements java.io.Serializable  {

  protected String _message  =  null;

  public String getMessage() {
  return _message;
  }

  public void setMessage(String propVal) {
    _message = propVal;
  }

  protected String _exceptionMatch  =  null;

  public String getExceptionMatch() {
  return _exceptionMatch;
  }

  public void setExceptionMatch(String propVal) {
    _exceptionMatch = propVal;
  }

  /**
   * The setter keeps the caller's array and the getter returns that same array, so a change to its
   * elements shows through this bean.
   */
  protected MessageMatch[] _messageMatch  =  null;

  public MessageMatch[] getMessageMatch() {
  return _messageMatch;
  }

  public void setMessageMatch(MessageMatch[] propVal) {
    _messageMatch = propVal;
  }
}
