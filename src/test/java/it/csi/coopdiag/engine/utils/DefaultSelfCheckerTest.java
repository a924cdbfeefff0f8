/*
 * Tests DefaultSelfChecker, which names a service by system and resource code and runs the plugins
 * of a classpath engine XML as that service's self-check. It covers the service node it builds and
 * the short answer when the service is already checked. It also covers testResources turning a KO
 * into ResourceAccessException, first-level suppliers left out of the count, and constructor
 * argument checks.
 */
package it.csi.coopdiag.engine.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.api.ResourceTypes;

import org.junit.Test;

public class DefaultSelfCheckerTest {

  private static DefaultSelfChecker checker(String config) {
    // Builds a checker with system SYS, resource SRV and no supplier arrays, and config is the
    // classpath engine XML.
    return new DefaultSelfChecker("SYS", "SRV", "test", null, null, config);
  }

  @Test
  public void selfCheckRunsThePluginsAndNamesTheService() throws Exception {
    // A null already-checked list is accepted, and the root carries the service with the PD/PA
    // type code.
    InvocationNode root = checker("/engine-ok.xml").selfCheck(null);
    assertEquals(0, root.getOutcome().getStatus());
    assertEquals(2, root.getChilds().length);
    assertEquals("SRV", root.getResource().getCodRisorsa());
    assertEquals(ResourceTypes.PD_PA_RES_CODE, root.getResource().getTipoRisorsa().getCod());
  }

  @Test
  public void aServiceAlreadyCheckedAnswersWithoutRunningThePlugins() throws Exception {
    // This resource has the same system, code and type as the checker, so the checker finds itself
    // in the list. It answers OK without running the plugins of engine-ko.xml, and childs stays
    // null.
    CalledResource self = new CalledResource("SYS", "SRV", ResourceTypes.PD_PA_RES);
    InvocationNode root = checker("/engine-ko.xml").selfCheck(new CalledResource[] { self });
    assertEquals(0, root.getOutcome().getStatus());
    assertEquals("Accesso PA ok richiamato gi\u00e0 altre volte", root.getOutcome().getMessaggio());
    assertNull(root.getChilds());
  }

  @Test
  public void testResourcesIsTrueWhenAllPassAndOtherwiseThrowsTheFirstLevel() throws Exception {
    assertTrue(checker("/engine-ok.xml").testResources());
    DefaultSelfChecker ko = checker("/engine-ko.xml");
    try {
      ko.testResources();
      fail();
    } catch (ResourceAccessException e) {
      // The exception message starts with the overall outcome and lists each first-level check as
      // "[system,resource,type] = outcome".
      assertTrue(e.getMessage().startsWith("Esito complessivo del check: KO SUPPLIER "));
      assertTrue(e.getMessage().contains("- check di [SYS,disco-mancante,File System] =  KO "));
    }
  }

  @Test
  public void aMissingPluginConfigurationIsKoAndTestResourcesThrows() throws Exception {
    // With the engine XML missing, selfCheck returns status 2 for SRV without throwing, while
    // testResources throws.
    InvocationNode root = checker("/non-esiste.xml").selfCheck(null);
    assertEquals(2, root.getOutcome().getStatus());
    assertEquals("SRV", root.getResource().getCodRisorsa());
    try {
      checker("/non-esiste.xml").testResources();
      fail();
    } catch (ResourceAccessException e) {
      assertTrue(e.getMessage().startsWith("Esito complessivo del check: KO "));
    }
  }

  @Test
  public void testResourcesDoesNotCheckTheFirstLevelSuppliersAgain() throws Exception {
    // The two arrays pair system and resource codes of suppliers to skip. ALTRI/rotto matches
    // RottoPA's constructor, so the expected true shows that its failing checks are not counted.
    assertTrue(new DefaultSelfChecker("SYS", "SRV", "test", new String[] { "ALTRI" }, new String[] { "rotto" },
        "/engine-fornitori.xml").testResources());
  }

  @Test
  public void badArgumentsAreRefused() {
    try {
      // Arrays of lengths 1 and 0 do not pair up and are refused at construction.
      new DefaultSelfChecker("SYS", "SRV", "test", new String[] { "A" }, new String[0], "/engine-ok.xml");
      fail();
    } catch (IllegalArgumentException e) {
      // atteso
    }
    try {
      // An empty config path is refused at construction as well.
      checker("");
      fail();
    } catch (IllegalArgumentException e) {
      // atteso
    }
  }
}
