/*
 * Holds an ordered list of ExceptionMap entries and converts it to and from XML through the
 * com.sun.xml.bind runtime. The accessors read and replace entries in the shared _ExceptionMap
 * list. serializeElements writes each entry back out, and the nested Unmarshaller fills the same
 * list from parser events. The Unmarshaller is a state machine that creates an ExceptionMapImpl
 * child whenever an ExceptionMap element shows content. When the last ExceptionMap closes, it
 * returns control to its parent handler. Class objects are looked up by name on first use and then
 * cached in static fields.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl;

public class ExceptionMapperTypeImpl implements it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapperType, com.sun.xml.bind.unmarshaller.UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, com.sun.xml.bind.validator.ValidatableObject
{

    /**
     * The list is the only state of the object; the getters, setters, serializer and unmarshaller
     * all read or change this same instance.
     */
    protected com.sun.xml.bind.util.ListImpl _ExceptionMap = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    static java.lang.Class exceptionMapperTypeClass;

    /**
     * The lookup runs on the first call only; later calls reuse the cached Class.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return ((exceptionMapperTypeClass == null)?(exceptionMapperTypeClass = ExceptionMapperTypeImpl.class$("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapperType")):exceptionMapperTypeClass);
    }

    public it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap[] getExceptionMap()
    {
        // The array is sized from the current list size, so it holds exactly the current entries
        // in list order, and an empty list gives a zero-length array.
        return ((it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap[] ) ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).toArray(new it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap[((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).size()]));
    }

    public it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap getExceptionMap(int idx)
    {
        return ((it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap) ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).get(idx));
    }

    public int getExceptionMapLength()
    {
        return ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).size();
    }

    /**
     * The list is cleared before values.length is read, so a null array throws only after every
     * existing entry is gone; an empty array leaves the list empty.
     */
    public void setExceptionMap(it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap[] values)
    {
        ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).add(values[i]);
        }
    }

    public it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap setExceptionMap(int idx, it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap value)
    {
        // Replaces the entry at idx in place and returns whatever the list's set returns for the
        // entry it replaced.
        return ((it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap) ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).set(idx, value));
    }

    public com.sun.xml.bind.unmarshaller.ContentHandlerEx getUnmarshaller(com.sun.xml.bind.unmarshaller.UnmarshallingContext context)
    {
        return new it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapperTypeImpl.Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // For each entry this either wraps it in an ExceptionMap element or, if it is already a
        // javax.xml.bind.Element that writes its own tag, emits it directly; e.g. with two plain
        // entries, idx goes 0 to 1 to 2 and two ExceptionMap elements are written.
        int idx = 0;
        int len = ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).size();
        while (true) {
            if (idx == len) {
                break;
            }
            if (!(((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).get(idx) instanceof javax.xml.bind.Element)) {
                context.startElement("", "ExceptionMap");
                // idx_ is a copy, so the attribute pass reads the same entry that the element pass
                // below reads; only the element pass advances idx.
                int idx_ = idx;
                {
                    context.childAsAttributes(((com.sun.xml.bind.serializer.XMLSerializable) ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).get(idx_ ++)));
                }
                context.endAttributes();
                context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).get(idx ++)));
                context.endElement();
                continue;
            }
            context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).get(idx ++)));
        }
    }

    /**
     * This type writes no attributes of its own; each entry's attributes go inside its
     * ExceptionMap element in serializeElements.
     */
    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).size();
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((com.sun.xml.bind.util.ProxyListImpl) this._ExceptionMap).size();
    }

    public Class getPrimaryInterface() {
        return ((exceptionMapperTypeClass == null)?(exceptionMapperTypeClass = ExceptionMapperTypeImpl.class$("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMapperType")):exceptionMapperTypeClass);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
     "" +
    "")));
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the lazy class lookups
     * need no throws clause.
     */
    static java.lang.Class class$(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // States: 0 = before ExceptionMap, 1 = ExceptionMap opened, 2 = child content read, 3 = ExceptionMap closed
    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx
    {

        /**
         * The object being filled; each spawned child is appended to its list.
         */
        private final ExceptionMapperTypeImpl outer;
        static java.lang.Class exceptionMapImplClass;

        /**
         * Each handler fills exactly one ExceptionMapperTypeImpl, passed in by getUnmarshaller.
         */
        public Unmarshaller(ExceptionMapperTypeImpl o, com.sun.xml.bind.unmarshaller.UnmarshallingContext c) {
            super(c, "----");
            outer = o;
        }

        protected com.sun.xml.bind.unmarshaller.UnmarshallableObject owner() {
            return outer;
        }

        public void enterElement(String ___uri, String ___local, org.xml.sax.Attributes __atts)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  0 :
                    // Names are compared by identity, so the uri and local name must be the
                    // interned strings the context supplies.
                    if (("" == ___uri)&&("ExceptionMap" == ___local)) {
                        // The attributes pushed here are popped in leaveElement when this
                        // ExceptionMap closes in state 2.
                        super.context.pushAttributes(__atts);
                        enterExceptionMapState();
                        return ;
                    }
                    break;
                case  1 :
                    // A Message element starts an entry's content. The child takes over the events
                    // and resumes this handler with state 2 through leaveChild, and it is added to
                    // the list at once.
                    if (("" == ___uri)&&("Message" == ___local)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) outer._ExceptionMap).add(((ExceptionMapImpl)
                             spawnChildFromEnterElement((((exceptionMapImplClass == null)?(exceptionMapImplClass = ExceptionMapperTypeImpl.Unmarshaller.class$("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapImpl")):exceptionMapImplClass)), 2, ___uri, ___local, __atts)));
                        return ;
                    }
                    break;
                // After one ExceptionMap has closed, another one repeats the cycle; anything else
                // belongs to the parent, so control returns there with the same event.
                case  3 :
                    if (("" == ___uri)&&("ExceptionMap" == ___local)) {
                        super.context.pushAttributes(__atts);
                        enterExceptionMapState();
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            switch (super.state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                case  2 :
                    // Closing ExceptionMap after child content moves to state 3, where another
                    // ExceptionMap or the parent's next event may follow.
                    if (("" == ___uri)&&("ExceptionMap" == ___local)) {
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
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
                case  1 :
                    // An exceptionMatch attribute in state 1 also starts a child entry that
                    // resumes in state 2, so an entry can begin with either its attribute or its
                    // Message element.
                    if (("" == ___uri)&&("exceptionMatch" == ___local)) {
                        ((com.sun.xml.bind.util.ProxyListImpl) outer._ExceptionMap).add(((ExceptionMapImpl)
                             spawnChildFromEnterAttribute((((exceptionMapImplClass == null)?(exceptionMapImplClass = ExceptionMapperTypeImpl.Unmarshaller.class$("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.ExceptionMapImpl")):exceptionMapImplClass)), 2, ___uri, ___local)));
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
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local);
                    return ;
            }
        }

        public void text(String value)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            try {
                // Only state 3 handles text, by passing it to the parent; in other states text is
                // dropped without effect.
                switch (super.state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handing text on is routed to the base class's text error
                // handling instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

        public void leaveChild(int nextState)
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            // Only a child finishing into state 2 is accepted here; other next states go to the
            // base class.
            switch (nextState) {
                case  2 :
                    super.state = 2;
                    return ;
            }
            super.leaveChild(nextState);
        }

        private void enterExceptionMapState()
            throws com.sun.xml.bind.unmarshaller.UnreportedException
        {
            super.state = 1;
            // Looks up exceptionMatch among the attributes just pushed; a negative index means it
            // is absent and nothing is consumed.
            int idx = super.context.getAttribute("", "exceptionMatch");
            if (idx >= 0) {
                super.context.consumeAttribute(idx);
                return ;
            }
        }

        /**
         * Same lookup helper as the outer class, used for the cached ExceptionMapImpl class.
         */
        static java.lang.Class class$(java.lang.String name) {
            try {
                return java.lang.Class.forName(name);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }

    }

}
