/*
 * Serializable bean with the same single array of exception mappings as ExceptionMapper, kept as
 * its own type, with the array starting null.
 */
package it.csi.coopdiag.exceptionmapper.config;

public class ExceptionMapperType  implements java.io.Serializable  {

  protected ExceptionMap[] _exceptionMap  =  null;

  public ExceptionMap[] getExceptionMap() {
  return _exceptionMap;
  }

  public void setExceptionMap(ExceptionMap[] propVal) {
    _exceptionMap = propVal;
  }
}
