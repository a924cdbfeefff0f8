/*
 * Checks that an LDAP directory is reachable through JNDI. configure reads the search base,
 * provider URL and initial context factory from the caller properties; if any is missing it sets
 * stato to 2 instead of throwing. selfCheck then either reports that configuration error as KO, or
 * opens a directory context and searches the base entry, recording OK or KO with start and stop
 * times in one InvocationNode. configure must run before selfCheck, which relies on the three
 * fields and stato set there.
 */
package it.csi.coopdiag.engine.plugin.ldap;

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

import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

public class LdapJndiCaller extends AbstractCaller {
	/**
	 * Configuration key for the DN whose entry selfCheck searches.
	 */
	final static String CONFIG_SEARCH_BASE_PROP = "searchBase";
	/**
	 * This key and the next are the standard JNDI environment names, so the same strings serve as
	 * caller configuration keys and match Context.PROVIDER_URL and
	 * Context.INITIAL_CONTEXT_FACTORY.
	 */
	final static String PROVIDER_URL_PROP = "java.naming.provider.url";
	final static String INITIAL_CONTEXT_FACTORY_PROP = "java.naming.factory.initial";

	protected String valueSearchBaseProp;
	protected String valueProviderUrlProp;
	protected String valueInitialContextProp;

	public LdapJndiCaller() {
	}



	/**
	 * A missing value does not throw: it only marks stato 2, so the problem surfaces later as a KO
	 * outcome from selfCheck.
	 */
	public void configure(Caller callerParam) throws CSIException {
		super.configure(callerParam);
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::configure()] BEGIN. ");

		valueSearchBaseProp = ConfigUtils.getProperty(prop, CONFIG_SEARCH_BASE_PROP);
		valueProviderUrlProp = ConfigUtils.getProperty(prop, PROVIDER_URL_PROP);
		valueInitialContextProp = ConfigUtils.getProperty(prop, INITIAL_CONTEXT_FACTORY_PROP);

		//ctrl presenza required
		if ( (null == valueSearchBaseProp)
				|| (null == valueProviderUrlProp)
				|| (null == valueInitialContextProp)
		)
		{
			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [LdapJndiCaller::configure()] - manacno le configurazioni obbligatorie ");
			// 2 is the value selfCheck tests to skip the connection and report a configuration
			// error.
			stato = 2;
		}
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::configure()] END. ");
	}


	public InvocationNode selfCheck(CalledResource[] alreadyChecked) throws CSIException {
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::selfcheck()] BEGIN. ");
		DirContext ldapCtx = null;
		InvocationNode currIn = new InvocationNode();
		Outcome out = null;
		// The start time is taken before branching, so the configuration-error path is timed as
		// well.
		currIn.setStartTime(System.currentTimeMillis());
		if (stato==2)
		{
			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [LdapJndiCaller::selfCheck()] .Problemi di configurazione-mancano parametri ");
			// The ConfigException is wrapped in a ResourceAccessException, so this KO outcome
			// carries an exception just as the connection-failure path does.
			out = new Outcome(OutcomeStatusTypes.KO,"Problemi di configurazione-mancano parametri " , new ResourceAccessException("errore di configurazione",new ConfigException("errore di configurazione")));
		}
		else
		{
			try
			{
				//bind e ricerca sulla base configurata
				ldapCtx = getInitialContext();
				SearchControls constraints = new SearchControls();
				// OBJECT_SCOPE limits the search to the base entry itself, and the filter matches
				// any objectclass, so the probe checks only that the base can be reached and read;
				// any failure arrives as a NamingException.
				constraints.setSearchScope(SearchControls.OBJECT_SCOPE);
				// Only whether the search throws matters, so the result enumeration is closed at
				// once without being read.
				ldapCtx.search( valueSearchBaseProp, "(objectclass=*)",constraints).close();
				out = new Outcome(OutcomeStatusTypes.OK,"Accesso al LDAP " + valueProviderUrlProp + " OK ", null );
				LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::selfCheck()] bind su ldap OK. ");
			}
			catch (NamingException ex)
			{
				LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[LdapJndiCaller::selfCheck()] errore " , ex );
				// mapper converts the naming error into the exception stored in the KO outcome.
				out = new Outcome(OutcomeStatusTypes.KO,"Accesso al LDAP " + valueProviderUrlProp + " KO  "	, mapper.mapException(ex) );
			}
			finally
			{
				//chiusura conn ldap
				if(ldapCtx!=null) {
					// A failure while closing is only logged, so the outcome already chosen above
					// stays as it is.
					try
					{
						LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug("[LdapJndiCaller::selfCheck] - chiusura connessione jndi con LDAP..");
						ldapCtx.close();
						LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug("[LdapJndiCaller::selfCheck] - connessione jndi chiusa");
					} catch (NamingException ex)
					{
						LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[LdapJndiCaller::selfCheck] - errore durante la chiusura connessione jndi con LDAP:" + ex,ex );
					}
				}
			}
		}
		// The resource and outcome are set after both branches, so the configuration-error and
		// connection paths return the same kind of node.
		currIn.setResource(callRes);
		currIn.setOutcome(out);
		currIn.setStopTime(System.currentTimeMillis());
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::selfCheck()] END. ");
		return currIn;
	}

	//===================================
	// PRIVATE
	//===================================

	private DirContext getInitialContext() throws NamingException {
		LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::getInitialContext()] BEGIN. ");
		Properties properties = null;
		try {
			properties = new Properties();
			properties.put(Context.INITIAL_CONTEXT_FACTORY, valueInitialContextProp);
			properties.put(Context.PROVIDER_URL, valueProviderUrlProp);
			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [LdapJndiCaller::getInitialContext()] END. ");
			return new InitialDirContext(properties);
		} catch(NamingException e) {
			LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error("[LdapJndiCaller::configure()] errore " , e );
			e.printStackTrace();
			throw e;
		}
	}

	public void setAppContextName(String appName)
	{
		this.appName=appName;
	}


	public String getAppContextName()
	{
		return this.appName;
	}
}
