/*
 * Holds a caller entry as six optional string attributes plus an optional Properties child, and
 * converts it to and from XML through the JAXB 1.0 runtime interfaces it implements. Serialization
 * writes the attributes in serializeAttributes and the child in serializeElements, leaving out
 * every null field. Reading goes through the nested Unmarshaller, a state machine that stores
 * attribute text straight into this object's fields and hands a Properties element to a
 * PropertiesImpl child handler. The Class objects used for type lookups are loaded lazily into
 * static fields.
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

import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Caller;
import it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Properties;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CallerImpl
    implements Caller, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means no Properties element is written; when set, the value must also implement
     * XMLSerializable, since serializeElements casts it.
     */
    protected Properties _Properties;
    /**
     * This and the next five strings each map to the unqualified attribute of the same name in
     * lower camel case; null leaves the attribute out.
     */
    protected String _Name;
    protected String _Classe;
    protected String _CodRisorsa;
    protected String _DescrTipoRisorsa;
    protected String _CodTipoRisorsa;
    protected String _CodSistema;
    /**
     * Static cache for the Caller interface class, shared by PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface and filled on first use.
     */
    static Class callerClass;

    /**
     * Loads the interface class by its fully qualified name only while the cache is still null.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return callerClass == null ? (callerClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Caller")) : callerClass;
    }

    public Properties getProperties()
    {
        return _Properties;
    }

    public void setProperties(Properties value)
    {
        _Properties = value;
    }

    public String getName()
    {
        return _Name;
    }

    public void setName(String value)
    {
        _Name = value;
    }

    public String getClasse()
    {
        return _Classe;
    }

    public void setClasse(String value)
    {
        _Classe = value;
    }

    public String getCodRisorsa()
    {
        return _CodRisorsa;
    }

    public void setCodRisorsa(String value)
    {
        _CodRisorsa = value;
    }

    public String getDescrTipoRisorsa()
    {
        return _DescrTipoRisorsa;
    }

    public void setDescrTipoRisorsa(String value)
    {
        _DescrTipoRisorsa = value;
    }

    public String getCodTipoRisorsa()
    {
        return _CodTipoRisorsa;
    }

    public void setCodTipoRisorsa(String value)
    {
        _CodTipoRisorsa = value;
    }

    public String getCodSistema()
    {
        return _CodSistema;
    }

    public void setCodSistema(String value)
    {
        _CodSistema = value;
    }

    /**
     * Each call creates a new handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public ContentHandlerEx getUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(this,context);
    }

    public Class getPrimaryInterfaceClass()
    {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Writes only the child content; this element's own attributes come from serializeAttributes.
     */
    public void serializeElements(XMLSerializer context) throws SAXException
    {
        if(_Properties != null)
        {
            // An Element implementation writes its own start and end tags inside childAsElements,
            // so no wrapper is added.
            if(_Properties instanceof Element)
            {
                context.childAsElements((XMLSerializable)_Properties);
            } else
            {
                // For a bare content object a Properties wrapper is opened, the child's attributes
                // are written, and endAttributes must close the attribute list before child
                // elements can follow.
                context.startElement("", "Properties");
                context.childAsAttributes((XMLSerializable)_Properties);
                context.endAttributes();
                context.childAsElements((XMLSerializable)_Properties);
                context.endElement();
            }
        }
    }

    /**
     * Emits each non-null attribute with an empty namespace, in the order descrTipoRisorsa,
     * classe, codTipoRisorsa, codRisorsa, codSistema, name, the same order goto0 searches when
     * reading.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException
    {
        if(_DescrTipoRisorsa != null)
        {
            context.startAttribute("", "descrTipoRisorsa");
            try
            {
                context.text(_DescrTipoRisorsa);
            }
            catch(Exception e)
            {
                // A failure while writing the text goes to the runtime's handler instead of
                // propagating directly; every attribute below repeats this pattern.
                Util.handlePrintConversionException(this, e, context);
            }
            // Reached after a handled failure too, so each startAttribute is matched by an
            // endAttribute.
            context.endAttribute();
        }
        if(_Classe != null)
        {
            context.startAttribute("", "classe");
            try
            {
                context.text(_Classe);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if(_CodTipoRisorsa != null)
        {
            context.startAttribute("", "codTipoRisorsa");
            try
            {
                context.text(_CodTipoRisorsa);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if(_CodRisorsa != null)
        {
            context.startAttribute("", "codRisorsa");
            try
            {
                context.text(_CodRisorsa);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if(_CodSistema != null)
        {
            context.startAttribute("", "codSistema");
            try
            {
                context.text(_CodSistema);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if(_Name != null)
        {
            context.startAttribute("", "name");
            try
            {
                context.text(_Name);
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeAttributeBodies(XMLSerializer context) throws SAXException
    {
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS over the same cache, so either method fills it
     * for the other.
     */
    public Class getPrimaryInterface()
    {
        return callerClass == null ? (callerClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.Caller")) : callerClass;
    }

    /**
     * Builds a new validator declaration on every call from the grammar SchemaDeserializer
     * returns; nothing is cached.
     */
    public DocumentDeclaration createRawValidator()
    {
        return new REDocumentDeclaration(SchemaDeserializer.deserialize(""));
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State 0 is the rest state; states 1, 3, 5, 7, 9 and 13 wait for an attribute's text and the
     * next even state for its end; 11 is inside Properties before its child, 12 after the child
     * returned.
     */
    public static class Unmarshaller extends ContentHandlerEx
    {

        /**
         * caller receives every parsed value and is what owner reports to the runtime.
         */
        public Unmarshaller(CallerImpl caller, UnmarshallingContext context)
        {
            super(context, "---------------");
            this.caller = caller;
        }

        protected UnmarshallableObject owner()
        {
            return caller;
        }

        /**
         * Handles only a Properties start tag in state 0 and a child start inside it in state 11;
         * anything else goes to the base class or the parent.
         */
        public void enterElement(String ___uri, String ___local, Attributes __atts) throws UnreportedException
        {
            switch(super.state)
            {
            case 11: // '\013'
                if("" == ___uri && "Property" == ___local)
                {
                    // Hands the child subtree to a new PropertiesImpl handler; when it finishes,
                    // leaveChild receives 12 and this handler resumes there.
                    caller._Properties = (PropertiesImpl)spawnChildFromEnterElement((propertiesImplClass == null ? (propertiesImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertiesImpl")) : propertiesImplClass), 12, ___uri, ___local, __atts);
                    return;
                }
                break;

            case 0: // '\0'
                if("" == ___uri && "Properties" == ___local)
                {
                    // Keeps the Properties element's attributes on the context while inside it;
                    // the matching popAttributes is in leaveElement state 12.
                    context.pushAttributes(__atts);
                    super.state = 11;
                    return;
                }
                // Any other element in the rest state ends this caller and goes back to the parent
                // handler.
                revertToParentFromEnterElement(___uri, ___local, __atts);
                return;
            }
            super.enterElement(___uri, ___local, __atts);
        }

        public void leaveElement(String ___uri, String ___local) throws UnreportedException
        {
            switch(super.state)
            {
            case 12: // '\f'
                if("" == ___uri && "Properties" == ___local)
                {
                    // Balances the pushAttributes from enterElement before goto0 looks for
                    // remaining caller attributes.
                    context.popAttributes();
                    goto0();
                    return;
                }
                break;

            case 0: // '\0'
                // In the rest state an end tag belongs to the enclosing element.
                revertToParentFromLeaveElement(___uri, ___local);
                return;

            case 11: // '\013'
                if("" == ___uri && "Properties" == ___local)
                {
                    // Properties closed before any child start tag, so the PropertiesImpl handler
                    // is created from the end tag itself and still returns through leaveChild with
                    // 12.
                    caller._Properties = (PropertiesImpl)spawnChildFromLeaveElement((propertiesImplClass == null ? (propertiesImplClass = loadClass("it.csi.coopdiag.engine.config.jaxbgen.coopdiag.impl.PropertiesImpl")) : propertiesImplClass), 12, ___uri, ___local);
                    return;
                }
                break;
            }
            super.leaveElement(___uri, ___local);
        }

        public void enterAttribute(String ___uri, String ___local) throws UnreportedException
        {
            switch(super.state)
            {
            // Each known attribute moves to its own text state: descrTipoRisorsa 1, codRisorsa 3,
            // name 5, classe 7, codSistema 9, codTipoRisorsa 13.
            case 0: // '\0'
                if("" == ___uri && "classe" == ___local)
                {
                    super.state = 7;
                    return;
                }
                if("" == ___uri && "codSistema" == ___local)
                {
                    super.state = 9;
                    return;
                }
                if("" == ___uri && "codRisorsa" == ___local)
                {
                    super.state = 3;
                    return;
                }
                if("" == ___uri && "name" == ___local)
                {
                    super.state = 5;
                    return;
                }
                if("" == ___uri && "descrTipoRisorsa" == ___local)
                {
                    super.state = 1;
                    return;
                }
                if("" == ___uri && "codTipoRisorsa" == ___local)
                {
                    super.state = 13;
                    return;
                }
                revertToParentFromEnterAttribute(___uri, ___local);
                return;
            }
            super.enterAttribute(___uri, ___local);
        }

        /**
         * Each even state accepts only the end of its own attribute, then goto0 returns to state 0
         * and starts the next unconsumed attribute.
         */
        public void leaveAttribute(String ___uri, String ___local) throws UnreportedException
        {
            switch(super.state)
            {
            case 8: // '\b'
                if("" == ___uri && "classe" == ___local)
                {
                    goto0();
                    return;
                }
                break;

            case 10: // '\n'
                if("" == ___uri && "codSistema" == ___local)
                {
                    goto0();
                    return;
                }
                break;

            case 0: // '\0'
                revertToParentFromLeaveAttribute(___uri, ___local);
                return;

            case 2: // '\002'
                if("" == ___uri && "descrTipoRisorsa" == ___local)
                {
                    goto0();
                    return;
                }
                break;

            case 4: // '\004'
                if("" == ___uri && "codRisorsa" == ___local)
                {
                    goto0();
                    return;
                }
                break;

            case 6: // '\006'
                if("" == ___uri && "name" == ___local)
                {
                    goto0();
                    return;
                }
                break;

            case 14: // '\016'
                if("" == ___uri && "codTipoRisorsa" == ___local)
                {
                    goto0();
                    return;
                }
                break;
            }
            // A mismatched name or unlisted state is left to the base class.
            super.leaveAttribute(___uri, ___local);
        }

        /**
         * Stores attribute text as-is with no type conversion, then moves to the matching end
         * state; RuntimeExceptions are reported through handleUnexpectedTextException.
         */
        public void text(String value) throws UnreportedException
        {
            try
            {
// The body runs once; break label0 only exists to leave both switch and loop for state 0.
label0:
                do
                {
                    switch(super.state)
                    {
                    case 7: // '\007'
                        try
                        {
                            caller._Classe = value;
                        }
                        catch(Exception e)
                        {
                            handleParseConversionException(e);
                        }
                        super.state = 8;
                        break;

                    case 9: // '\t'
                        try
                        {
                            caller._CodSistema = value;
                        }
                        catch(Exception e)
                        {
                            handleParseConversionException(e);
                        }
                        super.state = 10;
                        break;

                    case 3: // '\003'
                        try
                        {
                            caller._CodRisorsa = value;
                        }
                        catch(Exception e)
                        {
                            handleParseConversionException(e);
                        }
                        super.state = 4;
                        break;

                    case 5: // '\005'
                        try
                        {
                            caller._Name = value;
                        }
                        catch(Exception e)
                        {
                            handleParseConversionException(e);
                        }
                        super.state = 6;
                        break;

                    case 1: // '\001'
                        try
                        {
                            caller._DescrTipoRisorsa = value;
                        }
                        catch(Exception e)
                        {
                            handleParseConversionException(e);
                        }
                        super.state = 2;
                        break;

                    case 13: // '\r'
                        try
                        {
                            caller._CodTipoRisorsa = value;
                        }
                        catch(Exception e)
                        {
                            handleParseConversionException(e);
                        }
                        super.state = 14;
                        break;

                    // Text in the rest state is not this object's, so after the loop it is handed
                    // to the parent.
                    case 0: // '\0'
                        break label0;
                    }
                    // Listed states end here after their assignment; text in any other state is
                    // dropped.
                    return;
                } while(true);
                revertToParentFromText(value);
                return;
            }
            catch(RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Only 12, the state after a Properties child, is handled here; other values go to the
         * base class.
         */
        public void leaveChild(int nextState) throws UnreportedException
        {
            switch(nextState)
            {
            case 12: // '\f'
                super.state = 12;
                return;
            }
            super.leaveChild(nextState);
        }

        /**
         * Returns to state 0 and consumes at most one still-present attribute, searched in a fixed
         * order; since each leaveAttribute branch calls goto0 again, attributes are taken one
         * after another. Example: with classe and name present, classe is found first,
         * enterAttribute sets 7, text stores it and sets 8, leaveAttribute calls goto0, which
         * finds name and runs states 5 and 6, after which the last goto0 stays in 0.
         */
        private void goto0()
            throws UnreportedException
        {
            super.state = 0;
            // A negative index means the attribute is absent, so the search tries the next name.
            int idx = context.getAttribute("", "descrTipoRisorsa");
            if(idx >= 0)
            {
                context.consumeAttribute(idx);
                return;
            }
            idx = context.getAttribute("", "classe");
            if(idx >= 0)
            {
                context.consumeAttribute(idx);
                return;
            }
            idx = context.getAttribute("", "codTipoRisorsa");
            if(idx >= 0)
            {
                context.consumeAttribute(idx);
                return;
            }
            idx = context.getAttribute("", "codRisorsa");
            if(idx >= 0)
            {
                context.consumeAttribute(idx);
                return;
            }
            idx = context.getAttribute("", "codSistema");
            if(idx >= 0)
            {
                context.consumeAttribute(idx);
                return;
            }
            idx = context.getAttribute("", "name");
            if(idx >= 0)
            {
                context.consumeAttribute(idx);
                return;
            }
        }

        /**
         * Same conversion as the outer loadClass, used for the PropertiesImpl lookup.
         */
        static Class loadClass(String className)
        {
            try
            {
                return Class.forName(className);
            }
            catch(ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        /**
         * Target of every assignment in text and of the Properties child.
         */
        private final CallerImpl caller;
        /**
         * Lazily filled cache of the PropertiesImpl class, shared by enterElement and leaveElement
         * across all handler instances.
         */
        static Class propertiesImplClass;
    }

}
