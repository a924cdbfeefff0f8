/*
 * Holds an ordered list of Caller objects and converts it to and from XML through the JAXB 1.0
 * reference runtime interfaces the class implements. The public accessors read and replace entries
 * of the shared _Caller list, which serializeElements and the nested Unmarshaller also use
 * directly. Serialization walks that list and writes each plain entry inside its own Caller
 * element. The Unmarshaller is a state machine fed by parse callbacks: a Caller start tag leads to
 * state 1, a CallerImpl child is spawned and appended, and after the closing tag state 3 either
 * accepts another Caller or hands events back to the parent handler.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl;

import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Caller;
import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfigType;

public class DiagnosticEngineConfigTypeImpl implements DiagnosticEngineConfigType, com.sun.xml.bind.unmarshaller.UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, com.sun.xml.bind.validator.ValidatableObject {
    /**
     * Backing list for every Caller accessor, for serialization and for unmarshalling; each use
     * casts it to ProxyListImpl, so it must stay that type.
     */
    protected com.sun.xml.bind.util.ListImpl _Caller;
    
    public DiagnosticEngineConfigTypeImpl() {
        super();
        // A new instance starts with an empty list, so getCallerLength returns 0 until callers are
        // set or parsed.
        _Caller = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }
    /**
     * Lazily filled cache of the interface Class, shared by PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface; whichever runs first loads it.
     */
    static Class diagnosticEngineConfigTypeClass;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        if (diagnosticEngineConfigTypeClass == null) {
            diagnosticEngineConfigTypeClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfigType");
        }
        return diagnosticEngineConfigTypeClass;
    }
    
    /**
     * Copies the list into a new array of exact size, so writing into the returned array does not
     * change the list.
     */
    public Caller[] getCaller() {
        return ((Caller[] ) ((com.sun.xml.bind.util.ProxyListImpl) _Caller).toArray(new Caller[((com.sun.xml.bind.util.ProxyListImpl) _Caller).size()]));
    }
    
    public Caller getCaller(int idx) {
        return ((Caller) ((com.sun.xml.bind.util.ProxyListImpl) _Caller).get(idx));
    }
    
    public int getCallerLength() {
        return ((com.sun.xml.bind.util.ProxyListImpl) _Caller).size();
    }
    
    /**
     * The list is cleared before values.length is read, so a null array throws
     * NullPointerException after the old callers are already gone; an empty array just empties the
     * list.
     */
    public void setCaller(Caller[] values) {
        ((com.sun.xml.bind.util.ProxyListImpl) _Caller).clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            ((com.sun.xml.bind.util.ProxyListImpl) _Caller).add(values[i]);
        }
    }
    
    public Caller setCaller(int idx, Caller value) {
        // Returns the entry previously held at idx, as List.set does.
        return ((Caller) ((com.sun.xml.bind.util.ProxyListImpl) _Caller).set(idx, value));
    }
    
    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
        // Each call builds a fresh handler bound to this instance, so every parsed Caller is
        // appended to this object's list.
        return new Unmarshaller(this, context);
    }
    
    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS();
    }
    
    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // idx only moves forward, by exactly one per entry, so the loop ends when it reaches len.
        int idx = 0;
        int len = ((com.sun.xml.bind.util.ProxyListImpl) _Caller).size();
        outer: while (idx != len) {
            // An entry that is itself a javax.xml.bind.Element writes its own tags, so no Caller
            // wrapper is added around it.
            if (((com.sun.xml.bind.util.ProxyListImpl) _Caller).get(idx) instanceof javax.xml.bind.Element) {
                context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) ((com.sun.xml.bind.util.ProxyListImpl) _Caller).get(idx ++)));
                continue outer;
            }
            // Example: for the list [plain A, Element B], A is written as a Caller element holding
            // A's attributes and content, then B is written on its own, and idx reaches len = 2.
            context.startElement("", "Caller");
            // The copy lets the attribute pass read the same entry without advancing idx; only the
            // content pass below moves idx on.
            int idx_1 = idx;
            context.childAsAttributes(((com.sun.xml.bind.serializer.XMLSerializable) ((com.sun.xml.bind.util.ProxyListImpl) _Caller).get(idx_1 ++)));
            context.endAttributes();
            context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) ((com.sun.xml.bind.util.ProxyListImpl) _Caller).get(idx ++)));
            context.endElement();
        }
    }
    
    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((com.sun.xml.bind.util.ProxyListImpl) _Caller).size();
    }
    
    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((com.sun.xml.bind.util.ProxyListImpl) _Caller).size();
    }
    
    public Class getPrimaryInterface() {
        // Same result as getPrimaryInterfaceClass, sharing the same static cache.
        return (diagnosticEngineConfigTypeClass == null)?(diagnosticEngineConfigTypeClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfigType")):(diagnosticEngineConfigTypeClass);
    }
    
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Each call deserializes the embedded schema text again and wraps it in a new MSV
        // declaration; nothing is cached here.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
""));
    }
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException _x) {
            // Turns the checked exception into an Error, so the lazy class lookups need no throws
            // clause.
            throw new NoClassDefFoundError(_x.getMessage());
        }
    }
    
    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx
    {
        private final DiagnosticEngineConfigTypeImpl diagnosticEngineConfig;
        /**
         * Cached CallerImpl class used by every spawn site below, loaded on first use.
         */
        static Class callerImplClass;
        
        public Unmarshaller(DiagnosticEngineConfigTypeImpl diagnosticEngineConfig, com.sun.xml.bind.unmarshaller.UnmarshallingContext context) {
            super(context, "----");
            this.diagnosticEngineConfig = diagnosticEngineConfig;
        }
        
        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return diagnosticEngineConfig;
        }
        
        public void enterElement(String ___uri, String ___local, org.xml.sax.Attributes __atts)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            // States: 0 awaits the first Caller, 1 is inside a Caller start tag awaiting its
            // content, 2 has its child parsed, 3 is after a closing Caller tag.
            switch (super.state) {
                case  1:
                    // Reached when startCaller found none of the six attributes; the spawned
                    // CallerImpl receives this Properties start tag and reports back with state 2.
                    if (("Properties" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterElement(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local, __atts)));
                        return ;
                    }
                    break;
                case  0:
                    if (("Caller" == ___local)&&("" == ___uri)) {
                        super.context.pushAttributes(__atts);
                        startCaller();
                        return ;
                    }
                    break;
                case  3:
                    // A further Caller element restarts the cycle, so the list gains one entry per
                    // Caller element.
                    if (("Caller" == ___local)&&("" == ___uri)) {
                        super.context.pushAttributes(__atts);
                        startCaller();
                        return ;
                    }
                    // Any other element after a Caller ends this object's content and is passed to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, __atts);
        }
        
        public void leaveElement(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  1:
                    // A Caller element with no known attribute and no Properties child still
                    // spawns a CallerImpl, so even an empty Caller yields a list entry.
                    if (("Caller" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromLeaveElement(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    break;
                case  3:
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                case  2:
                    if (("Caller" == ___local)&&("" == ___uri)) {
                        // Pops the attributes pushed when this Caller started, keeping the
                        // context's attribute stack balanced.
                        super.context.popAttributes();
                        super.state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local);
        }
        
        public void enterAttribute(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  1:
                    // The six names match those startCaller checks, in the same order; any one of
                    // them spawns the CallerImpl, which handles the attribute and returns through
                    // leaveChild.
                    if (("descrTipoRisorsa" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterAttribute(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    if (("classe" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterAttribute(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    if (("codTipoRisorsa" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterAttribute(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    if (("codRisorsa" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterAttribute(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    if (("codSistema" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterAttribute(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    if (("name" == ___local)&&("" == ___uri)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) diagnosticEngineConfig._Caller).add(((CallerImpl)spawnChildFromEnterAttribute(((callerImplClass == null)?(callerImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.CallerImpl")):(callerImplClass)), 2, ___uri, ___local)));
                        return ;
                    }
                    break;
                case  3:
                    // In state 3 attributes belong to the parent element.
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
            }
            super.enterAttribute(___uri, ___local);
        }
        
        public void leaveAttribute(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
            }
            super.leaveAttribute(___uri, ___local);
        }
        
        public void text(String value)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            try {
                // Text arriving in any state other than 3 matches no case and makes no further
                // call, so it is dropped here.
                switch (super.state) {
                    case  3:
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while passing text to the parent is reported through
                // handleUnexpectedTextException instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }
        
        public void leaveChild(int nextState)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            // Every CallerImpl spawned above is given next state 2, so its return lands here and
            // the handler then waits for the closing Caller tag.
            switch (nextState) {
                case  2:
                    super.state = 2;
                    return ;
            }
            super.leaveChild(nextState);
        }
        
        // Moves to state 1 and consumes the first known Caller attribute found.
        private void startCaller()
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            // State 1 is set before any lookup so that the attribute events handled in
            // enterAttribute find the handler ready to spawn the child.
            super.state = 1;
            int idx;
            // The check order fixes precedence: for a Caller carrying codSistema and name, only
            // codSistema is consumed here; if none is present, the state stays 1 and the next
            // start or end tag decides.
            idx=super.context.getAttribute("", "descrTipoRisorsa");
            if (idx>=0) {
                super.context.consumeAttribute(idx);
                return ;
            }
            idx=super.context.getAttribute("", "classe");
            if (idx>=0) {
                super.context.consumeAttribute(idx);
                return ;
            }
            idx=super.context.getAttribute("", "codTipoRisorsa");
            if (idx>=0) {
                super.context.consumeAttribute(idx);
                return ;
            }
            idx=super.context.getAttribute("", "codRisorsa");
            if (idx>=0) {
                super.context.consumeAttribute(idx);
                return ;
            }
            idx=super.context.getAttribute("", "codSistema");
            if (idx>=0) {
                super.context.consumeAttribute(idx);
                return ;
            }
            idx=super.context.getAttribute("", "name");
            if (idx>=0) {
                super.context.consumeAttribute(idx);
                return ;
            }
        }
        
        /**
         * Same lookup as the outer loadClass, turning ClassNotFoundException into
         * NoClassDefFoundError for the lazy CallerImpl lookups.
         */
        static Class loadClass(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException _x) {
                throw new NoClassDefFoundError(_x.getMessage());
            }
        }
        
    }
    
}
