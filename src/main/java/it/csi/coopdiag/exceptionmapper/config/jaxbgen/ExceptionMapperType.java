/*
 * Content interface for the list of exception mappings, with whole-array and indexed getters and
 * setters and a length query.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

public interface ExceptionMapperType {
               public ExceptionMap[] getExceptionMap();
          public ExceptionMap getExceptionMap(int index);
          public int getExceptionMapLength();
          public void setExceptionMap(ExceptionMap[] value);
          public ExceptionMap setExceptionMap(int index,ExceptionMap value);
}
