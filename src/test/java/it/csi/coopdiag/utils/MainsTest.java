/*
 * Runs the static main of each demo class with System.out captured as UTF-8, then checks the
 * printed text. visited keeps, in printed order, the one-letter node names, so a traversal order
 * can be compared as a string.
 */
package it.csi.coopdiag.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.csi.coopdiag.exceptionmapper.match.ExceptionPatternMatch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The demo mains of the tree utilities, run as a user runs them. */
public class MainsTest {

  private static String out(Class mainClass) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      // The cast passes the empty array as the single argument of main instead of spreading it as
      // varargs; the null receiver suits a static method.
      mainClass.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    } finally {
      // Restoring in finally keeps System.out from staying captured when main throws.
      System.setOut(old);
    }
    return buf.toString("UTF-8");
  }

  private static String visited(String text) {
    StringBuilder sb = new StringBuilder();
    for (String line : text.split("\n")) {
      if (line.startsWith("nodo: sistema - ")) {
        // The prefix is 16 characters long, so index 16 is the node letter: "nodo: sistema - A"
        // adds A.
        sb.append(line.charAt(16));
      }
    }
    return sb.toString();
  }

  @Test
  public void theDemoMainsPrintTheirTrees() throws Exception {
    assertEquals("ABFCDE", visited(out(DepthFirstVisitor.class)));
    String bfs = out(BreadthFirstVisitor.class);
    assertTrue(bfs.startsWith("  visita da A\n"));
    // startsWith, because the breadth-first run may list more nodes after G.
    assertTrue(visited(bfs).startsWith("ABCFDEG"));
    assertTrue(bfs.endsWith(" profondit\u00e0 albero =   3\n"));
    assertEquals("  dim = 1\n  dim = 2\n   dim = 2\n", out(TreeUtils.class));
    assertTrue(out(RandomNumberUtil.class).matches("   \\d+\n   \\d+\n"));
    assertEquals("  contains = true\n  match = false\n", out(ExceptionPatternMatch.class));
  }
}
