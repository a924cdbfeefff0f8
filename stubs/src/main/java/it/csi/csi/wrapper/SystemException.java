/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): a system-level failure.
 */
package it.csi.csi.wrapper;

public class SystemException extends CSIException {

  public SystemException(String msg) {
    super(msg);
  }
}
