package it.csi.coopdiag.engine.config;

import java.io.Serializable;

/**
 * Elemento destinato a contenere un attributo
 * necessario ad eseguire una chiamata verso un componente destinato.
 *             E' costituito da una coppia nome/valore.
 * 
 */
public class Property implements Serializable {
  /**
   * Name lookup in ConfigUtils is exact and case-sensitive, and a null name causes a
   * NullPointerException there.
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
  protected String _value = null;
  /** 
   * Getter per l'attributo value
   */
  public String getValue() {
    return _value;
  }
  /** 
   * Setter per l'attributo value
   */
  public void setValue(String propVal) {
    _value = propVal;
  }
}
