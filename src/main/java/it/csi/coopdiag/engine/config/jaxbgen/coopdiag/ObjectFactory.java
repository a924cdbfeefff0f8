/*
 * Sets up the JAXB context for the diagnostic engine configuration. A static table ties each of
 * the five content interfaces to its impl class. The nested GrammarInfoImpl, handed to the
 * superclass in the constructor, serves that table and the single DiagnosticEngineConfig root
 * element. The create methods call newInstance with an interface and cast the result back to it.
 * Class objects are cached in static fields that are filled on first use through loadClass, so a
 * missing class surfaces as NoClassDefFoundError.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag;

import com.sun.xml.bind.DefaultJAXBContextImpl;
import com.sun.xml.bind.GrammarInfo;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Maps each content interface to its impl class. It is written only in the static block and
     * read by GrammarInfoImpl.getDefaultImplementation.
     */
    private static HashMap defaultImplementations = new HashMap ();
    /**
     * Each of these fields caches a Class, where null means not yet loaded. Every use tests for
     * null and then loads and stores the class in the same expression.
     */
    static Class diagnosticEngineConfigClass;
    static Class diagnosticEngineConfigImplClass;
    static Class diagnosticEngineConfigTypeClass;
    static Class diagnosticEngineConfigTypeImplClass;
    static Class propertyClass;
    static Class propertyImplClass;
    static Class callerClass;
    static Class callerImplClass;
    static Class propertiesClass;
    static Class propertiesImplClass;
    static {
        // All the caches are still null here, so each line loads both classes and registers the
        // interface-to-impl pair. A missing class stops initialization of ObjectFactory with the
        // error from loadClass.
        defaultImplementations.put((diagnosticEngineConfigClass == null)?(diagnosticEngineConfigClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig")):diagnosticEngineConfigClass,(diagnosticEngineConfigImplClass == null)?(diagnosticEngineConfigImplClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.DiagnosticEngineConfigImpl")):diagnosticEngineConfigImplClass);
        defaultImplementations.put((diagnosticEngineConfigTypeClass == null)?(diagnosticEngineConfigTypeClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfigType")):diagnosticEngineConfigTypeClass,(diagnosticEngineConfigTypeImplClass == null)?(diagnosticEngineConfigTypeImplClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.DiagnosticEngineConfigTypeImpl")):diagnosticEngineConfigTypeImplClass);
        defaultImplementations.put((propertyClass == null)?(propertyClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property")):propertyClass,(propertyImplClass == null)?(propertyImplClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertyImpl")):propertyImplClass);
        defaultImplementations.put((callerClass == null)?(callerClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Caller")):callerClass,(callerImplClass == null)?(callerImplClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):callerImplClass);
        defaultImplementations.put((propertiesClass == null)?(propertiesClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Properties")):propertiesClass,(propertiesImplClass == null)?(propertiesImplClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertiesImpl")):propertiesImplClass);
    }

    public ObjectFactory() {
        // Passes the grammar that answers default-implementation and root-element lookups for this
        // package.
        super(new GrammarInfoImpl());
    }

    /**
     * This method and the two property accessors below only delegate to the superclass.
     */
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return (super.newInstance(javaContentInterface));
    }

    public Object getProperty(String name) throws PropertyException {
        return (super.getProperty(name));
    }

    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Each create method resolves its interface class in the same lazy way and casts the new
     * instance to that interface. A JAXBException from newInstance passes through unchanged.
     */
    public DiagnosticEngineConfig createDiagnosticEngineConfig() throws JAXBException {
        return ((DiagnosticEngineConfig) newInstance((diagnosticEngineConfigClass == null)?(diagnosticEngineConfigClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig")):diagnosticEngineConfigClass));
    }

    public DiagnosticEngineConfigType createDiagnosticEngineConfigType() throws JAXBException {
        return ((DiagnosticEngineConfigType) newInstance((diagnosticEngineConfigTypeClass == null)?(diagnosticEngineConfigTypeClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfigType")):diagnosticEngineConfigTypeClass));
    }

    public Property createProperty() throws JAXBException {
        return ((Property) newInstance((propertyClass == null)?(propertyClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property")):propertyClass));
    }

    public Caller createCaller() throws JAXBException {
        return ((Caller) newInstance((callerClass == null)?(callerClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Caller")):callerClass));
    }

    public Properties createProperties() throws JAXBException {
        return ((Properties) newInstance((propertiesClass == null)?(propertiesClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Properties")):propertiesClass));
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the static initializer and the create methods need no catch.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Keeps its own impl-class cache and its own loadClass, separate from the outer ones of the
     * same name.
     */
    private static class GrammarInfoImpl extends GrammarInfo {
        static Class diagnosticEngineConfigImplClass;

        public Class getDefaultImplementation(Class javaContentInterface) {
            // Returns null for an interface that the static block did not register.
            return ((Class) ObjectFactory.defaultImplementations.get(javaContentInterface));
        }

        public Class getRootElement(String uri, String local) {
            // The == tests compare references, so a match needs the very string instances of these
            // literals, such as interned ones. Any other namespace or name yields null.
            if (("" == uri)&&("DiagnosticEngineConfig" == local)) {
                return ((diagnosticEngineConfigImplClass == null)?(diagnosticEngineConfigImplClass = loadClass ("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.DiagnosticEngineConfigImpl")):diagnosticEngineConfigImplClass);
            } else {
                return null;
            }
        }

        public String[] getProbePoints() {
            // Holds one namespace URI and local name pair, the same root element that
            // getRootElement accepts.
            return new String[] {"","DiagnosticEngineConfig"};
        }

        static Class loadClass(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
    }
}
