/*
 * Holds one rule/message pair of strings and maps it to and from XML through the JAXB runtime.
 * serializeElements writes a Rule child element and then a Message child element, each holding its
 * field's text. The nested Unmarshaller reads those two elements back in that order, driven by
 * SAX-style callbacks, and stores their text straight into the fields. Once both elements have
 * closed, it passes every further event back to the parent handler. The primary interface class is
 * loaded on first use and cached in the static messageMatchClass field, which both interface
 * getters share.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.marshaller.Util;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.serializer.XMLSerializer;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import it.csi.coopdiag.exceptionmapper.config.jaxbgen.MessageMatch;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class MessageMatchImpl implements MessageMatch, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Set by Unmarshaller.text in state 4 or through setMessage; it stays null until one of them
     * runs.
     */
    protected String _Message;
    /**
     * Set by Unmarshaller.text in state 1 or through setRule; it stays null until one of them
     * runs.
     */
    protected String _Rule;

    public String getMessage() {
        return _Message;
    }

    public void setMessage(String value) {
        _Message = value;
    }

    public String getRule() {
        return _Rule;
    }

    public void setRule(String value) {
        _Rule = value;
    }

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(this, context);
    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Loads the interface on the first call and returns the cached Class afterwards, using the
     * same field as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (messageMatchClass == null)?(messageMatchClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.MessageMatch")):messageMatchClass;
    }

    /**
     * Rule must be written before Message, because the Unmarshaller only accepts Message after
     * Rule has closed (state 3).
     */
    public void serializeElements(XMLSerializer context)
        throws SAXException
    {
        
        context.startElement("","Rule");
        context.endAttributes();
        // Any exception from writing the text, including one caused by a null field, goes to
        // Util.handlePrintConversionException rather than out of this method.
        try {
            context.text(_Rule);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        
        context.startElement("","Message");
        context.endAttributes();
        try {
            context.text(_Message);
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        
    }

    /**
     * The type has no attributes, so both attribute passes write nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        
    }

    public void serializeAttributeBodies(XMLSerializer context)
        throws SAXException
    {
        
    }

    public Class getPrimaryInterface() {
        return (messageMatchClass == null)?(messageMatchClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.MessageMatch")):messageMatchClass;
    }

    /**
     * Builds a new validator from the deserialized grammar on every call; the result is not
     * cached.
     */
    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(SchemaDeserializer.deserialize(""));
    }

    /**
     * States run 0 to 6 in this order: enter Rule gives 1, its text gives 2, leaving Rule gives 3,
     * enter Message gives 4, its text gives 5, leaving Message gives 6. For example,
     * <Rule>A</Rule><Message>B</Message> leaves _Rule as "A" and _Message as "B", and ends in
     * state 6.
     */
    public static class Unmarshaller
        extends ContentHandlerEx
    {

        public Unmarshaller(MessageMatchImpl messageMatch, UnmarshallingContext context) {
            super(context, "-------");
            this.messageMatch = messageMatch;
        }

        protected UnmarshallableObject owner() {
            return messageMatch;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
            throws UnreportedException
        {
            // An element is accepted only when its name fits the current state and its namespace
            // is empty. Any other element falls through to the base handler.
            switch (super.state) {
                case  3 :
                    if (("" == ___uri)&&("Message" == ___local)) {
                        context.pushAttributes(__atts);
                        super.state = 4;
                        return ;
                    }
                    break;
                case  0 :
                    if (("" == ___uri)&&("Rule" == ___local)) {
                        context.pushAttributes(__atts);
                        super.state = 1;
                        return ;
                    }
                    break;
                case  6 :
                    // In state 6 both children are complete, so this event belongs to the
                    // enclosing element and control returns to the parent handler.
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
            // If an element closes with no text event first, for example an empty <Rule/>, the
            // state is still 1 or 4 and is not matched here, so the base handler receives the
            // event.
            switch (super.state) {
                case  5 :
                    if (("" == ___uri)&&("Message" == ___local)) {
                        context.popAttributes();
                        super.state = 6;
                        return ;
                    }
                    break;
                case  2 :
                    if (("" == ___uri)&&("Rule" == ___local)) {
                        context.popAttributes();
                        super.state = 3;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local);
        }

        /**
         * Attributes are only handled in the final state, where they go back to the parent. In
         * every other state they are left to the base handler.
         */
        public void enterAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (super.state) {
                case  6 :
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
                case  6 :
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
                // Text is recorded only right after a Rule or Message start tag. Text in states 0,
                // 2, 3 and 5 is dropped without error.
                switch (state) {
                    case  1 :
                        try {
                            messageMatch._Rule = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                        // The state moves on even if storing the value failed, so parsing
                        // continues with the next expected element.
                        state = 2;
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    case  4 :
                        try {
                            messageMatch._Message = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                        state = 5;
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime failures raised while dispatching, such as from reverting to the parent,
                // are reported as unexpected text rather than thrown.
                handleUnexpectedTextException(value, e);
            }
        }

        private final MessageMatchImpl messageMatch;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the interface getters
     * need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Shared lazy cache for the MessageMatch interface class. It stays null until either getter
     * first runs.
     */
    static Class messageMatchClass;

}
