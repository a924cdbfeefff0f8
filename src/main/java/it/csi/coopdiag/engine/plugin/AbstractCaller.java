/*
 * Base for diagnostic plugins that check one resource. configure stores the Caller's properties,
 * builds the CalledResource from the Caller's codes and picks the exception mapper, while
 * subclasses supply selfCheck. The mapper starts as a DefaultExceptionMapper and is replaced by
 * the class named in the exceptionMapperClass property, which is then configured with the same
 * properties. If that class cannot be loaded or instantiated, the error is logged and stato is set
 * to 2 rather than failing configure, and subclasses read stato later. Log lines use whatever
 * context name is set when they run.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.Diagnostic;
import it.csi.coopdiag.api.ExceptionMapper;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.ResourceType;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.exceptionmapper.plugin.DefaultExceptionMapper;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.wrapper.CSIException;

public abstract class AbstractCaller implements DiagPlugin, Diagnostic {
    public AbstractCaller() {
        super();
    }

    protected Properties prop;
    protected Caller caller;
     /**
      * Property key naming the ExceptionMapper implementation to use instead of the default one.
      */
     static final String CONFIG_EXCEP_CLASS_PROP = "exceptionMapperClass";

    /* eccezione personale del plugin */
    protected ExceptionMapper mapper;

    /* risorsa che rappresenta il plugin di controllo */
    protected CalledResource callRes;

    /**
     * configurazione
     * @throws CSIException
     */
    public void configure(Caller caller) throws CSIException {

        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").
                debug(" [AbstractCaller::configure()] BEGIN. ");

        this.caller = caller;

        prop = caller.getProperties();

        // The resource identity comes only from the Caller's system, resource and resource-type
        // codes, so two Callers with equal codes describe the same resource.
        callRes = new CalledResource(caller.getCodSistema(),caller.getCodRisorsa(), new ResourceType(caller.getCodTipoRisorsa(),caller.getDescrTipoRisorsa()));

        // configurazione del default exception mapper.
        mapper = new DefaultExceptionMapper();
        // Reset on every call, so a later configure with a valid mapper class clears an error flag
        // left by an earlier call.
        stato = 0;

      String valueConfigClass = ConfigUtils.getProperty(prop, CONFIG_EXCEP_CLASS_PROP);

        // With no exceptionMapperClass property the DefaultExceptionMapper assigned above stays in
        // place. Otherwise the named class needs a public no-argument constructor and must
        // implement ExceptionMapper for the cast to succeed.
        if (null != valueConfigClass) {
            try {
                // istanzio ...
                mapper =
                        (ExceptionMapper) Class.forName(valueConfigClass).newInstance();
                // ... e configuro
                mapper.configure(prop);
            } catch (ClassNotFoundException ex) {

                LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").
                        warn(" [AbstractCaller::configure()] " +
                             "errore nell'istanziazione della classe ", ex);
                // On each of the three reflection failures the default mapper remains assigned,
                // and stato 2 marks the configuration as broken without aborting configure.
                stato = 2;
            } catch (IllegalAccessException ex) {

                LoggerUtil.getLogger(getAppContextName(),
                                     "COOP_DIAG").
                        warn(" [AbstractCaller::configure()] " + "errore di accesso ",
                             ex);
                stato = 2;
            } catch (InstantiationException ex) {

                LoggerUtil.getLogger(getAppContextName(),
                                     "COOP_DIAG").
                        warn(" [AbstractCaller::configure()] " +
                             "errore nell'istanziazione della classe ", ex);
                stato = 2;
            }
        }

        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").
                debug(" [AbstractCaller::configure()] END. ");

    }

    /**
     * @see it.csi.coopdiag.api.Diagnostic#selfCheck(it.csi.coopdiag.api.CalledResource[])
     * Metodo di richiamo della diagnostica che permette anche di verificare la presenza di
     * cicli nell'interrogazione di risorse diagnosticabili.
     * @param alreadyChecked[] la lista delle risorse gia' controllate.
     * @return InvocationNode albero di invocazioni.
     * @throws CSIException
     */
    abstract public InvocationNode selfCheck(
            CalledResource alreadyChecked[]) throws CSIException;

    /**
     * Null until setAppContextName is called; it is the context passed to every
     * LoggerUtil.getLogger call in this class.
     */
    protected String appName = null;

    /**
     * Impostazione del nome del contesto applicativo
     *
     * @param appContextName
     */
    public void setAppContextName(String appContextName) {
        this.appName = appContextName;
    }

    public String getAppContextName() {
        return (this.appName);
    }

    /**
     * Configuration state: 0 after configure succeeds and 2 when a configured class could not be
     * loaded or instantiated. MultiConfigCaller checks it before running any check.
     */
    protected int stato = 0;

    /**
     * Always true, so every subclass reports that it offers a self check.
     */
    public boolean hasSelfCheck() throws CSIException {

        return true;
    }

     /**
      * Printing a plugin shows its concrete subclass name rather than the abstract base.
      */
     public String toString() {
        return this.getClass().getName();
    }

}
