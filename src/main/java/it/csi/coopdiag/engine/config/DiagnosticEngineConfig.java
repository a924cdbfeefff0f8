package it.csi.coopdiag.engine.config;

import java.io.Serializable;

/**
 * Elemento che permette di definire i parametri di configurazione del
 *             componente e le chiamate da effettuare al fine di evidenziare un
 *             determinato comportamento eventualmente da analizzare.
 * 
 */
public class DiagnosticEngineConfig implements Serializable {
  /**
   * Null when no caller is configured; callers must check before iterating.
   */
  protected Caller[] _caller = null;
  /** 
   * Getter per l'attributo caller
   */
  public Caller[] getCaller() {
    return _caller;
  }
  /** 
   * Setter per l'attributo caller
   */
  public void setCaller(Caller[] propVal) {
    _caller = propVal;
  }
}
