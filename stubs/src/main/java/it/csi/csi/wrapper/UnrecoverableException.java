/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): an unrecoverable failure; with a cause,
 * the cause's class, message and stack trace are recorded in the nested fields.
 */
package it.csi.csi.wrapper;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UnrecoverableException extends CSIException {

  public UnrecoverableException(String msg) {
    super(msg);
  }

  public UnrecoverableException(String msg, Throwable cause) {
    super(msg);
    setNestedExcClassName(cause.getClass().getName());
    setNestedExcMsg(cause.getMessage());
    StringWriter sw = new StringWriter();
    cause.printStackTrace(new PrintWriter(sw));
    setStackTraceMessage(sw.toString());
  }
}
