/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): reads the configuration of a
 * delegated port (PD). The stand-in's own format is one element:
 *
 *   <PortaDelegata interfacciaPubblica="fully.qualified.PublicInterface" pa="fully.qualified.PAClass"/>
 *
 * interfacciaPubblica is the interface the PD proxy implements; pa is the class, with a public
 * no-argument constructor, that answers the calls in process in place of the remote PA.
 */
package it.csi.csi.util.xml;

import it.csi.csi.porte.InfoPortaDelegata;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class PDConfigReader {

  public static InfoPortaDelegata read(InputStream is) throws IOException {
    if (is == null) {
      throw new IOException("configurazione della PD non trovata");
    }
    try {
      Element pd = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
      InfoPortaDelegata info = new InfoPortaDelegata();
      info.setInterfacciaPubblica(Class.forName(pd.getAttribute("interfacciaPubblica")));
      info.setClassePA(pd.getAttribute("pa"));
      return info;
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      throw new IOException("configurazione della PD non valida: " + e, e);
    }
  }
}
