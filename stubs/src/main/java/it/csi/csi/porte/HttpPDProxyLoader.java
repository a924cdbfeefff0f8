/*
 * Stand-in for the CSI naming service of delegated ports (it.csi.csi.*), which cannot be had here:
 * the classpath resource /pd-naming.properties maps each service selector to the location of its
 * PD configuration (see NameFilePDFactory); an unknown selector throws ConfigException.
 */
package it.csi.csi.porte;

import it.csi.csi.wrapper.ConfigException;

import java.io.IOException;
import java.io.InputStream;

public class HttpPDProxyLoader {

  static final String REGISTRY = "/pd-naming.properties";

  public static Object loadProxy(String selector) throws ConfigException {
    InputStream is = HttpPDProxyLoader.class.getResourceAsStream(REGISTRY);
    NameFilePDFactory registry;
    try {
      registry = new NameFilePDFactory(is);
    } catch (IOException e) {
      throw new ConfigException("registro del naming " + REGISTRY + " non leggibile: " + e.getMessage());
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        // chiusura best effort
      }
    }
    Object proxy = registry.getPDProxy(selector);
    if (proxy == null) {
      throw new ConfigException("selettore " + selector + " sconosciuto al naming");
    }
    return proxy;
  }
}
