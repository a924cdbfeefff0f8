/*
 * Serializable bean pairing a message with a rule string, the shape of each entry in
 * ExceptionMap's messageMatch array. Both fields start null.
 */
package it.csi.coopdiag.exceptionmapper.config;

public class MessageMatch  implements java.io.Serializable  {

  protected String _message  =  null;

  public String getMessage() {
  return _message;
  }

  public void setMessage(String propVal) {
    _message = propVal;
  }

  protected String _rule  =  null;

  public String getRule() {
  return _rule;
  }

  public void setRule(String propVal) {
    _rule = propVal;
  }
}
