/*
 * Represents an element with no content of its own, and maps it to and from XML through the JAXB
 * runtime. The serialization methods all write nothing, so only the surrounding element, if the
 * caller writes one, appears in the output. The nested Unmarshaller starts in state 0 and never
 * leaves it. Every element, attribute and text event is therefore handed straight back to the
 * parent handler. The interface class is loaded lazily into the static ruleClass field, which both
 * interface getters share.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.serializer.XMLSerializer;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import it.csi.coopdiag.exceptionmapper.config.jaxbgen.Rule;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class RuleImpl implements Rule, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Loads the Rule interface on the first call and reuses the cached ruleClass field on later
     * calls.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (ruleClass == null)?(ruleClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.Rule")):ruleClass;
    }

    /**
     * No child elements or attributes exist, so all three serialization passes write nothing.
     */
    public void serializeElements(XMLSerializer context)
        throws SAXException
    {
        
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        
    }

    public void serializeAttributeBodies(XMLSerializer context)
        throws SAXException
    {
        
    }

    public Class getPrimaryInterface() {
        return (ruleClass == null)?(ruleClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.Rule")):ruleClass;
    }

    /**
     * Creates a new validator from the deserialized grammar each time it is called.
     */
    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(SchemaDeserializer.deserialize(""));
    }

    /**
     * A single-state machine: state 0 is both the start and the end. Because nothing ever assigns
     * state, the base-class fallbacks below are only reached if another part of the runtime
     * changes it.
     */
    public static class Unmarshaller
        extends ContentHandlerEx
    {

        public Unmarshaller(RuleImpl rule, UnmarshallingContext context) {
            super(context, "-");
            this.rule = rule;
        }

        protected UnmarshallableObject owner() {
            return rule;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
            throws UnreportedException
        {
            switch (super.state) {
                case  0 :
                    // Any child element means this element is already complete, so the event is
                    // replayed on the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return ;
                default:
                    break;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (super.state) {
                case  0 :
                    // The closing tag seen here belongs to the enclosing element, since this one
                    // has no content to wait for.
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (super.state) {
                case  0 :
                    // Attributes are not modelled, so they are passed back to the parent as well.
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (super.state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(String value)
            throws UnreportedException
        {
            try {
                switch (state) {
                    case  0 :
                        // Text is also handed to the parent. With nothing to store, no conversion
                        // step is needed.
                        revertToParentFromText(value);
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // A runtime exception while reverting is reported through the unexpected-text
                // handler with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

        private final RuleImpl rule;
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so callers do not have to
     * declare it.
     */
    static Class loadClass(String className) {
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Shared cache for the Rule interface class. It stays null until the first getter call fills
     * it.
     */
    static Class ruleClass;

}
