/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): the control operations of a service.
 */
package it.csi.csi.wrapper;

public interface WrapperControl {

  public boolean isAlive() throws Exception;

  public boolean testResources() throws CSIException;
}
