/*
 * Tests LdapJndiCaller against an in-memory LDAP server started once for the whole class, holding
 * only the base entry dc=example,dc=com. It checks an existing base, a missing entry, a port with
 * no listener and a missing property.
 */
package it.csi.coopdiag.engine.plugin.ldap;

import static it.csi.coopdiag.TestConfig.NONE;
import static it.csi.coopdiag.TestConfig.caller;
import static org.junit.Assert.assertEquals;

import it.csi.coopdiag.api.Outcome;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

public class LdapJndiCallerTest {

  private static InMemoryDirectoryServer server;
  private static String url;

  @BeforeClass
  public static void startServer() throws Exception {
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
    // Port 0 on the loopback lets the system pick a free port. url is built from getListenPort
    // after startListening, because the port is only known then.
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", java.net.InetAddress.getLoopbackAddress(), 0, null));
    server = new InMemoryDirectoryServer(config);
    // Without this entry the base itself would not exist, and the OK case would fail just like the
    // missing-entry case.
    server.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
    server.startListening();
    url = "ldap://127.0.0.1:" + server.getListenPort();
  }

  @AfterClass
  public static void stopServer() {
    // Passing true also closes existing client connections.
    server.shutDown(true);
  }

  private static Outcome check(String providerUrl, String searchBase) throws Exception {
    LdapJndiCaller ldap = new LdapJndiCaller();
    // Uses JNDI's LDAP context factory with the given provider URL, and searchBase names the entry
    // that is looked up.
    ldap.configure(caller(LdapJndiCaller.class.getName(), "java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory",
        "java.naming.provider.url", providerUrl, "searchBase", searchBase));
    return ldap.selfCheck(NONE).getOutcome();
  }

  @Test
  public void anExistingBaseIsOk() throws Exception {
    Outcome out = check(url, "dc=example,dc=com");
    assertEquals(0, out.getStatus());
    assertEquals("Accesso al LDAP " + url + " OK ", out.getMessaggio());
  }

  @Test
  public void aMissingBaseEntryGivesKoWithTheMappedException() throws Exception {
    // A base under the existing root but with no entry of its own gives NameNotFoundException,
    // which is kept as the nested class.
    Outcome out = check(url, "ou=manca,dc=example,dc=com");
    assertEquals(2, out.getStatus());
    assertEquals("javax.naming.NameNotFoundException", out.getEccezione().getNestedExcClassName());
  }

  @Test
  public void aServerThatDoesNotAnswerGivesKo() throws Exception {
    // A socket is opened on a system-chosen port and closed at once, leaving a port with no
    // listener. The connection attempt is then refused and ends as CommunicationException.
    ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
    int port = socket.getLocalPort();
    socket.close();
    Outcome out = check("ldap://127.0.0.1:" + port, "dc=example,dc=com");
    assertEquals(2, out.getStatus());
    assertEquals("javax.naming.CommunicationException", out.getEccezione().getNestedExcClassName());
  }

  @Test
  public void aMissingPropertyIsAConfigurationError() throws Exception {
    LdapJndiCaller ldap = new LdapJndiCaller();
    // Giving only searchBase, without factory and URL, yields the configuration message instead of
    // a connection attempt.
    ldap.configure(caller(LdapJndiCaller.class.getName(), "searchBase", "dc=example,dc=com"));
    assertEquals("Problemi di configurazione-mancano parametri ", ldap.selfCheck(NONE).getOutcome().getMessaggio());
  }
}
