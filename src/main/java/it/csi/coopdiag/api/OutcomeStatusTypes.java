package it.csi.coopdiag.api;

/**
 * Classe contenente i possibili valori dello stato di risultato del diagnostico.
 * Sono definite costanti per lo stato del risultato di una diagnostica
 * 
 */
public class OutcomeStatusTypes {
    /**
     * Valore che significa che il diagnostico è terminato correttamente
     */
    public static final int OK = 0;
    /**
     * Valore che significa che lo stato della risorsa è disponibile ma uno o più 
     * sotto risorse richiamate nella diagnostica non sono disponibili
     */
    public static final int KO_SUPPLIER = 1;
    /**
     * Valore che significa che il diagnostico è terminato in errore
     */
    public static final int KO = 2;
    
    /**
     * Any code other than 0, 1 or 2 gets the invalid-code text instead of an exception. Note
     * KO_SUPPLIER is 1 and KO is 2.
     */
    public static String getStatusDescr(int cod) {
        switch (cod) {
            case OK : return "Risorsa richiamata correttamente";
            case KO : return "Richiamo della risorsa fallito";
            case KO_SUPPLIER : return "Richiamo di almeno un supplier della risorsa fallito";
            default : return "codice status non valido";
        }
    }
}
