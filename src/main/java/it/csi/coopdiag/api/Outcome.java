package it.csi.coopdiag.api;

import it.csi.csi.wrapper.CSIException;

import java.io.Serializable;

/**
 * Classe rappresentante il risultato della chiamata alle risorse per le quali
 * viene richiesto il diagnostico.
 * 
 * Può essere utilizzata come bean nelle pagine JSP al fine di rappresentare il
 * risultato della operazione di diagnostica.
 * 
 */

public class Outcome implements Serializable {
  /** Lo stato del risultato (uno dei valori di <code>OutcomeStatusTypes</code>) */
  private int status;
  /** Il messaggio eventualmente associato all'errore */
  private String messaggio;
  /** L'eventuale eccezione associata al risultato */
  private it.csi.csi.wrapper.CSIException eccezione;

  /**
   * No-argument constructor needed for deserialization and bean use; status then defaults to 0,
   * which equals OutcomeStatusTypes.OK.
   */
  public Outcome() {
    // Lasciare! Necessario per la deserializzazione.
  }

  /**
   * st is expected to be one of the OutcomeStatusTypes values; msg and exc may be null.
   */
  public Outcome(int st, String msg, CSIException exc) {
    this.status = st;
    this.messaggio = msg;
    this.eccezione = exc;
  }

  public CSIException getEccezione() {
    return this.eccezione;
  }

  public String getMessaggio() {
    return this.messaggio;
  }

  public int getStatus() {
    return this.status;
  }

  /**
   * @param i
   */
  public void setStatus(int i) {
    this.status = i;
  }

  /**
   * @param string
   */
  public void setMessaggio(String string) {
    this.messaggio = string;
  }

  /**
   * @param exception
   */
  public void setEccezione(CSIException exception) {
    this.eccezione = exception;
  }

}
