/*
 * Tests DeclarativeExceptionMapper configured from an XML of rules on the classpath. It covers a
 * match by exact exception class, rules on the message with the last match deciding, the nested
 * class and message being kept, and configuration failures.
 */
package it.csi.coopdiag.exceptionmapper.plugin;

import static it.csi.coopdiag.TestConfig.NONE;
import static it.csi.coopdiag.TestConfig.caller;
import static org.junit.Assert.assertEquals;

import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.engine.plugin.fs.FSCaller;
import it.csi.csi.wrapper.ConfigException;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.Test;

public class DeclarativeExceptionMapperTest {

  private static DeclarativeExceptionMapper mapper(String xml) throws Exception {
    // The Properties of a throwaway caller are borrowed so that configExcXml reaches configure.
    DeclarativeExceptionMapper mapper = new DeclarativeExceptionMapper();
    mapper.configure(caller("x", "configExcXml", xml).getProperties());
    return mapper;
  }

  @Test
  public void mapsByExactClassThenByMessageRule() throws Exception {
    DeclarativeExceptionMapper mapper = mapper("/eccezioni.xml");
    // On an exact class match, the mapped message is the rule's text followed by the original
    // message, which is also kept as the nested message.
    ResourceAccessException e = mapper.mapException(new FileNotFoundException("a.txt (No such file)"));
    assertEquals("File non trovato: a.txt (No such file)", e.getMessage());
    assertEquals("java.io.FileNotFoundException", e.getNestedExcClassName());
    assertEquals("a.txt (No such file)", e.getNestedExcMsg());
    // An IOException falls to the generic message but still keeps its own class as the nested
    // class.
    e = mapper.mapException(new IOException("disco"));
    assertEquals("Si \u00e8 verificato un errore", e.getMessage());
    assertEquals("java.io.IOException", e.getNestedExcClassName());
    // An anonymous subclass of FileNotFoundException misses the exact-class rule and gets the
    // generic message, so matching is not done with instanceof.
    assertEquals("Si \u00e8 verificato un errore", mapper.mapException(new FileNotFoundException("a.txt") {}).getMessage());
    // With a null message, nothing is appended after the rule's prefix.
    assertEquals("File non trovato: ", mapper.mapException(new FileNotFoundException()).getMessage());
  }

  @Test
  public void whenTwoRulesMatchTheLastDecides() throws Exception {
    DeclarativeExceptionMapper mapper = mapper("/eccezioni.xml");
    // Both messages contain "Permission", but they map to different texts. The second also matches
    // a later rule, which decides the result.
    assertEquals("Accesso vietato", mapper.mapException(new FileNotFoundException("b (Permission)")).getMessage());
    assertEquals("Permesso negato", mapper.mapException(new FileNotFoundException("b (Permission denied)")).getMessage());
  }

  @Test(expected = ConfigException.class)
  public void aMissingConfigurationMakesConfigureThrow() throws Exception {
    // A rules file absent from the classpath makes configure throw instead of leaving a mapper
    // without rules.
    mapper("/non-esiste.xml");
  }

  @Test
  public void anUnknownMapperClassLeavesThePluginInItsConfigurationError() throws Exception {
    // Inside FSCaller an unknown mapper class does not throw: the plugin keeps its configuration
    // error and reports status 2.
    FSCaller fs = new FSCaller();
    fs.configure(caller(FSCaller.class.getName(), "path.root", "target/test-classes/fs", "path.filetoread", "a.txt",
        "exceptionMapperClass", "it.csi.coopdiag.NonEsiste"));
    assertEquals(2, fs.selfCheck(NONE).getOutcome().getStatus());
  }
}
