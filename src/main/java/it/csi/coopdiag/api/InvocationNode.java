package it.csi.coopdiag.api;

import java.io.Serializable;

/**
 * Un oggetto di questo tipo incapsula le informazioni da restituire circa la
 * chiamata di una risorsa. E' costituta da un <code>Outcome</code> dove sono
 * contenute le condizioni di terminazione della chiamata, una
 * <code>CalledResource</code> che identifica la risorsa chiamata, un array di
 * oggetti <code>InvocationNode</code> (che consente di avere una struttura di
 * chiamata ad albero) ed hai tag di tempo di inizio e fine della chiamata
 * (rappresentati da valori long, come da <code>System.currentTimeMillis()</code>
 * ).
 * 
 */
public class InvocationNode implements Serializable {
  /** I figli dell'oggetto se esistono, null altrimenti */
  public InvocationNode[] childs;
  /** La descrizione della risorsa chiamata */
  private CalledResource resource;
  /** I risultati della chiamata alla risorsa */
  private Outcome outcome;
  /** Il tempo (in ms) di partenza della chiamata */
  private long startTime;
  /** Il tempo (in ms) di terminazione della chiamata */
  private long stopTime;

  /**
   * @return l'array di oggetti InvocationNode dell'oggetto
   */
  public InvocationNode[] getChilds() {
    // Returns the live array, not a copy, and may be null for a leaf node; callers must check for
    // null before iterating.
    return this.childs;
  }

  /**
   * @return i risultati della chiamata alla risorsa
   */
  public Outcome getOutcome() {
    return this.outcome;
  }

  /**
   * @return la risorsa chiamata
   */
  public CalledResource getResource() {
    return this.resource;
  }

  /**
   * @return il tempo (in ms) di partenza della chiamata, è una restituzione
   *         diretta del <code>long</code> ottenuto con
   *         <code>System.currentTimeMillis()</code>
   */
  public long getStartTime() {
    // Duration is stopTime minus startTime in ms, e.g. 1500 and 1730 give 230 ms. Both are 0 until
    // set.
    return this.startTime;
  }

  /**
   * @return il tempo (in ms) della fine della chiamata, è una restituzione
   *         diretta del <code>long</code> ottenuto con
   *         <code>System.currentTimeMillis()</code>
   */
  public long getStopTime() {
    return this.stopTime;
  }

  /**
   * @param l
   */
  public void setStopTime(long l) {
    this.stopTime = l;
  }

  /**
   * @param l
   */
  public void setStartTime(long l) {
    this.startTime = l;
  }

  /**
   * @param calledResource
   */
  public void setResource(CalledResource calledResource) {
    this.resource = calledResource;
  }

  /**
   * @param outcome
   */
  public void setOutcome(Outcome outcome) {
    this.outcome = outcome;
  }

  /**
   * @param childs
   */
  public void setChilds(InvocationNode[] childs) {
    // The public field childs can also be assigned directly, bypassing this setter.
    this.childs = childs;
  }
}
