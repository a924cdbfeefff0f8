/*
 * Tests MultiConfigCaller by configuring it with XMLCallerConfigProvider over a classpath XML
 * plugin list and calling selfCheck with no resource already checked. Assertions read the returned
 * tree: the root status (0 when all pass, 1 when a child fails, 2 on a configuration problem), the
 * order of the children and nested subtrees. Depending on where a configuration fault arises,
 * configure either throws ConfigException or the root comes back KO.
 */
package it.csi.coopdiag.engine.plugin;

import static it.csi.coopdiag.TestConfig.NONE;
import static it.csi.coopdiag.TestConfig.caller;
import static it.csi.coopdiag.TestConfig.xmlEngine;
import static org.junit.Assert.assertEquals;

import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.csi.wrapper.ConfigException;

import org.junit.Test;

public class MultiConfigCallerTest {

  private static InvocationNode run(String configXml) throws Exception {
    return run(xmlEngine(configXml));
  }

  /**
   * configure must run before selfCheck. NONE is an empty array, so no resource counts as already
   * checked.
   */
  private static InvocationNode run(Caller config) throws Exception {
    MultiConfigCaller engine = new MultiConfigCaller();
    engine.configure(config);
    return engine.selfCheck(NONE);
  }

  @Test
  public void runsEveryCallerOfTheXmlInOrder() throws Exception {
    InvocationNode root = run("/engine-ok.xml");
    assertEquals(0, root.getOutcome().getStatus());
    assertEquals(2, root.getChilds().length);
    assertEquals("disco-r", root.getChilds()[0].getResource().getCodRisorsa());
    assertEquals("disco-rw", root.getChilds()[1].getResource().getCodRisorsa());
    assertEquals(0, root.getChilds()[1].getOutcome().getStatus());
  }

  @Test
  public void aFailingOrTimedOutPluginMakesTheRootKoSupplierAndTheOthersStillRun() throws Exception {
    InvocationNode root = run("/engine-ko.xml");
    assertEquals(1, root.getOutcome().getStatus());
    // Children keep the order of the XML. The KO of the first two does not stop the third from
    // returning 0, and the root turns 1 rather than 2.
    InvocationNode[] childs = root.getChilds();
    assertEquals(3, childs.length);
    assertEquals(2, childs[0].getOutcome().getStatus());
    assertEquals("Errore di accesso alla risorsa", childs[0].getOutcome().getMessaggio());
    assertEquals("lento", childs[0].getResource().getCodRisorsa());
    assertEquals(2, childs[1].getOutcome().getStatus());
    assertEquals(0, childs[2].getOutcome().getStatus());
  }

  @Test
  public void aNestedXmlConfigCallerAddsItsChecksAsASubtree() throws Exception {
    InvocationNode root = run("/engine-nested.xml");
    assertEquals(0, root.getOutcome().getStatus());
    InvocationNode nested = root.getChilds()[0];
    assertEquals("annidato", nested.getResource().getCodRisorsa());
    assertEquals(2, nested.getChilds().length);
    assertEquals("disco-rw", nested.getChilds()[1].getResource().getCodRisorsa());
  }

  @Test
  public void theGlobalTimeoutAppliesToPluginsWithoutOneOrWithMinusOne() throws Exception {
    // Only the engine receives checkTimeout 300, yet both children end with status 2. The global
    // value must therefore reach plugins of engine-lento.xml that have no timeout of their own or
    // set -1.
    InvocationNode root = run(caller(MultiConfigCaller.class.getName(), "configProviderClass",
        XMLCallerConfigProvider.class.getName(), "configXML", "/engine-lento.xml", "checkTimeout", "300"));
    assertEquals(2, root.getChilds()[0].getOutcome().getStatus());
    assertEquals(2, root.getChilds()[1].getOutcome().getStatus());
  }

  @Test
  public void aMissingProviderClassGivesAConfigurationKo() throws Exception {
    // A provider class that cannot be loaded does not throw: the error is kept and selfCheck
    // reports it as status 2. The message ends with a space and is compared exactly.
    InvocationNode root = run(caller(MultiConfigCaller.class.getName(), "configProviderClass", "it.csi.coopdiag.NonEsiste"));
    assertEquals(2, root.getOutcome().getStatus());
    assertEquals("Problemi di configurazione-mancano parametri ", root.getOutcome().getMessaggio());
  }

  /**
   * Unlike an unloadable provider class, an unknown plugin class inside the XML makes configure
   * throw.
   */
  @Test(expected = ConfigException.class)
  public void anUnknownPluginClassThrowsConfigException() throws Exception {
    run("/engine-unknown.xml");
  }

  @Test(expected = ConfigException.class)
  public void aMissingConfigXmlThrowsConfigException() throws Exception {
    // An XML file absent from the classpath also makes configure throw rather than returning a KO
    // root.
    run("/non-esiste.xml");
  }
}
