/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*), which no package registry serves:
 * base checked exception of the framework, with the details of a nested exception kept as text.
 */
package it.csi.csi.wrapper;

public class CSIException extends Exception {

  private String nestedExcClassName;
  private String nestedExcMsg;
  private String stackTraceMessage;

  public CSIException(String msg) {
    super(msg);
  }

  public String getNestedExcClassName() {
    return nestedExcClassName;
  }

  public void setNestedExcClassName(String nestedExcClassName) {
    this.nestedExcClassName = nestedExcClassName;
  }

  public String getNestedExcMsg() {
    return nestedExcMsg;
  }

  public void setNestedExcMsg(String nestedExcMsg) {
    this.nestedExcMsg = nestedExcMsg;
  }

  public String getStackTraceMessage() {
    return stackTraceMessage;
  }

  public void setStackTraceMessage(String stackTraceMessage) {
    this.stackTraceMessage = stackTraceMessage;
  }
}
