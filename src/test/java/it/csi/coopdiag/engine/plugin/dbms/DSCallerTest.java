/*
 * Tests DSCaller against a DataSource looked up through a file-based JNDI context under
 * target/test-classes/jndi. It checks message, status and mapped exception for a good query, bad
 * SQL, an unknown JNDI name and missing settings, and also runs resource plugins inside
 * MultiConfigCaller.
 */
package it.csi.coopdiag.engine.plugin.dbms;

import static it.csi.coopdiag.TestConfig.NONE;
import static it.csi.coopdiag.TestConfig.caller;
import static org.junit.Assert.assertEquals;

import it.csi.coopdiag.TestConfig;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.engine.plugin.MultiConfigCaller;

import org.junit.Test;

public class DSCallerTest {

  /**
   * The two JNDI environment pairs are put first and the test's own name/value pairs are copied
   * after them. For check("jndiName","jdbc/diag","configQuery","SELECT 1") the array has 8
   * entries, which become 4 properties.
   */
  private static Outcome check(String... props) throws Exception {
    String[] all = new String[props.length + 4];
    all[0] = "java.naming.factory.initial";
    all[1] = "org.osjava.sj.SimpleContextFactory";
    all[2] = "java.naming.provider.url";
    all[3] = "file:target/test-classes/jndi";
    System.arraycopy(props, 0, all, 4, props.length);
    DSCaller ds = new DSCaller();
    ds.configure(caller(DSCaller.class.getName(), all));
    return ds.selfCheck(NONE).getOutcome();
  }

  @Test
  public void runsTheQueryOnTheDataSource() throws Exception {
    Outcome out = check("jndiName", "jdbc/diag", "configQuery", "SELECT 1");
    assertEquals("Accesso al DataSource OK", out.getMessaggio());
    assertEquals(0, out.getStatus());
  }

  @Test
  public void badSqlGivesKoWithTheMappedSqlException() throws Exception {
    Outcome out = check("jndiName", "jdbc/diag", "configQuery", "SELECT * FROM NON_ESISTE");
    assertEquals(2, out.getStatus());
    assertEquals("Problemi di accesso al DataSource jdbc/diag", out.getMessaggio());
    // The KO keeps the driver's exception class as nested class, here the H2 syntax error.
    assertEquals("org.h2.jdbc.JdbcSQLSyntaxErrorException", out.getEccezione().getNestedExcClassName());
  }

  @Test
  public void anUnknownJndiNameIsANamingProblem() throws Exception {
    Outcome out = check("jndiName", "jdbc/nessuno", "configQuery", "SELECT 1");
    assertEquals(2, out.getStatus());
    assertEquals("Problemi di accesso al DataSource : Problemi di Naming", out.getMessaggio());
  }

  @Test
  public void aMissingJndiNameOrQueryIsAConfigurationError() throws Exception {
    // Either property alone is not enough: both calls must end with the configuration message,
    // trailing space included.
    assertEquals("Problemi di configurazione-mancano parametri ", check("jndiName", "jdbc/diag").getMessaggio());
    assertEquals("Problemi di configurazione-mancano parametri ", check("configQuery", "SELECT 1").getMessaggio());
  }

  @Test
  public void theEngineRunsTheResourceChecksWithTheirMappedFailures() throws Exception {
    MultiConfigCaller engine = new MultiConfigCaller();
    engine.configure(TestConfig.xmlEngine("/engine-risorse.xml"));
    InvocationNode root = engine.selfCheck(NONE);
    // The root is 1 as soon as one child fails. Children 1 and 2 carry the mapped messages for a
    // bad query and a missing file, and the second has the path and the system message appended.
    assertEquals(1, root.getOutcome().getStatus());
    assertEquals(0, root.getChilds()[0].getOutcome().getStatus());
    assertEquals("Query non valida", root.getChilds()[1].getOutcome().getEccezione().getMessage());
    assertEquals("File non trovato: target/test-classes/fs/manca.txt (No such file or directory)",
        root.getChilds()[2].getOutcome().getEccezione().getMessage());
  }
}
