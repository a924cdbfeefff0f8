/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): an object that logs under the name of
 * its application context.
 */
package it.csi.csi.util.log;

public interface Loggable {

  public void setAppContextName(String appContextName);

  public String getAppContextName();
}
