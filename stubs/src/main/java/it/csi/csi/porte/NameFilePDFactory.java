/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): a PDFactory over a properties file
 * whose keys are service names and whose values are the locations of their PD configurations
 * (see PDConfigReader): a classpath resource, or a file path when it contains ':'.
 * An unknown service name gives null.
 */
package it.csi.csi.porte;

import it.csi.csi.porte.proxy.PDProxy;
import it.csi.csi.util.xml.PDConfigReader;
import it.csi.csi.wrapper.ConfigException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class NameFilePDFactory implements PDFactory {

  private final Properties services = new Properties();

  public NameFilePDFactory(InputStream is) throws IOException {
    if (is == null) {
      throw new IOException("elenco dei servizi non trovato");
    }
    services.load(is);
  }

  public Object getPDProxy(String serviceName) throws ConfigException {
    String location = services.getProperty(serviceName);
    return location == null ? null : loadProxy(location);
  }

  /** The PD proxy of the PD configuration at location. */
  static Object loadProxy(String location) throws ConfigException {
    InputStream is = null;
    try {
      is = location.indexOf(':') >= 0 ? new FileInputStream(location)
          : NameFilePDFactory.class.getResourceAsStream(location);
      return PDProxy.newInstance(PDConfigReader.read(is));
    } catch (IOException e) {
      throw new ConfigException("configurazione della PD " + location + " non leggibile: " + e.getMessage());
    } finally {
      try {
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        // chiusura best effort
      }
    }
  }
}
