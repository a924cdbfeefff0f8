/*
 * Tests FSCaller in a fresh JUnit temporary folder for each test, covering a read, a read-write
 * probe, a missing file and missing settings.
 */
package it.csi.coopdiag.engine.plugin.fs;

import static it.csi.coopdiag.TestConfig.NONE;
import static it.csi.coopdiag.TestConfig.caller;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import it.csi.coopdiag.api.Outcome;

import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FSCallerTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Each call builds and configures a new FSCaller, so successive checks within one test share no
   * state.
   */
  private Outcome check(String... props) throws Exception {
    FSCaller fs = new FSCaller();
    fs.configure(caller(FSCaller.class.getName(), props));
    return fs.selfCheck(NONE).getOutcome();
  }

  @Test
  public void readsTheConfiguredFile() throws Exception {
    FileWriter w = new FileWriter(dir.newFile("a.txt"));
    w.write("x");
    w.close();
    Outcome out = check("path.root", dir.getRoot().getPath(), "path.filetoread", "a.txt", "path.permission", "r");
    assertEquals(0, out.getStatus());
    // An unknown permission value "x" still passes, and the message reports permission r, so in
    // this case the value is treated as r.
    out = check("path.root", dir.getRoot().getPath(), "path.filetoread", "a.txt", "path.permission", "x");
    assertEquals("Accesso File System OK con permessi r", out.getMessaggio());
  }

  @Test
  public void aMissingFileGivesKoWithTheMappedException() throws Exception {
    Outcome out = check("path.root", dir.getRoot().getPath(), "path.filetoread", "manca.txt");
    assertEquals(2, out.getStatus());
    // The expected message has two trailing spaces. The mapped exception keeps
    // FileNotFoundException as its nested class.
    assertEquals("File System KO  ", out.getMessaggio());
    assertEquals("Si \u00e8 verificato un errore", out.getEccezione().getMessage());
    assertEquals("java.io.FileNotFoundException", out.getEccezione().getNestedExcClassName());
  }

  @Test
  public void readWriteCreatesReadsAndRemovesANewFile() throws Exception {
    // With rw the plugin writes probe, reads it back and deletes it, so the folder must be empty
    // afterwards. A root that does not exist makes the same check end with status 2.
    Outcome out = check("path.root", dir.getRoot().getPath(), "path.filetoread", "probe", "path.permission", "rw");
    assertEquals(0, out.getStatus());
    assertArrayEquals(new String[0], dir.getRoot().list());
    out = check("path.root", dir.getRoot().getPath() + "/non-esiste", "path.filetoread", "probe", "path.permission", "rw");
    assertEquals(2, out.getStatus());
  }

  @Test
  public void aMissingFileOrRootIsAConfigurationError() throws Exception {
    // A root without a file, or a file without a root, both give the configuration message. The
    // second case also checks status 2.
    assertEquals("Problemi di configurazione-mancano parametri ", check("path.root", "/tmp").getMessaggio());
    Outcome out = check("path.filetoread", "a.txt");
    assertEquals(2, out.getStatus());
    assertEquals("Problemi di configurazione-mancano parametri ", out.getMessaggio());
  }
}
