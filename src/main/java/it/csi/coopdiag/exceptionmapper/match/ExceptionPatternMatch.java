package it.csi.coopdiag.exceptionmapper.match;

import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.csi.util.log.Loggable;

import org.apache.oro.text.GlobCompiler;
import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.PatternMatcherInput;
import org.apache.oro.text.regex.Perl5Matcher;

/**
 * classe di utilita' per i pattern metches utilizzati nel DeclarativeExceptionMapper. La classe implementa il 
 *   pattern match tra il pattern glob configurato nel file di configurazione delle mappature tra eccezioni e messaggi
 *   di errore e il messaggio dell'eccezione da trattare.
 */


public class ExceptionPatternMatch implements Loggable 
{    
    PatternCompiler compiler;
    
    PatternMatcher  matcher;
    
    Pattern         pattern;

    /** 
     * attributo contrenente il nome dell'application context, 
     * usato per recuperare i logger.
     */
    String appName;    

    /**
     * @param appContextName
     */
    public void setAppContextName(String appContextName)
    {
        this.appName = appContextName;
    }


    public String getAppContextName()
    {
        return appName;
    }
    
    
    /**
     * entry point per la verifica del pattern matches e' il controllo di ricerca occorrenze tra due testi.
     *   Il pattern e' in sintassi glob
     * 
     * @param textPattern : pattern in sintassi glob
     * @param inputText   : testo sul quale verificare il match
     * @return la condizione che verifica che il match tra il pattern nel testo sia avvenuto.
     */
    public boolean containsMsg(String textPattern, String inputText)
    {
        if(LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [ExceptionPatternMatch::containsMsg()] BEGIN. ");
    	
        
        // Compiler, matcher and pattern are rebuilt on every call and stored in shared fields, so
        // one instance must not be used by two threads at once.
        compiler          = new GlobCompiler();
        matcher           = new Perl5Matcher();
        PatternMatcherInput input = new PatternMatcherInput(null == inputText ? "" : inputText);

                
        try 
        {
            // Without flags the glob is case-sensitive, and contains() then only needs the pattern
            // to occur somewhere in the text; "*oggi è bello*" therefore matches a longer
            // sentence.
            pattern = compiler.compile(textPattern);
        } 
        catch (MalformedPatternException ex) 
        {
            // A malformed glob is reported only on stderr and counts as no match, so a bad rule in
            // the configuration silently never fires.
            ex.printStackTrace();
            return false;
        }
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [ExceptionPatternMatch::containsMsg()] END. ");
        
        // The BEGIN line is guarded by isDebugEnabled while END is not; both only log and do not
        // change the result.
        return matcher.contains(input, pattern);
    }
    
    /**
     * entry point per la verifica del pattern matches sull'intero testo.
     *   Il pattern e' in sintassi glob. Si differenzia da 'containsMsg' in quanto usa l'opzione
     *   CASE_INSENSITIVE e richiede che il pattern corrisponda all'intero testo
     * 
     * @param textPattern : pattern in sintassi glob
     * @param inputText   : testo sul quale verificare il match
     * @return la condizione che verifica che il match tra il pattern nel testo sia avvenuto.
     */
    public boolean matchMsg(String textPattern, String inputText)
    {
        if(LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
            LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [ExceptionPatternMatch::matchMsg()] BEGIN. ");
    	
        
        compiler          = new GlobCompiler();
        matcher           = new Perl5Matcher();
        PatternMatcherInput input = new PatternMatcherInput(null == inputText ? "" : inputText);

                
        try 
        {
            // CASE_INSENSITIVE_MASK makes letter case irrelevant, but matches() below still
            // requires the whole input to fit the pattern, not just a part of it.
            pattern = compiler.compile(textPattern, GlobCompiler.CASE_INSENSITIVE_MASK);
        } 
        catch (MalformedPatternException ex) 
        {
            ex.printStackTrace();
            return false;
        }
        
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [ExceptionPatternMatch::matchMsg()] END. ");
        
        // Unlike contains(), a pattern without wildcards only succeeds on text equal to it apart
        // from case.
        return matcher.matches(input, pattern);
    }
    
    public static void main(String[] arg)
    {
        ExceptionPatternMatch matcher = new ExceptionPatternMatch();
    
        System.out.println("  contains = "+matcher.containsMsg("*oggi \u00e8 bello*","se oggi \u00e8 bello  e andr\u00f2 a fare una passeggiata"));
        // The second call compares è with é, which are different characters, so it shows a
        // non-match even with case folding.
        System.out.println("  match = "+matcher.matchMsg("oggi \u00e8 bello","oggi \u00e9 bello"));
    }
}
