/*
 * Holds an ordered list of Property entries and moves it to and from XML through the JAXB runtime.
 * The shared _Property list is filled in two ways: by the accessors, or by the nested
 * Unmarshaller, which turns each Property element into a PropertyImpl child. serializeElements
 * writes the list back out, one entry at a time. The primary-interface lookups load the Properties
 * interface lazily through Class.forName and keep it in the static propertiesClass field.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl;

public class PropertiesImpl implements it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Properties, com.sun.xml.bind.unmarshaller.UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, com.sun.xml.bind.validator.ValidatableObject
{

    /**
     * Backing store shared by the accessors, serializeElements and the Unmarshaller, which appends
     * parsed children straight into it; the constructor sets it to an empty ArrayList-backed list,
     * so an empty document yields zero entries rather than null.
     */
    protected com.sun.xml.bind.util.ListImpl _Property;

    public PropertiesImpl() {
        super();
        _Property = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }

    /**
     * Builds a new array sized to the current list, so changing the returned array leaves the list
     * as it is.
     */
    public it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property[] getProperty() {
        return ((it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property[] ) _Property.toArray(new it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property[_Property.size()]));
    }

    /**
     * idx must lie between 0 and getPropertyLength() - 1.
     */
    public it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property getProperty(int idx) {
        return ((it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property) _Property.get(idx));
    }

    public int getPropertyLength() {
        return _Property.size();
    }

    /**
     * The list is cleared before values is read, so a null array throws at values.length and
     * leaves the list empty.
     */
    public void setProperty(it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property[] values) {
        _Property.clear();
        for (int i = 0; (i<values.length); i ++) {
            _Property.add(values[i]);
        }
    }

    /**
     * Replaces the entry at idx in place and returns the entry it held before.
     */
    public it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property setProperty(int idx, it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property value) {
        return ((it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property) _Property.set(idx, value));
    }

    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext context)	{
        return new Unmarshaller(this, context);
    }
    /**
     * Loads the interface on first use and keeps it in propertiesClass; two callers racing on the
     * first call both load the same Class, so either write gives the same result.
     */
    private static Class PRIMARY_INTERFACE_CLASS() {
        if (propertiesClass == null) {
            propertiesClass = class$("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Properties");
        }
        return propertiesClass;
    }
    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Walks the list in order; for example, two PropertyImpl entries with no Element wrapper
     * produce two sibling Property elements.
     */
    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _Property.size();
        while (idx!= len) {
            // An entry that is a javax.xml.bind.Element writes its own element tag, so only its
            // content pass is needed here.
            if ((_Property.get(idx) instanceof javax.xml.bind.Element)) {
                context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable)_Property.get(idx++)));
            } else {
                // Otherwise the Property tag is opened here, and the same entry is sent twice:
                // first for its attributes, then for its child elements.
                context.startElement("", "Property");
                // idx_1 reads the same entry for the attribute pass; only the later get(idx++)
                // moves on to the next entry, so each entry is written exactly once.
                int idx_1 = idx;
                context.childAsAttributes(((com.sun.xml.bind.serializer.XMLSerializable) _Property.get(idx_1++)));
                context.endAttributes();
                context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) _Property.get(idx++)));
                context.endElement();
            }
        }
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _Property.size();
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = _Property.size();
    }
    /**
     * Cache shared by PRIMARY_INTERFACE_CLASS and getPrimaryInterface.
     */
    static Class propertiesClass;
    /**
     * Turns a missing class into NoClassDefFoundError, so callers need no checked exception
     * handling.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    public Class getPrimaryInterface() {
        if (propertiesClass!= null) {
            return propertiesClass;
        } else {
            propertiesClass = class$("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Properties");
            return propertiesClass;
        }
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""));
    }

    /**
     * State machine for the content of Properties. State 0 lies between Property elements, state 1
     * is inside a Property start tag while a PropertyImpl child is being spawned, and state 2
     * waits for that Property end tag.
     */
    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx
    {


        public Unmarshaller(PropertiesImpl owner, com.sun.xml.bind.unmarshaller.UnmarshallingContext context)
        {
            super(context, "---");
            this.owner = owner;
        }

        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return owner;
        }

        public void enterElement(String ___uri, String ___local, org.xml.sax.Attributes __atts)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  0 : 
                    // The == tests match only references that equal the interned literals, so uri
                    // and local names must arrive interned.
                    if (("" == ___uri)&&("Property" == ___local)) {
                        context.pushAttributes(__atts);
                        enterPropertyState();
                        return ;
                    }
                    // Anything other than a Property element ends this list and is handed back to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        /**
         * Leaving a Property element in state 1 means no attribute started the child, so the child
         * is spawned here for that case.
         */
        public void leaveElement(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  0 : 
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                case  1 : 
                    if (("" == ___uri)&&("Property" == ___local)) {
                        // Passes 2 as the state to resume in, which leaveChild applies when the
                        // child ends.
                        com.sun.xml.bind.unmarshaller.UnmarshallableObject child = (com.sun.xml.bind.unmarshaller.UnmarshallableObject) spawnChildFromLeaveElement(((propertyImplClass == null)?(propertyImplClass = class$("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertyImpl")):propertyImplClass), 2, ___uri, ___local);
                        owner._Property.add(((PropertyImpl) child));
                        
                        return ;
                    }
                    break;
                // Pops the attributes pushed in enterElement and returns to state 0, ready for the
                // next Property sibling.
                case  2 : 
                    if (("" == ___uri)&&("Property" == ___local)) {
                        context.popAttributes();
                        super.state = 0;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local);
        }

        /**
         * The value or name attribute also spawns the PropertyImpl child, so one child is created
         * per Property element whichever event comes first.
         */
        public void enterAttribute(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  0 : 
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
                case  1 : 
                    if (("" == ___uri)&&("value" == ___local)) {
                        com.sun.xml.bind.unmarshaller.UnmarshallableObject child = (com.sun.xml.bind.unmarshaller.UnmarshallableObject) spawnChildFromEnterAttribute(((propertyImplClass == null)?(propertyImplClass = class$("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertyImpl")):propertyImplClass), 2, ___uri, ___local);
                        owner._Property.add(((PropertyImpl) child));
                        
                        return ;
                    }
                    if (("" == ___uri)&&("name" == ___local)) {
                        com.sun.xml.bind.unmarshaller.UnmarshallableObject child = (com.sun.xml.bind.unmarshaller.UnmarshallableObject) spawnChildFromEnterAttribute(((propertyImplClass == null)?(propertyImplClass = class$("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertyImpl")):propertyImplClass), 2, ___uri, ___local);
                        owner._Property.add(((PropertyImpl) child));
                        
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  0 : 
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
            }
            super.leaveAttribute(___uri, ___local);
        }

        /**
         * Text in state 0 belongs to the parent. In other states it is dropped here without
         * reaching the base class. Runtime failures are sent to handleUnexpectedTextException.
         */
        public void text(String ___value)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            try {
                switch (super.state) {
                    case  0 : 
                        revertToParentFromText(___value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(___value, e);
            }
        }

        /**
         * Only resume state 2 is handled here; any other value goes to the base class.
         */
        public void leaveChild(int nextState)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (nextState) {
                case  2 : 
                    super.state = 2;
                    return ;
            }
            super.leaveChild(nextState);
        }
        private final PropertiesImpl owner;
        /**
         * Sets state 1 before consuming, so any attribute callbacks raised while consuming reach
         * the state-1 branches. Only the first of value or name that is found is consumed.
         */
        private void enterPropertyState()
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            super.state = 1;
            int idx = context.getAttribute("", "value");
            if (idx >= 0) {
                context.consumeAttribute(idx);
                return ;
            }
            idx = context.getAttribute("", "name");
            if (idx >= 0) {
                context.consumeAttribute(idx);
                return ;
            }
        }
        /**
         * Lazily loaded PropertyImpl class, used by each spawnChild call.
         */
        static Class propertyImplClass;
        static Class class$(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException x) {
                throw new NoClassDefFoundError(x.getMessage());
            }
        }
    }

}
