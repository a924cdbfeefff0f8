/*
 * Stand-in for the CSI delegated-port framework (it.csi.csi.*): what a delegated port (PD) needs to
 * reach its service (PA): the public interface of the service and, for the in-process stand-in
 * transport, the class of the PA that answers.
 */
package it.csi.csi.porte;

import it.csi.csi.metadata.ServiceMetaData;

public class InfoPortaDelegata {

  private Class interfacciaPubblica;
  private ServiceMetaData serviceMetaData;
  private String classePA;

  public Class getInterfacciaPubblica() {
    return interfacciaPubblica;
  }

  public void setInterfacciaPubblica(Class interfacciaPubblica) {
    this.interfacciaPubblica = interfacciaPubblica;
  }

  public void setServiceMetaData(ServiceMetaData serviceMetaData) {
    this.serviceMetaData = serviceMetaData;
  }

  public String getClassePA() {
    return classePA;
  }

  public void setClassePA(String classePA) {
    this.classePA = classePA;
  }
}
