/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): a configuration error.
 */
package it.csi.csi.wrapper;

public class ConfigException extends CSIException {

  public ConfigException(String msg) {
    super(msg);
  }
}
