/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): gives the PD proxy of a service by
 * its name.
 */
package it.csi.csi.porte;

import it.csi.csi.wrapper.CSIException;

public interface PDFactory {

  public Object getPDProxy(String serviceName) throws CSIException;
}
