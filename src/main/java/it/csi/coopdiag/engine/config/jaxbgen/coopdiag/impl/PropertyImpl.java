/*
 * Holds a name/value pair of strings and carries it to and from XML attributes through the JAXB 1
 * runtime. On output, serializeAttributes writes 'value' and then 'name' as unqualified
 * attributes, and no child content is written. On input, the nested Unmarshaller is a state
 * machine driven by the unmarshalling context. Entering an attribute selects a state, the text
 * that follows is stored directly into this object's fields, and leaving the attribute returns to
 * state 0. In state 0, any element, text or other attribute hands control back to the parent
 * handler.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl;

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

import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each instance holds the data and is also the owner given to its Unmarshaller, which writes the
 * fields directly.
 */
public class PropertyImpl implements Property, UnmarshallableObject, XMLSerializable, ValidatableObject {
	
    // implementations of properties --------------------------------------
    
    /** Java-property Name */
    protected String _Name;
    /** Gets the value of the 'name' property.
     */
    public String getName() {
        return _Name;
    }
    
    /** Sets the value of the 'name' property.
     */
    public void setName(String value) {
        _Name = value;
    }
    
    /** Java-property Value */
    protected String _Value;
    /** Gets the value of the 'value' property.
     */
    public String getValue() {
        return _Value;
    }
    
    /** Sets the value of the 'value' property.
     */
    public void setValue(String value) {
        _Value = value;
    }
    
    // control methods -------------------------------------------
    
    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        // A new handler is made on each call and bound to this object, so parsed attribute text
        // lands in this instance's fields.
        return new Unmarshaller(this, context);
    }
    
    public Class getPrimaryInterfaceClass() { return PRIMARY_INTERFACE_CLASS(); }
    
   /**
    * Empty because a property has only attributes and no child elements.
    */
   public void serializeElements(XMLSerializer context) throws SAXException {
    }
    
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        // Value is written before name, and a null field leaves its attribute out rather than
        // writing an empty one.
        if (_Value != null) {
            context.startAttribute("", "value");
            // A failure while writing the text goes to Util.handlePrintConversionException instead
            // of propagating, and endAttribute still runs afterwards.
            try { context.text((String) _Value); }
            catch (Exception e) { Util.handlePrintConversionException(this, e, context); }
            context.endAttribute();
        }
        if (_Name != null) {
            context.startAttribute("", "name");
            try { context.text((String) _Name); }
            catch (Exception e) { Util.handlePrintConversionException(this, e, context); }
            context.endAttribute();
        }
    }
    
    public void serializeAttributeBodies(XMLSerializer context) throws SAXException {
    }
    
    public Class getPrimaryInterface() { return PRIMARY_INTERFACE_CLASS(); }
    
    /**
     * Loads the Property interface on first use and keeps it in propertyClass, so later calls
     * return the cached Class.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {return propertyClass == null ? (propertyClass = classForName("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Property")) : propertyClass; }
    
    static Class propertyClass;
    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(SchemaDeserializer.deserialize(
      ""
    ));
    }
    

         static Class classForName(String name) {
            try {
                return Class.forName( name );
            } catch( ClassNotFoundException e ) {
                // The checked ClassNotFoundException is rethrown as an Error with the same
                // message, so callers need no throws clause.
                throw new NoClassDefFoundError( e.getMessage() );
            }
        }

      
    /**
     * State 0 waits at the property. States 1 and 3 expect the text of 'name' and 'value', and
     * states 2 and 4 expect the end of that attribute.
     */
    public static class Unmarshaller extends ContentHandlerEx {
        
        private final PropertyImpl impl;
        
        public Unmarshaller(PropertyImpl impl, UnmarshallingContext context) {
            super(context, "-----");
            this.impl = impl;
        }
        
        protected UnmarshallableObject owner() { return impl; }
        
        public void enterElement(String ___uri, String ___local, Attributes __atts) throws UnreportedException {
            // Only state 0 leaves here; other states defer to the base class.
            switch (super.state) {
            case  0 :
                revertToParentFromEnterElement(___uri, ___local, __atts);
                return;
            }
            super.enterElement(___uri, ___local, __atts);
        }
        
        public void leaveElement(String ___uri, String ___local) throws UnreportedException {
            switch (super.state) {
            case  0 :
                revertToParentFromLeaveElement(___uri, ___local);
                return;
            }
            super.leaveElement(___uri, ___local);
        }
        
        public void enterAttribute(String ___uri, String ___local) throws UnreportedException {
            switch (super.state) {
            case  0 :
                // Moves to state 3 so the next text is stored as the value. An attribute that is
                // neither 'name' nor 'value' ends this handler from state 0.
                if (("" == ___uri) && ("value" == ___local)) {
                    super.state = 3;
                    return;
                }
                if (("" == ___uri) && ("name" == ___local)) {
                    super.state = 1;
                    return;
                }
                revertToParentFromEnterAttribute(___uri, ___local);
                return;
            }
            super.enterAttribute(___uri, ___local);
        }
        
        public void leaveAttribute(String ___uri, String ___local) throws UnreportedException {
            switch (super.state) {
            case  2 :
                // Leaving 'name' from state 2 returns to state 0. Any other attribute breaks out
                // to the base-class call below.
                if (("" == ___uri) && ("name" == ___local)) {
                    goto0();
                    return;
                }
                break;
            case  4 :
                if (("" == ___uri) && ("value" == ___local)) {
                    goto0();
                    return;
                }
                break;
            case  0 :
                revertToParentFromLeaveAttribute(___uri, ___local);
                return;
            }
            super.leaveAttribute(___uri, ___local);
        }
        
        public void text(String value) throws UnreportedException {
            try {
                // Text in state 0 belongs to the parent. In states 2 and 4 no case matches, so the
                // text is dropped.
                switch (super.state) {
                case  0 :
                    revertToParentFromText(value);
                    return;
                case  1 :
                    try {
                        impl._Name = ((String) value);
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                    // The state advances even when conversion failed, so the following
                    // leaveAttribute still matches.
                    super.state = 2;
                    return;
                case  3 :
                    try {
                        impl._Value = ((String) value);
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                    super.state = 4;
                    return;
                }
            } catch (RuntimeException e) {
                // Any runtime failure, including one from the parent handoff, is reported through
                // handleUnexpectedTextException instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }
        
        /**
         * Resets to state 0, then looks in the context for a pending 'value' attribute before
         * 'name', and passes at most one index to consumeAttribute per call.
         */
        private void goto0() throws UnreportedException {
            super.state = 0;
            int idx = super.context.getAttribute("", "value");
            if (idx >= 0) {
                super.context.consumeAttribute(idx);
                return;
            }
            idx = super.context.getAttribute("", "name");
            if (idx >= 0) {
                super.context.consumeAttribute(idx);
                return;
            }
        }
        
    }
    
}
