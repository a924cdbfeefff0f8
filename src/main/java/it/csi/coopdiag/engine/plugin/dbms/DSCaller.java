/*
 * Checks that a JDBC data source reached through JNDI can be used, by looking it up, opening a
 * connection and running a configured test query. configure reads the JNDI name, the optional
 * remote naming factory and provider URL, and the query, and sets stato to 2 when a required value
 * is missing. selfCheck either reports that configuration error at once, or calls initialize,
 * which gets a context from getInitialContext, stores the looked-up DataSource in the dataSource
 * field and closes the context. Each outcome, OK or KO, is wrapped in an InvocationNode timed from
 * before the check to after cleanup.
 */
package it.csi.coopdiag.engine.plugin.dbms;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.plugin.AbstractCaller;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.ConfigException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public class DSCaller extends AbstractCaller
{ 
  
  /* properties del plugin */
  
  static final String CONFIG_JNDI_PROP = "jndiName";
  /**
   * These two keys are the standard JNDI environment names, so the same strings serve both as
   * plugin property names and as keys in the environment passed to InitialContext.
   */
  static final String PROVIDER_URL_PROP = "java.naming.provider.url";
  static final String INITIAL_CONTEXT_FACTORY_PROP ="java.naming.factory.initial";
  static final String CONFIG_QUERY = "configQuery";

  /**
   * A null JNDI name or query marks the configuration invalid in configure, while a null factory
   * or provider URL only makes getInitialContext use the default naming environment.
   */
  protected String valueJndiProp;
  protected String valueProviderUrlProp;
  protected String valueInitialContextProp;
  protected String valueQuery;
  
  /* datasource di cui effettuare il self check */
  protected DataSource dataSource ;
  
 

  /**
   * Must run before selfCheck, because it fills the fields that selfCheck and getInitialContext
   * read. The JNDI name and the query are checked on their own, so when both are missing two
   * warnings are logged and stato ends at 2 either way.
   */
  public void configure(Caller callDef) throws CSIException
  {
  	super.configure(callDef);
    
    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::configure()] BEGIN. ");
   
    
    valueJndiProp = ConfigUtils.getProperty(prop, CONFIG_JNDI_PROP);
    
    valueProviderUrlProp = ConfigUtils.getProperty(prop, PROVIDER_URL_PROP);
    
    valueInitialContextProp = ConfigUtils.getProperty(prop, INITIAL_CONTEXT_FACTORY_PROP);
    
    valueQuery = ConfigUtils.getProperty(prop, CONFIG_QUERY);
    
    
    if(null == valueJndiProp)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [DSCaller::configure()] - "
      		        + "E' necessario specificare il jndi del data source da testare " );
      
      stato = 2;
    }
    
   
    
    if(null == valueQuery)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [DSCaller::configure()] - "
      		        + "E' necessario specificare la query di test " );
      
      stato = 2;
    }
    
    
    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::configure()] END. ");
    
  }

  /**
   * The calledResources argument is not read; the node's resource is taken from callRes.
   */
  public InvocationNode selfCheck(CalledResource[] calledResources) throws CSIException
  { 
    if (LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::selfCheck()] BEGIN. ");
    
   
    Connection conn = null;
    Statement stat = null;
    ResultSet rs = null;
    InvocationNode currIn = new InvocationNode();
    Outcome out =null;
    
    // The start time is taken before the configuration test, so even a configuration KO carries a
    // duration.
    currIn.setStartTime(System.currentTimeMillis());
    
    // With stato 2 no lookup or connection is tried, and the KO outcome wraps a ConfigException
    // inside a ResourceAccessException.
    if (stato == 2)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [DSCaller::selfCheck()] ." +
          "Problemi di configurazione-mancano parametri " );
      
      out = new Outcome(OutcomeStatusTypes.KO, "Problemi di configurazione-mancano parametri ", new ResourceAccessException("errore di configurazione", new ConfigException("errore di configurazione")));
    }
    else
    { 
      
      
    
      try
      {
        
        // A NamingException from the lookup is rethrown by initialize and reaches the
        // NamingException handler below; any other failure, such as the cast to DataSource,
        // reaches the generic Exception handler.
        initialize();

       
        // If dataSource is still null after initialize, no connection is attempted and the KO
        // outcome is built directly instead of through the mapper.
        if (null != dataSource)
        { 
          
          conn = dataSource.getConnection();
          
          stat = conn.createStatement();
          
          LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::selfCheck()] ." +
          		"Query da eseguire  : " + valueQuery);
          
          rs = stat.executeQuery(valueQuery);
          
          // This only moves the cursor to the first row and its result is not checked, so a query
          // that returns no rows still leads to an OK outcome.
          rs.next();
          
          LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug("[DSCaller::selfCheck()] "
          		    + "accesso DataSource  " +   valueJndiProp +  " ok ");
       
          out= new Outcome( OutcomeStatusTypes.OK,"Accesso al DataSource OK" ,null );
          
        }
        else
        { LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug("[DSCaller::selfCheck()] "
            + "Datasource  " +   valueJndiProp +  " \u00e8 null ");
      
          out = new Outcome(OutcomeStatusTypes.KO, "Problemi di accesso al DataSource : datasource null", 
        		  new ResourceAccessException("Problemi di accesso al DataSource  " + valueJndiProp + " : datasource null",null));
        }
      }
      catch(NamingException e)
      {
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[DSCaller::selfCheck()] "
        		+ "errore di naming ", e);
    
        out = new Outcome(OutcomeStatusTypes.KO, "Problemi di accesso al DataSource : Problemi di Naming", mapper.mapException(e));
      }
      catch(SQLException sqlException)
      {
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[DSCaller::selfCheck()] "
        		+ "errore ", sqlException);
       
        out = new Outcome(OutcomeStatusTypes.KO, "Problemi di accesso al DataSource " + valueJndiProp, mapper.mapException(sqlException));
      } 
      catch (Exception utilEx)
      { 
    
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[DSCaller::selfCheck()] "
        		+ "errore ", utilEx);
        
        out = new Outcome(OutcomeStatusTypes.KO, "Problemi di accesso al DataSource "
    	                       		       + valueJndiProp + " : Problemi di Naming", mapper.mapException(utilEx));
      }
      finally
      {
        // Closing goes in reverse order of opening, result set, then statement, then connection,
        // each in its own try, so one failing close neither skips the others nor changes the
        // outcome.
        try 
        {
          if (rs != null)
    	    rs.close();
        } 
        catch (SQLException ex) {
          ;
        }
      	try 
      	{
          if (stat != null) 
    	    stat.close();
        }	
        catch (SQLException ex) {
          ;
        }
     
        try 
        {
          if (conn != null) 
    	    conn.close();
        } 
        catch (SQLException ex) {
          ;
        }
    
      }
    
      
      
    }
    // Reached on every path, including the configuration error, and the stop time is taken after
    // cleanup.
    currIn.setResource(callRes);
    currIn.setOutcome(out);
    currIn.setStopTime(System.currentTimeMillis());
    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::selfCheck()] END. ");
    return currIn;
    
  }
  
  
  
  //-----------------------
  // PRIVATE METHODS
  //-----------------------
  
  private void initialize() throws Exception 
  {
    // The lookup result replaces the dataSource field on each call, so every check works on a
    // fresh lookup. Errors are logged here and rethrown unchanged, leaving the outcome to
    // selfCheck.
    if (LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::initialize()] BEGIN. ");
    
    
    
    Context initCtx = null;
    
    try 
    {
      initCtx = getInitialContext();
      
      dataSource = (DataSource) PortableRemoteObject
      		          .narrow(initCtx.lookup(valueJndiProp), DataSource.class);
    } 
    catch (NamingException e) 
    {
    	LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[DSCaller::initialize()] "
    		+ "errore ", e);
    	
    	throw e;
    } 
    catch (Exception e)
    {
    	LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[DSCaller::initialize()] "
    		+ "errore ", e);
    	
      throw e;
    } 
    finally 
    {
      // The context is closed on every path once the lookup is done, while the DataSource it
      // returned stays in use afterwards; a failing close is ignored.
      if (initCtx != null) 
      {
        try 
        { 
          initCtx.close(); 
        }
        catch (NamingException ex) {
          ;
        }
      }
    }  
    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::initialize()] END. ");
  }
  
  /**
   * The remote settings are used only when both the factory and the provider URL are set. With
   * just one of them, for example a URL but no factory, the Properties stay empty and
   * InitialContext falls back to its default environment.
   */
  private Context getInitialContext()
    throws NamingException 
  {
    if (LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::getInitialContext()] BEGIN. ");
    
    Properties properties = null;
    try{
      properties = new Properties();
      if(null != valueInitialContextProp && null != valueProviderUrlProp )
      {
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::getInitialContext()] " +
    			"caricamento parametri per lookup remota. ");
    
        properties.put(INITIAL_CONTEXT_FACTORY_PROP, valueInitialContextProp);
        properties.put(PROVIDER_URL_PROP , valueProviderUrlProp);
      }
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [DSCaller::getInitialContext()] END. ");
      return new InitialContext(properties);
    } 
    catch (NamingException e)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[DSCaller::getInitialContext()] "
      		+ "errore ", e);
      throw e;
    }
    
  }
   
}
