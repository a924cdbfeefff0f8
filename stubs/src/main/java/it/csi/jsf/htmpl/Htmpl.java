/*
 * Stand-in for the template engine it.csi.jsf.htmpl, which no package registry serves.
 * Syntax of this stand-in:
 *   {{name}}                                     a slot, filled by set("name", value)
 *   <!-- BEGIN block --> ... <!-- END block -->  a block, repeated once per newBlock("block");
 *                                                its slots are written {{block.name}} and
 *                                                set("block.name", value) fills the newest instance
 * set(name, value) escapes the HTML special characters of value; set(name, value, null) puts the
 * value as it is. A slot never set renders empty, and a block never added renders nothing.
 */
package it.csi.jsf.htmpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Htmpl {

  private static final Pattern TOKEN =
      Pattern.compile("<!-- BEGIN (\\w+) -->(.*?)<!-- END \\1 -->|\\{\\{([\\w.]+)\\}\\}", Pattern.DOTALL);

  private final String template;
  private final Map values = new HashMap();
  /** block name -> list of the values of each instance */
  private final Map blocks = new HashMap();

  public Htmpl(InputStream is) {
    try {
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      for (int n; (n = is.read(b)) > 0;) {
        buf.write(b, 0, n);
      }
      is.close();
      template = buf.toString("UTF-8");
    } catch (IOException e) {
      throw new IllegalStateException("template non leggibile: " + e, e);
    }
  }

  public void set(String name, String value) {
    set(name, escape(value), null);
  }

  public void set(String name, String value, String filter) {
    int dot = name.indexOf('.');
    List instances = dot < 0 ? null : (List) blocks.get(name.substring(0, dot));
    if (instances == null) {
      values.put(name, value);
    } else if (!instances.isEmpty()) {
      ((Map) instances.get(instances.size() - 1)).put(name, value);
    }
  }

  public void newBlock(String block) {
    List instances = (List) blocks.get(block);
    if (instances == null) {
      blocks.put(block, instances = new ArrayList());
    }
    instances.add(new HashMap());
  }

  public String text() {
    return render(template, values);
  }

  private String render(String text, Map slots) {
    StringBuffer out = new StringBuffer();
    Matcher m = TOKEN.matcher(text);
    while (m.find()) {
      StringBuilder part = new StringBuilder();
      if (m.group(3) != null) {
        Object value = slots.get(m.group(3));
        part.append(value == null ? "" : value);
      } else if (blocks.containsKey(m.group(1))) {
        List instances = (List) blocks.get(m.group(1));
        for (int i = 0; i < instances.size(); i++) {
          part.append(render(m.group(2), (Map) instances.get(i)));
        }
      }
      m.appendReplacement(out, Matcher.quoteReplacement(part.toString()));
    }
    m.appendTail(out);
    return out.toString();
  }

  private static String escape(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
