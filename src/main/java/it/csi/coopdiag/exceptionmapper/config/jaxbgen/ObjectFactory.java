/*
 * Acts as both the JAXB context and the factory for this package's content interfaces. A static
 * block runs once when the class loads and fills a shared map from each interface to its impl
 * class. The private GrammarInfoImpl reads that map and names ExceptionMapper as the root element,
 * and the constructor hands that grammar to the base context. Each create method passes an
 * interface to newInstance, which goes straight to the base context. If a class is missing at load
 * time, loadClass throws NoClassDefFoundError and ObjectFactory cannot initialize.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

import com.sun.xml.bind.DefaultJAXBContextImpl;
import com.sun.xml.bind.GrammarInfo;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {

  /**
   * Shared by ObjectFactory and GrammarInfoImpl, with content interfaces as keys and their
   * implementation classes as values. It is written only in the static block and read only in
   * getDefaultImplementation.
   */
  private static HashMap defaultImplementations = new HashMap();
  /**
   * Each of these Class caches is filled on first use by the null check and assignment inside each
   * expression, so later calls skip the Class.forName lookup.
   */
  static Class messageMatchClass = null;
  static Class messageMatchImplClass = null;
  static Class ruleClass = null;
  static Class ruleImplClass = null;
  static Class exceptionMapperClass = null;
  static Class exceptionMapperImplClass = null;
  static Class exceptionMapClass = null;
  static Class exceptionMapImplClass = null;
  static Class exceptionMapperTypeClass = null;
  static Class exceptionMapperTypeImplClass = null;

  static {
    // Each put pairs an interface with its impl and fills both caches as a side effect, so
    // MessageMatch maps to impl.MessageMatchImpl. The five pairs cover the interface of each of
    // the five create methods.
    ObjectFactory.defaultImplementations.put
    ((ObjectFactory.messageMatchClass != null ? ObjectFactory.messageMatchClass : (ObjectFactory.messageMatchClass =
        ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.MessageMatch"))),
        (ObjectFactory.messageMatchImplClass != null ? ObjectFactory.messageMatchImplClass :
            (ObjectFactory.messageMatchImplClass =
                ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.MessageMatchImpl"))));
    ObjectFactory.defaultImplementations.put
    ((ObjectFactory.ruleClass != null ? ObjectFactory.ruleClass : (ObjectFactory.ruleClass =
        ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.Rule"))),
        (ObjectFactory.ruleImplClass != null ? ObjectFactory.ruleImplClass : (ObjectFactory.ruleImplClass =
            ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.RuleImpl"))));
    ObjectFactory.defaultImplementations.put
    ((ObjectFactory.exceptionMapperClass != null ? ObjectFactory.exceptionMapperClass :
        (ObjectFactory.exceptionMapperClass =
            ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapper"))),
        (ObjectFactory.exceptionMapperImplClass != null ? ObjectFactory.exceptionMapperImplClass :
            (ObjectFactory.exceptionMapperImplClass =
                ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapperImpl"))));
    ObjectFactory.defaultImplementations.put
    ((ObjectFactory.exceptionMapClass != null ? ObjectFactory.exceptionMapClass :
        (ObjectFactory.exceptionMapClass =
            ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap"))),
        (ObjectFactory.exceptionMapImplClass != null ? ObjectFactory.exceptionMapImplClass :
            (ObjectFactory.exceptionMapImplClass =
                ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapImpl"))));
    ObjectFactory.defaultImplementations.put
    ((ObjectFactory.exceptionMapperTypeClass != null ? ObjectFactory.exceptionMapperTypeClass :
        (ObjectFactory.exceptionMapperTypeClass =
            ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapperType"))),
        (ObjectFactory.exceptionMapperTypeImplClass != null ? ObjectFactory.exceptionMapperTypeImplClass :
            (ObjectFactory.exceptionMapperTypeImplClass =
                ObjectFactory.loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapperTypeImpl"))));
  }


  /**
   * Only delegates to the base context; the create methods below pass in the interface class.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    return super.newInstance(javaContentInterface);
  }

  /**
   * Property access goes unchanged to the base context, and setProperty below adds no behavior
   * either.
   */
  public Object getProperty(String name) throws PropertyException {
    return super.getProperty(name);
  }

  public void setProperty(String name,Object value) throws PropertyException {
    super.setProperty(name,value);
  }

  /**
   * The new GrammarInfoImpl reads defaultImplementations, which class initialization has filled
   * before any constructor can run.
   */
  public ObjectFactory() {
    super(new GrammarInfoImpl());
  }

  /**
   * Each create method gets its interface class from the cache, hands it to newInstance and casts
   * the result to that interface. A JAXBException from the base context passes through.
   */
  public MessageMatch createMessageMatch() throws JAXBException {
    return (MessageMatch)newInstance((messageMatchClass != null ? messageMatchClass : (messageMatchClass =
        loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.MessageMatch"))));
  }

  /**
   * Rule declares no methods, so the returned object offers nothing through this type.
   */
  public Rule createRule() throws JAXBException {
    return (Rule)newInstance((ruleClass != null ? ruleClass : (ruleClass =
        loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.Rule"))));
  }

  /**
   * ExceptionMapper is the type whose impl getRootElement returns for the root element.
   */
  public ExceptionMapper createExceptionMapper() throws JAXBException {
    return (ExceptionMapper)newInstance((exceptionMapperClass != null ? exceptionMapperClass :
        (exceptionMapperClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapper"))));
  }

  public ExceptionMap createExceptionMap() throws JAXBException {
    return (ExceptionMap)newInstance((exceptionMapClass != null ? exceptionMapClass :
        (exceptionMapClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap"))));
  }

  public ExceptionMapperType createExceptionMapperType() throws JAXBException {
    return (ExceptionMapperType)newInstance((exceptionMapperTypeClass != null ? exceptionMapperTypeClass :
        (exceptionMapperTypeClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapperType"))));
  }

  /**
   * Keeps its own cache of the root impl class, apart from ObjectFactory's
   * exceptionMapperImplClass, so that class may be looked up through either path.
   */
  private static class GrammarInfoImpl extends GrammarInfo {

    static Class exceptionMapperImplClass = null;

    /**
     * Looks up the shared map, which gives null for any class outside the five registered
     * interfaces, such as an impl class passed in itself.
     */
    public Class getDefaultImplementation(Class javaContentInterface) {
      return (Class)ObjectFactory.defaultImplementations.get(javaContentInterface);
    }

    /**
     * Returns ExceptionMapperImpl for an empty namespace URI with local name ExceptionMapper and
     * null for any other pair.
     */
    public Class getRootElement(String uri,String local) {


      // The strings are compared with ==, so a match needs the very same String objects as these
      // literals, such as interned names.
      if (("" == uri) && ("ExceptionMapper" == local)) {
        return (exceptionMapperImplClass != null ? exceptionMapperImplClass : (exceptionMapperImplClass =
          loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapperImpl")));
      }
      return null;
    }

    /**
     * Lists the empty URI and ExceptionMapper, the same two values that getRootElement tests.
     */
    public String[] getProbePoints() {
      return new String[]{"",
                          "ExceptionMapper"};
    }
    /**
     * Behaves like the outer loadClass and turns a missing class into NoClassDefFoundError with
     * the original message.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, which lets the static block and the create methods load classes without a catch. The
   * original exception is not attached as the cause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
