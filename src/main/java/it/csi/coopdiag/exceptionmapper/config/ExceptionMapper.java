/*
 * Serializable bean holding the top-level array of exception mappings, which starts null and is
 * stored and returned without being copied.
 */
package it.csi.coopdiag.exceptionmapper.config;

public class ExceptionMapper  implements java.io.Serializable  {

  protected ExceptionMap[] _exceptionMap  =  null;

  public ExceptionMap[] getExceptionMap() {
  return _exceptionMap;
  }

  public void setExceptionMap(ExceptionMap[] propVal) {
    _exceptionMap = propVal;
  }
}
