/*
 * Tests PDPACaller, which takes a PD definition from a classpath resource, a custom InfoPDProvider
 * or naming, and checks the PA service it points to. Results are compared as trees: the service
 * node and its own children, or the exact KO message for configuration faults. The engine test
 * checks several services with different check methods side by side.
 */
package it.csi.coopdiag.engine.plugin.pdpa;

import static it.csi.coopdiag.TestConfig.NONE;
import static it.csi.coopdiag.TestConfig.caller;
import static org.junit.Assert.assertEquals;

import it.csi.coopdiag.TestConfig;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.engine.plugin.MultiConfigCaller;

import org.junit.Test;

public class PDPACallerTest {

  /**
   * This is the message of a node whose service was already in the checked list. Here it marks
   * where the service reached itself again and the cycle was cut.
   */
  private static final String PA_REGGE_SE_STESSA = "Accesso PA ok richiamato gi\u00e0 altre volte";

  private static InvocationNode check(String... props) throws Exception {
    PDPACaller pdpa = new PDPACaller();
    pdpa.configure(caller(PDPACaller.class.getName(), props));
    return pdpa.selfCheck(NONE);
  }

  /**
   * This is the shared expectation for both PD sources. The node is for service servizio-pa of
   * system SERVIZIO, it is OK, and it has exactly two children: pom first, then the cut repeat of
   * the service.
   */
  private static void assertServiceTree(InvocationNode node) {
    assertEquals(0, node.getOutcome().getStatus());
    assertEquals("SERVIZIO", node.getResource().getCodSistema());
    assertEquals("servizio-pa", node.getResource().getCodRisorsa());
    assertEquals(2, node.getChilds().length);
    assertEquals("pom", node.getChilds()[0].getResource().getCodRisorsa());
    assertEquals(PA_REGGE_SE_STESSA, node.getChilds()[1].getOutcome().getMessaggio());
  }

  @Test
  public void aPdFromAResourceBringsThePaTreeWithTheCycleCut() throws Exception {
    // The PD definition is read from a classpath resource.
    assertServiceTree(check("pdDefConfigType", "resource", "pdDefConfigLocation", "/servizio-pa/pd.xml"));
  }

  @Test
  public void aPdFromACustomProviderThatReceivesTheProperties() throws Exception {
    // TestPAs.Provider builds the PD from classePA, so getting the same tree proves that the
    // caller's properties reach the provider.
    assertServiceTree(check("pdDefConfigType", "custom", "configProviderClass", TestPAs.Provider.class.getName(),
        "classePA", "it.csi.servizio.pa.ServizioPA"));
  }

  @Test
  public void aServiceWithoutSelfCheckIsCheckedWithTestResources() throws Exception {
    // hasSelfCheck returns false, so the service is checked through testResources and the message
    // says so.
    InvocationNode node = check("pdDefConfigType", "custom", "configProviderClass", TestPAs.Provider.class.getName(),
        "classePA", TestPAs.SenzaSelfCheckPA.class.getName());
    assertEquals(0, node.getOutcome().getStatus());
    assertEquals("Accesso alla PA OK con testResources() ", node.getOutcome().getMessaggio());
  }

  @Test
  public void theEngineChecksOlderServicesAndTheNamingService() throws Exception {
    MultiConfigCaller engine = new MultiConfigCaller();
    engine.configure(TestConfig.xmlEngine("/engine-pdpa.xml"));
    // The children follow the order of engine-pdpa.xml. They are a service checked with
    // testResources, one accepted without either test, one whose call fails with SystemException
    // kept as nested class, and the full service tree.
    InvocationNode[] childs = engine.selfCheck(NONE).getChilds();
    assertEquals("Accesso alla PA OK con testResources() ", childs[0].getOutcome().getMessaggio());
    assertEquals(0, childs[0].getOutcome().getStatus());
    assertEquals("Accesso alla PA OK ma non testando selfCheck o testResources", childs[1].getOutcome().getMessaggio());
    assertEquals(0, childs[1].getOutcome().getStatus());
    assertEquals("Accesso alla PA KO ", childs[2].getOutcome().getMessaggio());
    assertEquals("it.csi.csi.wrapper.SystemException", childs[2].getOutcome().getEccezione().getNestedExcClassName());
    assertServiceTree(childs[3]);
  }

  @Test
  public void anUnknownNamingSelectorIsKo() throws Exception {
    // An unknown naming location gives a KO node rather than an exception.
    InvocationNode node = check("pdDefConfigType", "naming", "pdDefConfigLocation", "ignoto");
    assertEquals(2, node.getOutcome().getStatus());
    assertEquals("Accesso alla PA KO ", node.getOutcome().getMessaggio());
  }

  @Test
  public void configurationErrorsGiveKoWithTheirMessage() throws Exception {
    // Each configuration fault has its own message, compared verbatim. The faults are: missing
    // type, type not allowed, missing location, unreadable resource, missing file, custom without
    // a provider, and an unloadable provider.
    assertEquals("Manca la configurazione del tipo di risorsa 'pdDefConfigType' che \u00e8 obbligatoria",
        check().getOutcome().getMessaggio());
    assertEquals("Tipo risorsa indicata non ammesso - valori ammessi 'custom' o 'resource'",
        check("pdDefConfigType", "altro").getOutcome().getMessaggio());
    assertEquals("Manca la configurazione della location della pd",
        check("pdDefConfigType", "resource").getOutcome().getMessaggio());
    assertEquals("Problemi nel caricamneto del file di pd /pd/illeggibile.xml",
        check("pdDefConfigType", "resource", "pdDefConfigLocation", "/pd/illeggibile.xml").getOutcome().getMessaggio());
    assertEquals("Problemi nel caricamneto del file di pd C:/pd/manca.xml",
        check("pdDefConfigType", "resource", "pdDefConfigLocation", "C:/pd/manca.xml").getOutcome().getMessaggio());
    assertEquals("Problemi di configurazione-mancano o sono errati i parametri e non \u00e8 possibile configurarare la pd ",
        check("pdDefConfigType", "custom").getOutcome().getMessaggio());
    InvocationNode node = check("pdDefConfigType", "custom", "configProviderClass", "it.csi.NonEsiste");
    assertEquals("Problemi nel recuperare info porta delegata da it.csi.NonEsiste", node.getOutcome().getMessaggio());
    // Status is checked here too, and it is 2 like the other failing paths.
    assertEquals(2, node.getOutcome().getStatus());
  }
}
