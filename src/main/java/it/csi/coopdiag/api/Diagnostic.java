package it.csi.coopdiag.api;

import it.csi.csi.wrapper.CSIException;

/**
 * Contract for a diagnostic that can check its own resource. Callers should test hasSelfCheck
 * before calling selfCheck, whose argument may be null.
 */
public interface Diagnostic {
  /**
   * Effettua il selfcheck della risorsa
   * 
   * @param risorseDecl
   *          (non obbligatorio)un'artray di risorse dichiarate dal chiamante
   *          del diagnostico per gli usi consentiti
   * @return l'albero di chiamata per lo svolgimento del selfcheck
   * @throws CSIException
   *           in caso di eccezioni inaspettate che non consentono di effettuare
   *           il diagnostico
   */
  public it.csi.coopdiag.api.InvocationNode selfCheck(final it.csi.coopdiag.api.CalledResource[] risorseDecl)
      throws CSIException;

  /**
   * Permette di comunicare se un diagnostico supporta il selfcheck della
   * risorsa su cui opera
   * 
   * @return true se il selfCheck viene supportato, false altrimenti
   * @throws CSIException
   */
  public boolean hasSelfCheck() throws CSIException;
}
