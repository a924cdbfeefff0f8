/*
 * Holds one exception mapping (an optional exceptionMatch attribute, the text of a Message element
 * and an ordered list of MessageMatch entries) and moves it to and from XML through the JAXB
 * reference runtime. On output, serializeAttributes writes the attribute and serializeElements
 * writes Message followed by each list entry. On input, getUnmarshaller returns a nested
 * Unmarshaller whose integer state machine writes straight into the owning object's fields as SAX
 * events arrive. Each Rule element is handed to a spawned MessageMatchImpl child handler. The list
 * field is created in the constructor, so the list accessors rely on it being non-null.
 */
package it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.marshaller.Util;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import it.csi.coopdiag.exceptionmapper.config.jaxbgen.MessageMatch;

import javax.xml.bind.Element;

import org.xml.sax.SAXException;

public class ExceptionMapImpl implements it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap, UnmarshallableObject, com.sun.xml.bind.serializer.XMLSerializable, ValidatableObject {

    /**
     * Value of the exceptionMatch attribute; when null the attribute is left out on output.
     */
    protected java.lang.String _ExceptionMatch;
    /**
     * Text of the Message element; serializeElements writes the element even when this is null.
     */
    protected java.lang.String _Message;
    /**
     * Backing list for the MessageMatch entries, created in the constructor and never reassigned
     * here. The Unmarshaller appends to it directly.
     */
    protected ListImpl _MessageMatch;
    /**
     * Lazily filled cache of the ExceptionMap interface class, shared by primaryInterfaceClass and
     * getPrimaryInterface and set on the first call of either.
     */
    static java.lang.Class exceptionMapClass;

    private static java.lang.Class primaryInterfaceClass() {
        return (exceptionMapClass == null)?(exceptionMapClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap")):exceptionMapClass;
    }

    public java.lang.String getExceptionMatch() {
        return _ExceptionMatch;
    }

    public void setExceptionMatch(java.lang.String value) {
        _ExceptionMatch = value;
    }

    public java.lang.String getMessage() {
        return _Message;
    }

    public void setMessage(java.lang.String value) {
        _Message = value;
    }

    public MessageMatch[] getMessageMatch() {
        // The array is sized from the list's current length so the result is typed MessageMatch[];
        // an empty list yields a zero-length array.
        return ((MessageMatch[]) _MessageMatch.toArray(new MessageMatch[ _MessageMatch.size()]));
    }

    public MessageMatch getMessageMatch(int idx) {
        return ((MessageMatch) _MessageMatch.get(idx));
    }

    public int getMessageMatchLength() {
        return _MessageMatch.size();
    }

    /**
     * Replaces the whole list by clearing it and then appending in array order. A null array
     * throws only after the clear, so the list is left empty.
     */
    public void setMessageMatch(MessageMatch[] values) {
        _MessageMatch.clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _MessageMatch.add(values[i]);
        }
    }

    /**
     * Overwrites the entry at idx and returns the entry it displaced; an out-of-range index goes
     * straight to the list.
     */
    public MessageMatch setMessageMatch(int idx, MessageMatch value) {
        return ((MessageMatch) _MessageMatch.set(idx, value));
    }

