/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): description of one parameter of a
 * service operation. The in-process stand-in transport does not marshal, so it only keeps it.
 */
package it.csi.csi.util;

public class Param {

  private final String name;
  private final Class type;
  private final boolean nullable;
  private final Object defaultValue;
  private final String description;

  public Param(String name, Class type, boolean nullable, Object defaultValue, String description) {
    this.name = name;
    this.type = type;
    this.nullable = nullable;
    this.defaultValue = defaultValue;
    this.description = description;
  }
}
