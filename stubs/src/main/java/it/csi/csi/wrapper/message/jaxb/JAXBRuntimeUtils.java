/*
 * Stand-in for the CSI wrapper framework (it.csi.csi.*): reads an XML document through the JAXB 1.0
 * classes of a package and copies the content tree into the plain beans named by a
 * JAXBClassNameMapHandler.
 */
package it.csi.csi.wrapper.message.jaxb;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class JAXBRuntimeUtils {

  /** The simple class name: what follows the last dot. */
  public static String extractClassName(String className) {
    return className.substring(className.lastIndexOf('.') + 1);
  }

  /** Unmarshals the document with the JAXB context of the package contextPath. */
  public static Object unmarshal(InputStream is, String contextPath) throws JAXBException {
    if (is == null) {
      throw new JAXBException("documento XML non trovato per " + contextPath);
    }
    return JAXBContext.newInstance(contextPath, JAXBRuntimeUtils.class.getClassLoader())
        .createUnmarshaller().unmarshal(is);
  }

  /**
   * Copies every no-argument getter of jaxbInterface to the setter of the same name on a new
   * instance of the bean class handler.toCSI(jaxbInterface); content objects, and arrays of them,
   * are converted the same way by their declared type.
   */
  public static Object toCSIBean(Object jaxbObject, JAXBClassNameMapHandler handler, Class jaxbInterface)
      throws Exception {
    if (jaxbObject == null) {
      return null;
    }
    Class beanClass = Class.forName(handler.toCSI(jaxbInterface.getName()));
    Object bean = beanClass.newInstance();
    Method[] getters = jaxbInterface.getMethods();
    for (int i = 0; i < getters.length; i++) {
      Method getter = getters[i];
      if (!getter.getName().startsWith("get") || getter.getParameterTypes().length != 0) {
        continue;
      }
      Method setter = findSetter(beanClass, "set" + getter.getName().substring(3));
      if (setter != null) {
        Object value = toCSIValue(getter.invoke(jaxbObject), getter.getReturnType(), handler);
        setter.invoke(bean, value);
      }
    }
    return bean;
  }

  private static Object toCSIValue(Object value, Class type, JAXBClassNameMapHandler handler) throws Exception {
    if (value == null) {
      return null;
    }
    if (type.isArray() && isContentType(type.getComponentType(), handler)) {
      Class component = type.getComponentType();
      int len = Array.getLength(value);
      Object beans = Array.newInstance(Class.forName(handler.toCSI(component.getName())), len);
      for (int i = 0; i < len; i++) {
        Array.set(beans, i, toCSIBean(Array.get(value, i), handler, component));
      }
      return beans;
    }
    if (isContentType(type, handler)) {
      return toCSIBean(value, handler, type);
    }
    return value;
  }

  /** A content type is one that the handler maps onto itself on the JAXB side. */
  private static boolean isContentType(Class type, JAXBClassNameMapHandler handler) {
    return type.getName().equals(handler.toJAXB(type.getName()));
  }

  private static Method findSetter(Class beanClass, String name) {
    Method[] methods = beanClass.getMethods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1) {
        return methods[i];
      }
    }
    return null;
  }
}
