package it.csi.coopdiag.api;

import it.csi.coopdiag.engine.config.Properties;
import it.csi.csi.wrapper.CSIException;

/**
 * Interfaccia definente il contratto che devono avere le classi di mapping delle
 * eccezioni generate dal driver di accesso alle risorse.
 * Queste classi servono per tradurre le eccezioni tipiche del driver di accesso
 * in oggetti eccezione CSI in modo che il coopdiag possa restituirle nell'albero 
 * di chiamata al client del coopdiag.
 *
 */
public interface ExceptionMapper {

	/**
	 * Vengono qui gestite le eccezioni tipiche del driver di accesso alla risorsa 
	 * Ogni driver di accesso alla risorsa può presentare un'insieme di eccezioni
	 * e quindi il dato presente negli oggetti di questa responsabilità possono
	 * differire molto l'un l'altro.
	 * I response objects devono quindi gestire tutte quelle situazioni di errore 
	 * che possono verificarsi in fase di accesso alla risorsa.
	 * Questo metodo riceve un oggetto di tipo Throwable e amplia l'insieme di 
	 * eccezioni che possono essere catturate poichè in realtà il driver di accesso
	 * dovrebbe generare solo oggetti Exception ma in alcuni casi non sono stati rispettati
	 * i contratti J2EE e sono stati generati oggetti Error che quindi hanno bisogno 
	 * di essere trattati in maniera diversa.
	 * Il metodo deve quindi restituire oggetti di tipo <code>ResourceAccessException</code> 
	 * che rappresentano ogni singola eccezione che può verificarsi in fase di accesso
	 * alla risorsa.
	 * 
	 * @param t l'oggetto Throwable o Exception da tradurre in oggetto di tipo 
	 * 							<code>ResourceAccessException</code>
	 * @return l'oggetto risultante dall'operazione di mapping oppure null se l'oggetto 
	 * 						in input non è stato "riconosciuto"
	 */
	public ResourceAccessException mapException(Throwable t);

  /**
   * Vengono passati al mapper i parametri di configurazione
   * In particolare permette di leggere i parametri di configurazione 
   * del coopdiag per poter adattare opportunamente l'interpretazione delle eccezioni
   * 
   * @param properties le proprietà di configurazione del coopdiag
   * @throws CSIException eventuali eccezioni in fase di lettura dei parametri
   */
  public void configure(Properties properties) throws CSIException;
}
