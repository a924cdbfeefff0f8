package it.csi.coopdiag.engine.config;

import java.io.Serializable;

/**
 *     Permette di definire una chiamata da effettuare al fine di evidenziare
 *                 un determinato comportamento eventualmente da analizzare.
 *                 Ad ogni componente destinata è assegnato un gruppo di
 *                     attributi propri:
 *                 - Descrizione del tipo di risorsa destinata
 *                 - Codice del tipo di risorsa destinata
 *                 - Codice del sistema a cui appartiene la risorsa destinata
 *                 - Codice della risorsa destinata.
 *                 Ulteriori attributi necessari ad effettuare la chiamata
 *             sono inseriti in un tag di tipo Properties.
 *             L'attributo name risulta obbligatorio e rappresenta un nome
 *                 univoco all'interno del file di configurazione.
 *                 L'attributo classe rappresenta nome full qualificato
 *             della classe Java che va ad implementare la logica necessario
 *                 ad effettuare la chiamata alla componente destinata.
 * 
 */
public class Caller implements Serializable {
  /**
   * Bean mirror of the JAXB Caller element; every attribute starts null and nothing here validates
   * presence.
   */
  protected String _descrTipoRisorsa = null;
  /** 
   * Getter per l'attributo descrTipoRisorsa
   */
  public String getDescrTipoRisorsa() {
    return _descrTipoRisorsa;
  }
  /** 
   * Setter per l'attributo descrTipoRisorsa
   */
  public void setDescrTipoRisorsa(String propVal) {
    _descrTipoRisorsa = propVal;
  }
  protected String _codTipoRisorsa = null;
  /** 
   * Getter per l'attributo codTipoRisorsa
   */
  public String getCodTipoRisorsa() {
    return _codTipoRisorsa;
  }
  /** 
   * Setter per l'attributo codTipoRisorsa
   */
  public void setCodTipoRisorsa(String propVal) {
    _codTipoRisorsa = propVal;
  }
  protected String _codSistema = null;
  /** 
   * Getter per l'attributo codSistema
   */
  public String getCodSistema() {
    return _codSistema;
  }
  /** 
   * Setter per l'attributo codSistema
   */
  public void setCodSistema(String propVal) {
    _codSistema = propVal;
  }
  /**
   * Expected to be unique within the configuration file, but uniqueness is not enforced in this
   * class.
   */
  protected String _name = null;
  /** 
   * Getter per l'attributo name
   */
  public String getName() {
    return _name;
  }
  /** 
   * Setter per l'attributo name
   */
  public void setName(String propVal) {
    _name = propVal;
  }
  /**
   * May be null when the caller declares no properties; ConfigUtils.getProperty does not accept a
   * null section.
   */
  protected Properties _properties = null;
  /** 
   * Getter per l'attributo properties
   */
  public Properties getProperties() {
    return _properties;
  }
  /** 
   * Setter per l'attributo properties
   */
  public void setProperties(Properties propVal) {
    _properties = propVal;
  }
  /**
   * Fully qualified name of the Java class implementing the call to the target component.
   */
  protected String _classe = null;
  /** 
   * Getter per l'attributo classe
   */
  public String getClasse() {
    return _classe;
  }
  /** 
   * Setter per l'attributo classe
   */
  public void setClasse(String propVal) {
    _classe = propVal;
  }
  protected String _codRisorsa = null;
	/** 
   * Getter per l'attributo codRisorsa
   */
  public String getCodRisorsa() {
    return _codRisorsa;
  }
  /** 
   * Setter per l'attributo codRisorsa
   */
  public void setCodRisorsa(String propVal) {
    _codRisorsa = propVal;
  }
}
