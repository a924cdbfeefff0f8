package it.csi.coopdiag.engine.config;

import java.io.Serializable;

/**
 * Elemento destinato a contenere un insieme di attributi
 * necessari ad eseguire una chiamata verso un componente destinato.
 *             Gli attributi, definiti mediante un tag di tipo Property, possono
 *             essere custom e sono rappresentati mediante una coppia
 *             nome/valore.
 * 
 */
public class Properties implements Serializable {
  /**
   * Null when there are no properties, a case ConfigUtils.getProperty treats as not found.
   */
  protected Property[] _property = null;
  /** 
   * Getter per l'attributo property
   */
  public Property[] getProperty() {
    return _property;
  }
  /** 
   * Setter per l'attributo property
   */
  public void setProperty(Property[] propVal) {
    _property = propVal;
  }
}
