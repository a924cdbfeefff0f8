/*
 * Checks a list of sub-resources as one diagnostic. A MultiCallerConfigProvider, chosen by the
 * configProviderClass property, returns one Caller per resource, and selfCheck instantiates,
 * configures and runs the plugin class that each Caller names. Every run goes through
 * selfCheckWithTimeout, which either calls the plugin directly or runs it on a TimedOutCheckThread
 * and waits up to the resolved timeout. The child nodes are collected under one parent node, whose
 * outcome becomes KO_SUPPLIER when any child is not OK. The set of resources already checked grows
 * after each child and is passed to the next plugin, so later plugins see the subtrees of earlier
 * ones. configure must run before selfCheck.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.api.ResourceType;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.coopdiag.utils.TreeUtils;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.ConfigException;
import it.csi.csi.wrapper.UnrecoverableException;

public class MultiConfigCaller  extends AbstractCaller{
     static final String CONFIG_PROVIDER_CLASS_PROP = "configProviderClass";
     static final String CHECK_TIMEOUT_PROP = "checkTimeout";

    /* oggetto per reperire i dettagli di configurazione */
    protected MultiCallerConfigProvider multiConfigProvider;
    /**
     * Timeout in milliseconds for each child check. It is 10000 unless checkTimeout overrides it,
     * and -1 means no limit unless a child's own checkTimeout is set.
     */
    int globalTimeout = 10000;

    public void configure(Caller caller) throws CSIException {
        // Runs first because it resets stato to 0. Provider errors below then set stato to 2, so a
        // failed mapper class and a failed provider class both end up as stato 2.
        super.configure(caller);

        LoggerUtil.getLogger(getAppContextName(),
                             "COOP_DIAG").
                debug(" [MultiConfigCaller::selfCheck()] BEGIN. ");

        // With no configProviderClass no provider is created; XMLConfigCaller sets its own.
        String valueConfigClass = ConfigUtils.getProperty(super.prop, CONFIG_PROVIDER_CLASS_PROP);

        if (null != valueConfigClass) {
        try {
            // istanzio ...
            multiConfigProvider =
                    (MultiCallerConfigProvider) Class.forName(valueConfigClass).newInstance();

        } catch (ClassNotFoundException ex) {

            LoggerUtil.getLogger(getAppContextName(),
                                 "COOP_DIAG").
                    error(" [MultiConfigCaller::configure()] " +
                          "errore nell'istanziazione della classe ", ex);
            // The provider stays null in this case, and stato 2 makes selfCheck return a KO
            // outcome without ever calling it.
            super.stato = 2;
        } catch (IllegalAccessException ex) {

            LoggerUtil.getLogger(getAppContextName(),
                                 "COOP_DIAG").
                    error(" [MultiConfigCaller::configure()] " +
                          "errore di accesso ",
                          ex);
            super.stato = 2;
        } catch (InstantiationException ex) {

            LoggerUtil.getLogger(getAppContextName(),
                                 "COOP_DIAG").
                    error(" [MultiConfigCaller::configure()] " +
                          "errore nell'istanziazione della classe ", ex);
            super.stato = 2;
        }
        }
        
        // timeout globale per il richiamo delle risorse interne;
        // quello definito nel singolo plugin ha priorita'
        globalTimeout = ConfigUtils.parseIntProperty(caller.getProperties(),CHECK_TIMEOUT_PROP,globalTimeout);
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [MultiConfigCaller::configure()] "+
                               "timeout globale:"+globalTimeout);

        LoggerUtil.getLogger(getAppContextName(),
                             "COOP_DIAG").
                debug(" [MultiConfigCaller::configure()] END. ");

    }

    /**
     * @see it.csi.coopdiag.api.Diagnostic#selfCheck(it.csi.coopdiag.api.CalledResource[])
     */
    public InvocationNode selfCheck(CalledResource alreadyChecked[]) throws CSIException {

        org.apache.log4j.Logger logger = LoggerUtil.getLogger(getAppContextName(),
                                                              "COOP_DIAG");

        logger.debug(" [MultiConfigCaller::selfCheck()] BEGIN. ");

        // Stays null when the provider returns no callers, so the parent node then gets no
        // children.
        InvocationNode[] childs = null;

        // Parent node for the whole run. It carries the aggregate outcome and, as its children,
        // one node per Caller in provider order.
        InvocationNode dummyIn = new InvocationNode();
        // Aggregate outcome. It is changed only when configuration failed or some child is not OK,
        // so with every child OK it keeps its freshly constructed state.
        Outcome out = new Outcome();
        Caller[] caller = null;

        // stato 2 short-circuits the run: the provider is not called, no children are created, and
        // the parent gets no start time, only the stop time set below.
        if (super.stato == 2) {
            logger.warn(" [MultiConfigCaller::selfCheck()] : Problemi di configurazione-mancano parametri");
            out = new Outcome(OutcomeStatusTypes.KO,
                              "Problemi di configurazione-mancano parametri ",
                              new ResourceAccessException("errore di configurazione",
                                                          new ConfigException("errore di configurazione")));
        } else {
            //chiamata al provider della configurazione

            caller = this.multiConfigProvider.getCallerConfigs(super.prop);
            //tempo di produzione dell'outcome generale

            dummyIn.setStartTime(System.currentTimeMillis());
            // A null or empty Caller array leaves the parent with the untouched outcome and no
            // children.
            if (null == caller || caller.length == 0) {
                //esiti non disponibili
            } else {
                // Indexes match the Caller array, so childs[i] is the node for caller[i].
                childs = new InvocationNode[caller.length];

                logger.info(
                    "[MultiConfigCaller::selfCheck] - ci sono " + caller.length + " risorse da testare.");
                logger.info(
                    "[MultiConfigCaller::selfCheck] - verra' utilizzato il timeout di "+globalTimeout+"ms (se non ridefinito nei singoli plugin)");

                for (int i = 0; i < caller.length; i++) {
                    logger.info("[MultiConfigCaller::selfCheck] - check risorsa #"+i);

                    DiagPlugin plugin = null;

                    InvocationNode currIn = null;
                    String classeDaIstanziare = caller[i].getClasse();

                    // Creates a new plugin instance for each Caller. The class needs a public
                    // no-argument constructor and must implement DiagPlugin. The context name is
                    // set before configure so that the plugin's configure logs already use it.
                    try {
                        plugin =
(DiagPlugin)Class.forName(classeDaIstanziare).newInstance();
                        plugin.setAppContextName(super.appName);
                        
						plugin.configure(caller[i]);

                    } catch (ClassNotFoundException ex) {
                        LoggerUtil.getLogger(getAppContextName(),
                                             "COOP_DIAG").
                                error(" [MultiConfigCaller::selfCheck()] " +
                                      "errore nell'istanziazione della classe ",
                                      ex);
                        // Any failure to create a child plugin aborts the whole selfCheck with a
                        // ConfigException, and nodes for resources already checked are not
                        // returned.
                        throw new ConfigException(ex.getMessage());
                    } catch (IllegalAccessException ex) {
                        LoggerUtil.getLogger(getAppContextName(),
                                             "COOP_DIAG").
                                error(" [MultiConfigCaller::selfCheck()] " +
                                      "errore di accesso ",
                                      ex);
                        throw new ConfigException(ex.getMessage());
                    } catch (InstantiationException ex) {
                        LoggerUtil.getLogger(getAppContextName(),
                                             "COOP_DIAG").
                                error(" [MultiConfigCaller::selfCheck()] " +
                                      "errore nell'istanziazione della classe ",
                                      ex);
                        throw new ConfigException(ex.getMessage());
                    }

                    logger.info("[MultiConfigCaller::selfCheck] -- estremi risorsa:"+caller[i].getCodSistema()+"."+caller[i].getCodRisorsa()+":"+caller[i].getCodTipoRisorsa());
                    logger.info("[MultiConfigCaller::selfCheck] -- plugin di check:"+plugin.getClass());
                    logger.info("[MultiConfigCaller::selfCheck] -- inizio check...");

                    // Exceptions thrown by the child check also end the loop. Otherwise a node
                    // comes back, and on timeout it is a synthetic KO node.
                    currIn = this.selfCheckWithTimeout(alreadyChecked,plugin,caller[i],globalTimeout);                            
                    
                    CalledResource calledResource  = null;
                    //se il plugin non ha impostato la risorsa, la si ricava dalla configurazione
                    if(currIn.getResource() == null)
                        calledResource = new CalledResource(caller[i].getCodSistema(),caller[i].getCodRisorsa(), new ResourceType(caller[i].getCodTipoRisorsa(),caller[i].getDescrTipoRisorsa()));                    
                    else
                        calledResource = currIn.getResource();
                    // A timed-out node has no resource, so it is always filled from the Caller's
                    // codes here. The resource is set before the node is passed to
                    // TreeUtils.addResourceSubtree, whose returned array replaces alreadyChecked
                    // for the following children.
                    currIn.setResource(calledResource);
                    
                    //aggiunta sottoalbero corrente
                    alreadyChecked = TreeUtils.addResourceSubtree(currIn,alreadyChecked);
                    
                    // Any non-OK child lowers the aggregate to KO_SUPPLIER, whatever the child's
                    // own status. For example, children OK, KO, OK give a parent with status
                    // KO_SUPPLIER and three children.
                    if (currIn.getOutcome().getStatus() != OutcomeStatusTypes.OK) {
                        out.setStatus(OutcomeStatusTypes.KO_SUPPLIER);
                        out.setMessaggio(OutcomeStatusTypes.
                                         getStatusDescr(out.getStatus()));
                    }
                    childs[i] = currIn;

                    logger.info("[MultiConfigCaller::selfCheck] -- check terminato. esito: "+OutcomeStatusTypes.getStatusDescr(currIn.getOutcome().getStatus()));
                    if (currIn.getOutcome().getStatus() != OutcomeStatusTypes.OK) {
                        logger.info("[MultiConfigCaller::selfCheck] - eccezione:"+currIn.getOutcome().getEccezione());
                        logger.info("[MultiConfigCaller::selfCheck] - messaggio di errore:"+currIn.getOutcome().getMessaggio());
                    }
                }
                //e infine il link con i nodi figli

                dummyIn.setChilds(childs);

            }
        }

        // Runs in every branch, including the stato 2 case, where the KO outcome built above is
        // attached.
        dummyIn.setOutcome(out);
        //tempo di produzione dell'outcome generale

        dummyIn.setStopTime(System.currentTimeMillis());

        logger.info("[MultiConfigCaller::selfCheck] - check di tutte le risorse terminato.");
        logger.info("[MultiConfigCaller::selfCheck] - esito complessivo:"+OutcomeStatusTypes.getStatusDescr(out.getStatus()));

        LoggerUtil.getLogger(getAppContextName(),
                             "COOP_DIAG").
                debug(" [MultiConfigCaller::selfCheck()] END. ");

        return dummyIn;

    }
    
    /**
     * Resolves the effective timeout for one plugin and runs its check under that timeout. A check
     * that is too slow becomes a KO node instead of an exception, while a check that fails
     * propagates its exception.
     */
    protected InvocationNode selfCheckWithTimeout(CalledResource alreadyChecked[],DiagPlugin plugin,Caller pluginConfig,int globalTimeout) throws CSIException {
        org.apache.log4j.Logger logger = LoggerUtil.getLogger(getAppContextName(),
                                                              "COOP_DIAG");
        logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - BEGIN");
        //il timeout del plugin, se diverso da -1, prevale su quello generale;
        //se il timeout risultante e' -1, ricorro al metodo senza timeout
        int timeout = globalTimeout;
        // Worked cases: with global 10000 and plugin checkTimeout 3000 the timeout is 3000. With
        // the plugin value absent it is 10000. With the plugin value -1 it stays 10000. With
        // global -1 and the plugin value absent it is -1.
        int localTimeout = ConfigUtils.parseIntProperty(pluginConfig.getProperties(),CHECK_TIMEOUT_PROP,globalTimeout);
        if (localTimeout != -1) {
            timeout = localTimeout;
        }
        // -1 runs the check on the calling thread with no limit, and its exceptions propagate
        // unchanged.
        if (timeout == -1) {
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - check risorsa senza timeout...");
            InvocationNode in=plugin.selfCheck(alreadyChecked);
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - END");
            return in;
        }
        
        //usa il timeout=timeout
        logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - check risorsa in thread separato (con timeout="+timeout+")...");
        // The worker gets the same alreadyChecked array, and the check runs concurrently while
        // this thread waits.
        TimedOutCheckThread thread = new TimedOutCheckThread(alreadyChecked,plugin);
        thread.start();
        // Start of the wait, used as the start time of a timed-out node.
        long start = System.currentTimeMillis();
        try {
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - waiting...");
            // A resolved timeout of 0 reaches join(0), which waits with no limit.
            thread.join(timeout);
        }
        catch (InterruptedException intexc) {
            // The interrupt flag is restored for the caller; the result is then judged from the
            // thread's state at that moment.
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - thread interrotto... (ignoro)");
            Thread.currentThread().interrupt();
        }
        //controllo stato esecuzione JOIN. @see: JavaDoc java.lang.Thread
        if (thread.isRunning() == false) {
            //thread.isRunning()==false ==> success OR exception
            InvocationNode threadRes = thread.getHandledResult();
            // running is false only after run() has stored its result or exception, so both reads
            // here see the final values.
            Exception threadExc = thread.getUnhandledException();
            //approfondisco la condizione
            if (threadRes != null) {
                //threadRes != null ==> success
                logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - il check e' terminato e il plugin ha fornito un esito.");
                logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - END");
                // The stop time is overwritten with the moment the wait ended, whatever the plugin
                // set.
                threadRes.setStopTime(System.currentTimeMillis());
                return threadRes;
            }
            else {
                if (threadExc != null) {
                    //threadExc != null ==> exception
                    thread = null;
                    logger.error("[MultiConfigCaller::selfCheckWithTimeout] - il check e' terminato ma il plugin non e'stato in grado di fornire un esito. Eccezione:"+threadExc);
                    // A CSIException or any of its subclasses is rethrown as is. Any other
                    // exception, including an unchecked one, is wrapped in an
                    // UnrecoverableException that keeps it as the cause.
                    if (CSIException.class.isAssignableFrom(threadExc.getClass())) {
                        throw (CSIException)threadExc;
                    }
                    else {
                        throw new UnrecoverableException("Eccezione non gestita nel richiamo della diagnostica:"+threadExc,threadExc);
                    }
                }
                else {
                    //nessun esito e nessuna eccezione
                    thread = null;
                    logger.error("[MultiConfigCaller::selfCheckWithTimeout] - Eccezione non gestita nel richiamo della diagnostica: no result and no exception...");
                    // Reached when the thread ended without storing a result or an exception,
                    // such as when the plugin returned null.
                    throw new UnrecoverableException("Eccezione non gestita nel richiamo della diagnostica: no result and no exception...");
                }
            }
        }
        else {
            //timeout scaduto!
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - La risorsa non ha risposto nel tempo massimo definito ("+timeout+"");
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - interruzione forzata Thread");
            // interrupt only asks the worker to stop. A plugin that does not react to interruption
            // keeps running while the timed-out node is returned.
            try {
                //forzo l'interruzione
                thread.interrupt();
            }
            catch (Throwable th) {
                logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - problema nell'interruzione del thread:"+th+", ignoro...");
            }
            // Synthetic KO node with no children and no resource; selfCheck later fills the
            // resource from the Caller. It spans from the start of the wait to now.
            InvocationNode timedOutIN = new InvocationNode();
            timedOutIN.setChilds(null);
            timedOutIN.setResource(null);
            timedOutIN.setStartTime(start);
            timedOutIN.setStopTime(System.currentTimeMillis());
            ResourceAccessException timedOutExc  = new ResourceAccessException("La risorsa non ha risposto nel tempo massimo definito ("+timeout+"");
            Outcome timedOutOutcome =  new Outcome(OutcomeStatusTypes.KO,"Errore di accesso alla risorsa",timedOutExc);
            timedOutIN.setOutcome(timedOutOutcome);
            logger.debug("[MultiConfigCaller::selfCheckWithTimeout] - END");
            thread = null;
            return timedOutIN;
        }
        
    }
    
    /**
     * Thread che effettua il check invocando il piu' classico selfCheck() e ricorda se ha terminato o meno
     */
    static class TimedOutCheckThread extends Thread {
        DiagPlugin plugin;
        CalledResource alreadyChecked[];
        Exception unhandledException;
        InvocationNode handledResult;
        /**
         * Set to true in the constructor, before start, so a check of the flag made before run
         * begins never mistakes a pending check for a finished one.
         */
        boolean running;
        
        /**
         * Every accessor is synchronized on the thread object, so values written by the worker are
         * visible to the waiting thread when it reads them.
         */
        public synchronized boolean isRunning() {
            return running;
        }
        
        public synchronized void setRunning(boolean running) {
            this.running = running;
        }
        
        public synchronized InvocationNode getHandledResult() {
            return handledResult;
        }
        
        public synchronized Exception getUnhandledException() {
            return unhandledException;
        }
        
        public synchronized void setHandledResult(InvocationNode hr) {
            handledResult=hr;
        }
        
        public synchronized void setUnhandledException(Exception ex) {
            unhandledException = ex;
        }
        
        public TimedOutCheckThread(CalledResource alreadyChecked[],DiagPlugin plugin) {
            running=true;
            this.plugin=plugin;
            this.alreadyChecked=alreadyChecked;
        }
        
        /**
         * These overrides only delegate to Thread and add no behaviour.
         */
        public void destroy() {
            super.destroy();
        }
        
     
        public void interrupt() {
            super.interrupt();
        }
        

        public boolean isInterrupted() {
            return super.isInterrupted();
        }
        

        public void run() {
            try {
                // An unchecked exception is stored too, and the caller wraps it.
                setHandledResult(plugin.selfCheck(alreadyChecked));
            }
            catch (Exception e) {
                // At most one of result and exception is stored per run. If selfCheck returns
                // null, neither is stored.
                setUnhandledException(e);
            }
            // Not in a finally block: an Error thrown by selfCheck leaves running true and the
            // caller reports a timeout.
            setRunning(false);
        }
        
        public synchronized void start() {
            super.start();
        }
        
    }

}
