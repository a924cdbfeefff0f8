/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): description of a service and its
 * operations. The in-process stand-in transport does not marshal, so it only keeps it.
 */
package it.csi.csi.metadata;

public class ServiceMetaData {

  private final String name;
  private final Class publicInterface;
  private final OperationMetaData[] operations;

  public ServiceMetaData(String name, Class publicInterface, OperationMetaData[] operations) {
    this.name = name;
    this.publicInterface = publicInterface;
    this.operations = operations;
  }
}