    public ExceptionMapImpl() {
        // The list starts empty, so a new instance serializes a Message element and no
        // MessageMatch entries.
        _MessageMatch = new ListImpl(new java.util.ArrayList());
    }

    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        // A fresh handler is bound to this instance on each call, so parsed values land in this
        // object's fields.
        return new Unmarshaller(this, context);
    }

    public java.lang.Class getPrimaryInterfaceClass() {
        return primaryInterfaceClass();
    }

    public void serializeElements(com.sun.xml.bind.serializer.XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _MessageMatch.size();
        // Message is always written first, before any list entry; text conversion failures are
        // routed to Util.handlePrintConversionException.
        context.startElement("", "Message");
        context.endAttributes();
        try {
            context.text(_Message);
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Element instances serialize themselves; plain items are wrapped in a MessageMatch element
        while (idx != len) {
            java.lang.Object obj = _MessageMatch.get(idx);
            if (obj instanceof Element) {
                context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) _MessageMatch.get(idx++)));
            } else {
                context.startElement("", "MessageMatch");
                // idx_0 lets childAsAttributes read the same item without moving idx; only the
                // childAsElements call below advances idx, so each item is visited once. For
                // example, two plain items give two MessageMatch wrappers, each holding that
                // item's attributes followed by its elements.
                int idx_0 = idx;
                context.childAsAttributes(((com.sun.xml.bind.serializer.XMLSerializable) _MessageMatch.get(idx_0++)));
                context.endAttributes();
                context.childAsElements(((com.sun.xml.bind.serializer.XMLSerializable) _MessageMatch.get(idx++)));
                context.endElement();
            }
        }
    }

    public void serializeAttributes(com.sun.xml.bind.serializer.XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _MessageMatch.size();
        // Unlike Message, the attribute is skipped entirely when its value is null.
        if (_ExceptionMatch!= null) {
            context.startAttribute("", "exceptionMatch");
            try {
                context.text(_ExceptionMatch);
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeAttributeBodies(com.sun.xml.bind.serializer.XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _MessageMatch.size();
    }

    public java.lang.Class getPrimaryInterface() {
        return (exceptionMapClass == null)?(exceptionMapClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.ExceptionMap")):exceptionMapClass;
    }

    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(SchemaDeserializer.deserialize(""));
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the lazy class caches need no checked-exception handling.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (final java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State-machine unmarshaller filling the owning ExceptionMapImpl from SAX events.
     */
    public static class Unmarshaller
        extends ContentHandlerEx
    {

        /**
         * Target object; parsed values go into its fields directly, not through its setters.
         */
        private final ExceptionMapImpl exceptionMap;
        /**
         * Lazily filled cache of the MessageMatchImpl class, used when spawning the child handler
         * for each Rule element.
         */
        static java.lang.Class messageMatchImplClass;

        public Unmarshaller(ExceptionMapImpl exceptionMap, UnmarshallingContext context) {
            super(context, "--------");
            this.exceptionMap = exceptionMap;
        }

        protected UnmarshallableObject owner() {
            return exceptionMap;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, org.xml.sax.Attributes __atts)
            throws UnreportedException
        {
            // State 0 accepts Message (moving to 3), state 5 accepts MessageMatch (moving to 6)
            // and state 6 accepts Rule. Names are compared with ==, so they match only when the
            // parser passes the same interned string.
            switch (super.state) {
                case  5 :
                    if (("" == ___uri)&&("MessageMatch" == ___local)) {
                        context.pushAttributes(__atts);
                        super.state = 6;
                        return ;
                    }
                    // In state 5 the Message has already been read, so any element other than
                    // MessageMatch ends this object and the event goes back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, __atts);
                    return ;
                case  6 :
                    if (("" == ___uri)&&("Rule" == ___local)) {
                        // The spawned MessageMatchImpl handles the Rule subtree and is appended to
                        // the list at once; 7 is the state this handler resumes in through
                        // leaveChild.
                        exceptionMap._MessageMatch.add(((MessageMatchImpl) spawnChildFromEnterElement((messageMatchImplClass == null)?(messageMatchImplClass = loadClass("it.csi.coopdiag.exceptionmapper.config.jaxbgen.impl.MessageMatchImpl")):messageMatchImplClass, 7, ___uri, ___local, __atts)));
                        return ;
                    }
                    break;
                case  0 :
                    if (("" == ___uri)&&("Message" == ___local)) {
                        context.pushAttributes(__atts);
                        super.state = 3;
                        return ;
                    }
                    break;
            }
            // Start tags not matched above go to the base class.
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local)
            throws UnreportedException
        {
            // Closing MessageMatch in state 7 and closing Message in state 4 both pop the
            // attributes pushed on entry and return to state 5, where more MessageMatch elements
            // may follow.
            switch (super.state) {
                case  5 :
                    revertToParentFromLeaveElement(___uri, ___local);
                    return ;
                case  7 :
                    if (("" == ___uri)&&("MessageMatch" == ___local)) {
                        context.popAttributes();
                        super.state = 5;
                        return ;
                    }
                    break;
                case  4 :
                    if (("" == ___uri)&&("Message" == ___local)) {
                        context.popAttributes();
                        super.state = 5;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local)
            throws UnreportedException
        {
            // Only state 0 accepts exceptionMatch, so the attribute is taken before the Message
            // element starts; in state 5 it is handed to the parent.
            switch (super.state) {
                case  5 :
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
                case  0 :
                    if (("" == ___uri)&&("exceptionMatch" == ___local)) {
                        super.state = 1;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local)
            throws UnreportedException
        {
            switch (super.state) {
                case  5 :
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
                case  2 :
                    // Once the attribute's text has been read (state 2), resetToStart returns the
                    // machine to state 0 so the Message element can follow.
                    if (("" == ___uri)&&("exceptionMatch" == ___local)) {
                        resetToStart();
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(java.lang.String value)
            throws UnreportedException
        {
            try {
                // Text is stored only in state 1 (the attribute value) and state 3 (the Message
                // body), as the raw string. Other states apart from 5 fall out of the switch and
                // drop the text.
                switch (super.state) {
                    case  5 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        try {
                            exceptionMap._ExceptionMatch = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                        super.state = 2;
                        return ;
                    case  3 :
                        try {
                            exceptionMap._Message = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                        super.state = 4;
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while handling text are passed on with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

        public void leaveChild(int nextState)
            throws UnreportedException
        {
            // Only return state 7 from the Rule child is handled here; state 7 then waits for the
            // closing MessageMatch tag.
            switch (nextState) {
                case  7 :
                    super.state = 7;
                    return ;
            }
            super.leaveChild(nextState);
        }

        // Returns to the initial state and consumes a pending exceptionMatch attribute, if any
        private void resetToStart()
            throws UnreportedException
        {
            // Sets state 0, then consumes a still-pending exceptionMatch attribute in the context
            // if one exists; when none is found nothing more happens.
            super.state = 0;
            int idx = context.getAttribute("", "exceptionMatch");
            if ((idx >= 0)) {
                context.consumeAttribute(idx);
                return ;
            }
        }

        /**
         * Same conversion as the outer loadClass, used to fill the child-class cache.
         */
        static java.lang.Class loadClass(java.lang.String className) {
            try {
                return java.lang.Class.forName(className);
            } catch (final java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }

    }

}
