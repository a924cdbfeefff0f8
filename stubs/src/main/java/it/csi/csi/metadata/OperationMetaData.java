/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): description of one operation of a
 * service. The in-process stand-in transport does not marshal, so it only keeps it.
 */
package it.csi.csi.metadata;

import it.csi.csi.util.Param;

public class OperationMetaData {

  private final String name;
  private final Param[] params;
  private final Class returnType;
  private final int version;

  public OperationMetaData(String name, Param[] params, Class returnType, int version) {
    this.name = name;
    this.params = params;
    this.returnType = returnType;
    this.version = version;
  }
}
