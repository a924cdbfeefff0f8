/*
 * Maps the root DiagnosticEngineConfig element, in the empty namespace, to and from XML on top of
 * the content handled by DiagnosticEngineConfigTypeImpl. Reading goes through the nested
 * Unmarshaller. It is a state machine that consumes the element's start tag and hands the Caller
 * content to the superclass's own Unmarshaller. It then takes control back through leaveChild and
 * consumes the end tag. Writing in serializeElements wraps the superclass attributes and elements
 * inside the same tag, and the DiagnosticEngineConfig interface Class is loaded on first request
 * and cached in a static field that both accessors share.
 */
package it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.serializer.XMLSerializable;
import com.sun.xml.bind.serializer.XMLSerializer;
import com.sun.xml.bind.unmarshaller.ContentHandlerEx;
import com.sun.xml.bind.unmarshaller.UnmarshallableObject;
import com.sun.xml.bind.unmarshaller.UnmarshallingContext;
import com.sun.xml.bind.unmarshaller.UnreportedException;
import com.sun.xml.bind.validator.SchemaDeserializer;
import com.sun.xml.bind.validator.ValidatableObject;

import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DiagnosticEngineConfigImpl
    extends DiagnosticEngineConfigTypeImpl
    implements DiagnosticEngineConfig, RIElement, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    /**
     * The empty namespace returned here is the same one the unmarshaller matches and
     * serializeElements writes for the tag.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "DiagnosticEngineConfig";
    }

    /**
     * The first call loads the interface class and stores it in diagnosticEngineConfigClass, and
     * later calls return the cached Class. getPrimaryInterface repeats the same expression against
     * the same field, so either accessor fills the cache for both.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((diagnosticEngineConfigClass)==null)?(diagnosticEngineConfigClass= loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig" )):(diagnosticEngineConfigClass);
    }

    /**
     * Each call creates a fresh handler bound to this object and the given context, so separate
     * unmarshalling runs never share state.
     */
    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context) {
        return new DiagnosticEngineConfigImpl.Unmarshaller(this, context);
    }

    public static class Unmarshaller
        extends com.sun.xml.bind.unmarshaller.ContentHandlerEx
    {


        public Unmarshaller(DiagnosticEngineConfigImpl diagnosticEngineConfig, UnmarshallingContext context) {
            super(context, "----");
            this.diagnosticEngineConfig = diagnosticEngineConfig;
        }

        protected UnmarshallableObject owner() {
            return diagnosticEngineConfig;
        }

        public void enterElement(String ___uri, String ___local, Attributes __atts)
            throws UnreportedException
        {
            // The states are: 0 waits for the start tag, 1 waits for the Caller child, 2 waits for
            // the end tag once the content is read, and 3 means the element is finished. The while
            // loop runs only once, because every break leaves the switch and then the loop, so an
            // unmatched event reaches super.enterElement.
            int ___state = super.state;
            while (true) {
                switch (___state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the very same String
                        // instances for the namespace and the local name. Pushing the attributes
                        // here pairs with popAttributes at the end tag.
                        if (("" == ___uri)&&("DiagnosticEngineConfig" == ___local)) {
                            UnmarshallingContext context = super.context;
                            context.pushAttributes(__atts);
                            super.state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if (("" == ___uri)&&("Caller" == ___local)) {
                            // The Caller start tag is not consumed here. It is forwarded to a new
                            // superclass Unmarshaller together with return state 2, which comes
                            // back through leaveChild when that handler finishes.
                            spawnSuperClassFromEnterElement(new DiagnosticEngineConfigTypeImpl.Unmarshaller(diagnosticEngineConfig, super.context), 2, ___uri, ___local, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        // Once the element is done, any further start tag belongs to the enclosing
                        // element, so the event and control go back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local)
            throws UnreportedException
        {
            int ___state = super.state;
            while (true) {
                switch (___state) {
                    case  2 :
                        if (("" == ___uri)&&("DiagnosticEngineConfig" == ___local)) {
                            UnmarshallingContext context = super.context;
                            // Popping here balances the push made in state 0. Without it, this
                            // element's attributes would stay on the context stack when the parent
                            // resumes.
                            context.popAttributes();
                            super.state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            // Only state 3 is handled, where attribute events after the end tag belong to the
            // parent. Attribute events in any other state fall to the base class.
            switch (super.state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local);
                    return ;
            }
            super.enterAttribute(___uri, ___local);
        }

        public void leaveAttribute(String ___uri, String ___local)
            throws UnreportedException
        {
            switch (super.state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local);
                    return ;
            }
            super.leaveAttribute(___uri, ___local);
        }

        public void text(String text)
            throws UnreportedException
        {
            try {
                // Text is handled only in state 3. In states 0 to 2 the method returns with no
                // effect, so text there is dropped. A RuntimeException raised while the parent
                // processes the text goes to handleUnexpectedTextException.
                switch (super.state) {
                    case  3 :
                        revertToParentFromText(text);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(text, e);
            }
        }

        public void leaveChild(int nextState)
            throws UnreportedException
        {
            // This is called when a spawned child handler ends. State 2 is the return state given
            // to spawnSuperClassFromEnterElement, so this resumes waiting for the
            // DiagnosticEngineConfig end tag, and other values go to the base class.
            switch (nextState) {
                case  2 :
                    super.state = 2;
                    return ;
            }
            super.leaveChild(nextState);
        }

        private final DiagnosticEngineConfigImpl diagnosticEngineConfig;

    }

    public Class getPrimaryInterfaceClass() {
        return PRIMARY_INTERFACE_CLASS();
    }

    public void serializeElements(XMLSerializer context)
        throws SAXException
    {
        // Order matters: attributes must follow startElement and precede endAttributes, and child
        // content must follow endAttributes and precede endElement. Attributes come from the
        // superclass, since this class adds none of its own.
        context.startElement("", "DiagnosticEngineConfig");
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeElements(context);
        context.endElement();
    }

    /**
     * This is left empty because the tag and its attributes are written entirely by
     * serializeElements.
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
        return ((diagnosticEngineConfigClass)==null)?(diagnosticEngineConfigClass= loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.DiagnosticEngineConfig" )):(diagnosticEngineConfigClass);
    }

    public DocumentDeclaration createRawValidator() {
        return new REDocumentDeclaration(SchemaDeserializer.deserialize(""));
    }

    /**
     * ClassNotFoundException is turned into NoClassDefFoundError, an unchecked Error, so the lazy
     * accessors need no throws clause. If the interface is absent at runtime, the first accessor
     * call fails.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This cache is shared by all instances and stays null until the first accessor call.
     */
    static Class diagnosticEngineConfigClass;

}
