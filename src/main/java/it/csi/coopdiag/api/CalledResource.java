package it.csi.coopdiag.api;

import java.io.Serializable;

/**
 * 
 * Entry dell'albero di oggetti <code>InvocationNode</code>. Una entry è
 * identificata dal codice del sistema (<code>codSistema</code>) cui appartiene
 * la risorsa e dal codice della risorsa (<code>codRisorsa</code>).<br>
 * Il codice di una risorsa è un codice univoco che identifica la risorsa
 * all'interno del sistema di appartenenza.<br>
 * 
 */

public class CalledResource implements Serializable {

  /** Il tipo della risorsa */
  private ResourceType tipoRisorsa;
  /** Il codice del sistema di appartenenza */
  private String codSistema;
  /** Il codice della risorsa */
  private String codRisorsa;

  /**
   * No-argument constructor kept so the bean can be rebuilt on deserialization; it leaves every
   * field null.
   */
  public CalledResource() {
    // Lasciare! Necessario per la deserializzazione!
  }

  public CalledResource(final String codS, final String codR, final ResourceType typeR) {
    this.codSistema = codS;
    this.codRisorsa = codR;
    this.tipoRisorsa = typeR;
  }

  /**
   * @return il codice della risorsa
   */
  public String getCodRisorsa() {
    return this.codRisorsa;
  }

  /**
   * @return il codice del sistema di appartenenza della risorsa
   */
  public String getCodSistema() {
    return this.codSistema;
  }

  /**
   * @return il tipo della risorsa
   */
  public ResourceType getTipoRisorsa() {
    return this.tipoRisorsa;
  }

  /**
   * @param tipoRisorsa
   */
  public void setTipoRisorsa(final ResourceType tipoRisorsa) {
    this.tipoRisorsa = tipoRisorsa;
  }

  /**
   * @param codSistema
   */
  public void setCodSistema(final String codSistema) {
    this.codSistema = codSistema;
  }

  /**
   * @param codRisorsa
   */
  public void setCodRisorsa(final String codRisorsa) {
    this.codRisorsa = codRisorsa;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    // Hash depends only on the system code and resource code, matching equals; the resource type
    // is ignored. With either code null it falls back to the constant -1.
    if (this.codSistema == null || this.codRisorsa == null)
      return -1;
    return this.codSistema.hashCode() + this.codRisorsa.hashCode();
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(final Object other) {
    // Identity is the pair (codSistema, codRisorsa). If this instance has a null code it is never
    // equal to anything, itself included, so such entries cannot be found in hash collections.
    if (other instanceof CalledResource) {
      CalledResource othRes = (CalledResource) other;
      if (this.codSistema == null || this.codRisorsa == null)
        return false;
      return this.codSistema.equals(othRes.getCodSistema()) && this.codRisorsa.equals(othRes.getCodRisorsa());
    } else
      return false;
  }

}
