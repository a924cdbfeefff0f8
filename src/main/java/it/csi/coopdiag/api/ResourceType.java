package it.csi.coopdiag.api;

import java.io.Serializable;

/**
 * Descrivo il tipo della risorsa per il quale viene richiesto il diagnostico. Il
 * codice rappresenta l'identificazione del tipo di risorsa all'interno del
 * diagnostic engine; la descrizione è puramente informativa e fornisce una
 * definizione umanamente comprensibile di quale sia il tipo di risorsa. Una
 * risorsa con un determinato codice deve, all'interno del diagnostic engine,
 * essere associata con una ed una sola classe di driver.
 * 
 */
public class ResourceType implements Serializable {

  /**
   * Il codice del tipo della risorsa.
   */
  private String cod;
  /**
   * La descrizione del tipo della risorsa. Questa descrizione è puramente
   * informativa.
   */
  private String descr;

  /**
   * No-argument constructor needed for deserialization; cod and descr stay null until set.
   */
  public ResourceType() {
    // Lasciare! Necessario per la deserializzazione!
  }

  /**
   * Only cod identifies the type inside the engine and must map to exactly one driver class; descr
   * is informative.
   */
  public ResourceType(final String cod, final String descr) {
    this.cod = cod;
    this.descr = descr;
  }

  public String getCod() {
    return this.cod;
  }

  public String getDescr() {
    return this.descr;
  }

  /**
   * @param string
   */
  public void setDescr(String string) {
    this.descr = string;
  }

  /**
   * @param string
   */
  public void setCod(String string) {
    this.cod = string;
  }
}
