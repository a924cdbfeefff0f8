/*
 * Starts one embedded Jetty server for the whole class, writes a services list and an override
 * descriptor into a temporary folder, then sends HTTP GETs to the monitor servlet and looks for
 * fragments of the returned HTML. deploy must finish before any test runs, because the tests read
 * base, which it sets; undeploy stops the server after the last test. All tests share that single
 * server.
 */
package it.csi.coopdiag.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Deploys the web application of src/main/webapp in an embedded Jetty on a free port; an override
 * descriptor points the services list at a file (a name with ':') that adds a failing service.
 */
public class MonitorServletTest {

  /**
   * As a class rule, the folder exists before deploy runs and is removed only after undeploy, so
   * the files written in deploy last for every test.
   */
  @ClassRule
  public static TemporaryFolder dir = new TemporaryFolder();

  private static Server server;
  /**
   * Set once in deploy after the port is known; get puts it in front of every query.
   */
  private static String base;

  private static File write(String name, String text) throws Exception {
    File f = new File(dir.getRoot(), name);
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return f;
  }

  @BeforeClass
  public static void deploy() throws Exception {
    // The keys are the servicename values the tests ask for, and check_all is expected to show all
    // three of them.
    File services = write("servizi:test.properties",
        "servizio=/servizio-pa/pd.xml\ncontrollo=/servizio-pa/pd-controllo.xml\nrotto=/pd/rotto.xml\n");
    File override = write("override-web.xml", "<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
        + "<servlet><servlet-name>monitor</servlet-name><init-param><param-name>factory.config.resource</param-name>"
        + "<param-value>" + services.getPath() + "</param-value></init-param></servlet></web-app>");
    // Port 0 lets the operating system choose a free port; the port actually bound is read from
    // the first connector once the server has started.
    server = new Server(0);
    WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
    webapp.setOverrideDescriptor(override.getPath());
    // Parent-first class loading lets the web application load the classes and resources of the
    // test classpath.
    webapp.setParentLoaderPriority(true);
    server.setHandler(webapp);
    server.start();
    base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/monitor";
  }

  @AfterClass
  public static void undeploy() throws Exception {
    server.stop();
  }

  private static String get(String query) throws Exception {
    InputStream in = new URL(base + query).openStream();
    // The \A delimiter makes next() return the whole stream as one token; an empty body would make
    // it throw NoSuchElementException.
    String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    in.close();
    return page;
  }

  @Test
  public void checkRendersTheTreeOfTheService() throws Exception {
    String page = get("?action=check&servicename=servizio");
    assertTrue(page.contains("Report check diagnostico su PA servizio</h1>"));
    assertTrue(page.contains("<b>SERVIZIO / pom</b> (File System)"));
    assertTrue(page.contains("green_circle</span> Risorsa richiamata correttamente: Accesso File System OK con permessi r"));
    assertTrue(page.contains("Accesso PA ok richiamato gi\u00e0 altre volte"));
    // DOTALL lets the start and end times appear anywhere in a multi-line page; the date has the
    // form dd/dd/dddd.
    assertTrue(page.matches("(?s).*inizio: \\d\\d/\\d\\d/\\d{4} [\\d:]+ &mdash; fine: .*"));
  }

  @Test
  public void aFailedNodeShowsItsExceptionBlock() throws Exception {
    String page = get("?action=check&servicename=rotto");
    assertTrue(page.contains("yellow_circle</span> Richiamo di almeno un supplier della risorsa fallito"));
    assertTrue(page.contains("red_circle</span> Richiamo della risorsa fallito: File System KO"));
    assertTrue(page.contains("eccezione annidata: java.io.FileNotFoundException: target/test-classes/fs/non-esiste.txt"));
    assertTrue(page.contains("<pre>java.io.FileNotFoundException"));
  }

  @Test
  public void checkAllRendersEveryListedService() throws Exception {
    String page = get("?action=check_all");
    assertTrue(page.contains("su PA servizio</h1>"));
    assertTrue(page.contains("su PA rotto</h1>"));
    assertTrue(page.contains("Il servizio controllo non \u00e8 testabile"));
  }

  @Test
  public void unknownServicesAndBadRequests() throws Exception {
    assertTrue(get("?action=check&servicename=ignoto")
        .contains("La configurazione del servizio ignoto non \u00e8 stata trovata"));
    // %3Cb%3Ex arrives as <b>x, and the page must echo it HTML-escaped.
    assertTrue(get("?action=check&servicename=%3Cb%3Ex").contains("del servizio &lt;b&gt;x non"));
    String usage = get("");
    assertTrue(usage.contains("Indicare action(=check o check_all)"));
    // A blank action, an unknown action and check without servicename must each return exactly the
    // page that no parameters give.
    assertEquals(usage, get("?action="));
    assertEquals(usage, get("?action=altro"));
    assertEquals(usage, get("?action=check"));
  }
}
