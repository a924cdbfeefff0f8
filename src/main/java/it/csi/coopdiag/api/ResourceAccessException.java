package it.csi.coopdiag.api;

import it.csi.csi.wrapper.SystemException;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Particolare tipo di SystemException che viene utilizzata per rappresentare un
 * errore di tipo sistemistico avvenuto in fase di accesso alla risorsa.
 * 
 */
public class ResourceAccessException extends SystemException {

  /** messaggio passato al costruttore */
  protected String message;

  /**
   * Passes an empty message up but leaves the message field null.
   */
  public ResourceAccessException() {
    super("");
  }

  public ResourceAccessException(String msg) {
    super(msg);
    this.message = msg;
  }

  /**
   * Costruisce un'eccezione registrando classe, messaggio e stack trace
   * dell'eccezione passata
   */
  public ResourceAccessException(String msg, Throwable th) {
    super(msg);
    this.message = msg;
    if (th != null) {
      this.setNestedExcClassName(th.getClass().getName());
      this.setNestedExcMsg(th.getMessage());
    } else {
      this.setNestedExcClassName("");
      this.setNestedExcMsg(null);
    }
    // The nested throwable's stack trace is kept as text, so it travels in serialized form without
    // the throwable itself; with no throwable it is empty.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    if (th != null) th.printStackTrace(pw);
    this.setStackTraceMessage(sw.toString());
  }
}
