/*
 * Runs diagnostic self-checks on remote services and writes the results to the HTTP response as
 * HTML. init reads one configuration name from a servlet init parameter. It uses that name twice:
 * the property keys become the list of service names, and the same source builds the PDFactory
 * that creates service proxies. doGet chooses between testing every configured name and testing
 * one name from the request. For each name, doTestService gets a proxy, calls selfCheck when the
 * proxy implements Diagnostic, and renders the returned invocation tree through Htmpl templates.
 * The two instance fields are set during init and only read by later requests.
 */
package it.csi.coopdiag.monitor;

import it.csi.coopdiag.api.Diagnostic;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.coopdiag.utils.DateUtil;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.coopdiag.utils.StringUtil;
import it.csi.csi.porte.NameFilePDFactory;
import it.csi.csi.porte.PDFactory;
import it.csi.csi.wrapper.CSIException;
import it.csi.jsf.htmpl.Htmpl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;

public class MonitorServlet extends HttpServlet {
  private static final String CONTENT_TYPE = "text/html";
  private static final String FACTORY_CONFIG_FILE = "factory.config.resource";
  private static final String CHECK_ALL = "check_all";
  private static final String SINGLE_CHECK = "check";
  /**
   * Used by setInvocationNode when a node has no outcome, so that the status, the image and the
   * message still get a KO value.
   */
  private static final Outcome BAD_OUTCOME = new Outcome(OutcomeStatusTypes.KO,"ESITO NON DISPONIBILE", null);  
  /**
   * Passed to StringUtil.checkValue as the fallback text for node fields.
   */
  private static final String BAD_MSG = "NON DISPONIBILE";

  /**
   * Holds the property keys of the configuration; it is null when getServiceName could not open or
   * read it.
   */
  private String[] serviceToCall = null;
  /**
   * When this is null, doTestService reports a configuration problem for every service instead of
   * testing it.
   */
  private PDFactory factory = null;
  //Initialize global variables
    public void init() throws ServletException {
      Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
      log.debug(" [MonitorServlet::init()] BEGIN ");

      // A ':' anywhere in this value makes both readers open it as a file path; otherwise it is
      // looked up as a web application resource.
      String cfgFileName  = this.getServletConfig().getInitParameter(FACTORY_CONFIG_FILE);

      //lettura del nome delle PA da testare
      serviceToCall = this.getServiceName(cfgFileName);

      //Factory che istanzia le PA
      factory = this.getPDFactory(cfgFileName);
      
      log.debug(" [MonitorServlet::init()] END ");
  }

  //Process the HTTP Get request
  public void doGet(HttpServletRequest request , HttpServletResponse response) throws ServletException, IOException {
    Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
    log.debug(" [MonitorServlet::doGet()] BEGIN ");

    // action selects the mode: "check_all" tests every configured name, "check" tests only the
    // servicename parameter.
    String action = request.getParameter("action");
        
    String srvName = request.getParameter("servicename");

    // A missing or empty action falls through to the usage page in the final else.
    if( action != null && action.length()!=0 ){
    	//action = check_all
    	if( action.equals(CHECK_ALL) ) {
    		log.debug(" [MonitorServlet::doGet()] Check su tutte le PA disponibili ");
    		// serviceToCall is null when the configuration could not be loaded, and empty when it
    		// has no keys; both cases print only the red message.
    		if(null!= serviceToCall && serviceToCall.length>0) {
    			for(int i=0; i<serviceToCall.length; i++) {
    				log.debug(" [MonitorServlet::doGet()] Check su tutte le PA disponibili : check su PA "+serviceToCall[i]);
    				// Every call writes to the same response and closes body and html each time,
    				// so three services give three reports and three closing pairs in one page.
    				doTestService(response, serviceToCall[i]);
    			}
    		} else {
    			log.warn(" [MonitorServlet::doGet()] Check su tutte le PA  non possibile ");
			      response.setContentType(CONTENT_TYPE); 
			      PrintWriter out = response.getWriter(); 
			
			      out.println("<b><font color=\"red\">La configurazione dell'elenco di servizi da testare non è stata trovata o sono stati riscontrati degli errori.</font></b>");
    		}    		
    	}  else if( action.equals(SINGLE_CHECK) ) {
    		//action = check
    		//servicename = nome del servizio da chiamare
    		if(null!=srvName) {
    			log.debug(" [MonitorServlet::doGet()] Check su una sola PA "+srvName);
	      	// The name is not checked against serviceToCall; any value goes straight to the
	      	// factory lookup.
	      	doTestService(response, srvName);    	        			
    		} else {
		      log.warn(" [MonitorServlet::doGet()] non è stato indicato il valore della action ");
		      response.setContentType(CONTENT_TYPE); 
		      PrintWriter out = response.getWriter(); 
		
		      out.println("<html>");
		      out.println("  <body>");
		      out.println("   <b><font color=\"red\">Indicare action(=check o check_all) e nel caso di action=check il servizio da testare(servicename=xxx) ! </font></b>");
		      out.println("  </body>");
		      out.println("</html>");    			
    		}    		
    	} else {
		      log.warn(" [MonitorServlet::doGet()] non è stato indicato il valore della action ");
		      response.setContentType(CONTENT_TYPE); 
		      PrintWriter out = response.getWriter(); 
		
		      out.println("<html>");
		      out.println("  <body>");
		      out.println("   <b><font color=\"red\">Indicare action(=check o check_all) e nel caso di action=check il servizio da testare(servicename=xxx) ! </font></b>");
		      out.println("  </body>");
		      out.println("</html>");
    	}    	
    } else {
	      log.warn(" [MonitorServlet::doGet()] non è stato indicato il valore della action ");
	      response.setContentType(CONTENT_TYPE); 
	      PrintWriter out = response.getWriter(); 
	
	      out.println("<html>");
	      out.println("  <body>");
	      out.println("   <b><font color=\"red\">Indicare action(=check o check_all) e nel caso di action=check il servizio da testare(servicename=xxx) ! </font></b>");
	      out.println("  </body>");
	      out.println("</html>");
    }
        
    log.debug(" [MonitorServlet::doGet()] END ");
          
  }
  
  public void destroy() {
  }
  
  /**
   * Writes one report fragment for srvName into the response, and ends it with closing body and
   * html tags on every path.
   */
  public void doTestService(HttpServletResponse response, String srvName) throws IOException {
      response.setContentType(CONTENT_TYPE);      
      
      Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
      log.debug(" [MonitorServlet::doTestService()] BEGIN ");

      String monitorTemplate = "/layout/monitor.html";
      String invocationNodeTemplate = "/layout/invocationNode.html";

      PrintWriter out = response.getWriter(); 
      
      // nome del servizio da scrivere nella pagina HTML
      String srvNameHtml = escapeHtml(srvName);

      Diagnostic pd = null;
      Object tempPD = null;

    	if(factory != null) {        	  
	        try {
	        	// If this throws, tempPD stays null, so the exception details are followed by the
	        	// not-found message below.
	        	tempPD = factory.getPDProxy(srvName);
	        } catch(Exception e) {
	          log.error(" [MonitorServlet::doTestService()] errore:  "+e);
	
	          out.println("<h1>Report check diagnostico su PA "+srvNameHtml+" </h1>");
	
	          out.println("<b><font color=\"red\">La configurazione non è andata a buon fine.</font></b>");
	          out.println("<ul>");
	          out.println("<li> tipologia eccezione: non classificabile (l'eccezione non è sottoclasse di <pre>CSIException</pre>");
	          out.println("<li> classe eccezione: "+e.getClass().getName());
	          out.println("<li> messaggio: "+escapeHtml(e.getMessage()));	          
	          out.println("<li> stack trace: ");
	          out.println(escapeHtml(stackTraceText(e)));	          
	          out.println("</ul>");     
	          out.println("<hr></hr>");
	        }

        // verifica se il servizio era configurato correttamente o meno
        if(tempPD == null){
            log.warn(" [MonitorServlet::doTestService()] La configurazione del servizio non è stata trovata o sono stati riscontrati degli errori. ");
            out.println("<h1>Report check diagnostico su PA "+srvNameHtml+" </h1>");
            out.println("<b><font color=\"red\">La configurazione del servizio "+srvNameHtml+" non è stata trovata o sono stati riscontrati degli errori.</font></b>");
            out.println("<hr></hr>");
        } else {        
          // A proxy that does not implement Diagnostic cannot be tested and gets an orange notice
          // instead.
          if ( tempPD instanceof Diagnostic ) {
	          pd = (Diagnostic)tempPD;
	        
	        	  try {
	        		  // selfCheck returns the root of an invocation tree, which fillUp renders
	        		  // recursively.
	        		  InvocationNode in = pd.selfCheck(null);	        		  
	            out.println(this.fillUp(srvName,in,monitorTemplate,invocationNodeTemplate));	           	        		  
	        	  } catch(CSIException ex) {	  	          
	  	          log.error(" [MonitorServlet::doTestService()] errore:  "+ex);
	
	  	          out.println("<h1>Report check diagnostico su PA "+srvNameHtml+" </h1>");
	  	          out.println("<b><font color=\"red\">E'stato riscontrato un errore durante il test</font></b>");
	  	          out.println("<ul>");
	  	          out.println("<li> Classe eccezione: "+ex.getClass().getName());
	  	          out.println("<li> Messaggio: "+escapeHtml(ex.getMessage()));
	  	          out.println("<li> Classe eccezione annidata: "+escapeHtml(ex.getNestedExcClassName()));
	  	          out.println("<li> Messaggio eccezione annidata: "+escapeHtml(ex.getNestedExcMsg()));	
	  	          out.println("<li> Stack trace: "+escapeHtml(ex.getStackTraceMessage()));	          
	  	          out.println("</ul>");  
	  	          out.println("<hr></hr>");	        		  
	        	  } catch(Exception e) {
	  	          out.println("<h1>Report check diagnostico su PA "+srvNameHtml+" </h1>");
	  	          out.println("<b><font color=\"red\">E'stato riscontrato un errore imprevisto durante il test</font></b>");
	  	          out.println("<ul>");
	  	          out.println("<li> tipologia eccezione: non classificabile (l'eccezione non è sottoclasse di <pre>CSIException</pre>");
	  	          out.println("<li> classe eccezione: "+e.getClass().getName());
	  	          out.println("<li> messaggio: "+escapeHtml(e.getMessage()));	          
	  	          out.println("<li> stack trace: ");
	  	          out.println(escapeHtml(stackTraceText(e)));	          
	  	          out.println("</ul>");	          
	  	          out.println("<hr></hr>");	        		  
	        	  }	        		        	  
		        
          } else {
              out.println("<h1>Report check diagnostico su PA "+srvNameHtml+" </h1>");
              out.println("<b><font color=\"orange\">Il servizio "+srvNameHtml+" non è testabile</font>: l'interfaccia del servizio non implementa <pre>Diagnostic</pre></b>");	        	  
        	  out.println("<hr></hr>");
          }
        }	// if(tempPD != null)
    	} else {
      	// This message has no h1 heading and no service name, unlike the other branches.
      	out.println("<b><font color=\"orange\">Il servizio non è testabile</font>: problemi di configurazione </b>");	        	  
    	}
      log.debug(" [MonitorServlet::doTestService()] END ");   	

      out.println("  </body>");
      out.println("</html>");    
  }

  // sostituisce i caratteri speciali HTML; null resta null
  private static String escapeHtml(String value) {
    // Returning null keeps a missing message as the text "null" when it is concatenated.
    if (value == null) {
      return null;
    }
    // '&' is replaced first so the entities added afterwards are not escaped again; "<a&b>"
    // becomes "&lt;a&amp;b&gt;".
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  // restituisce lo stack trace dell'eccezione come testo
  private static String stackTraceText(Throwable t) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    // Flushing before reading makes sure the whole trace has reached the StringWriter.
    pw.flush();
    return sw.toString();
  }

  /**
   * The outer template receives only the service name as PA. The root node and all its descendants
   * are rendered by setAllInvocationNodeHtmpl and inserted as text into "figli".
   */
  private String fillUp(String srv, InvocationNode node, String monitor, String invocationNode) {      
    Htmpl panel = this.setInvocationNodeHtmplFather(srv, node, monitor);
    panel.set("figli",this.setAllInvocationNodeHtmpl(node, invocationNode).text(),null);
    return panel.text();
  }
  
  /**
   * Renders curr with a fresh copy of the node template. For each child it opens a "figlio" block
   * and puts the child's fully rendered text into it. A root with two children, one of which has a
   * child, loads the template four times. Recursion depth equals tree depth.
   */
  private Htmpl setAllInvocationNodeHtmpl( InvocationNode curr, String invocationNode ) {
    Htmpl panel = this.setInvocationNodeHtmpl(curr, invocationNode);
    // A null array marks a leaf, and the node is returned with no child blocks.
    InvocationNode[] childs = curr.getChilds();
    if(childs != null) {
      for(int i = 0; i < childs.length; i++) {
        panel.newBlock("figlio");
        panel.set("figlio.figli",this.setAllInvocationNodeHtmpl(childs[i], invocationNode).text(),null);         
      }
      return panel;
    }    
    return panel;
  }

  private Htmpl setInvocationNodeHtmpl( InvocationNode node, String invocationNode ) {
    // The template is read again from the servlet context for every node, because each node needs
    // its own Htmpl instance.
    Htmpl panel = new Htmpl(this.getServletContext().getResourceAsStream( invocationNode ));
    return this.setInvocationNode( panel, node );    
  }

  private Htmpl setInvocationNode(Htmpl panel, InvocationNode node){    
    // The resource fields go through checkValue with BAD_MSG, but the start and stop times are
    // formatted directly by DateUtil.
    panel.set("cod_sistema",StringUtil.checkValue(node.getResource().getCodSistema(),BAD_MSG));
    panel.set("cod_risorsa",StringUtil.checkValue(node.getResource().getCodRisorsa(),BAD_MSG));
    panel.set("descr_tipo_ris",StringUtil.checkValue(node.getResource().getTipoRisorsa().getDescr(),BAD_MSG));
    panel.set("start",DateUtil.getDataOra(node.getStartTime()));
    panel.set("stop",DateUtil.getDataOra(node.getStopTime()));
    // With no outcome, the else branch fills the same three fields from BAD_OUTCOME, showing
    // status KO and "ESITO NON DISPONIBILE".
    if (null!=node.getOutcome()) {
      panel.set("descr_status",StringUtil.checkValue(OutcomeStatusTypes.getStatusDescr(node.getOutcome().getStatus()),BAD_MSG));
      panel.set("image",StringUtil.getImage(node.getOutcome().getStatus()));
      panel.set("msg_esito",StringUtil.checkValue(node.getOutcome().getMessaggio(),BAD_MSG));
      // The "ecc" block appears only when the outcome carries an exception, and its four values
      // are set without a fallback.
      if (null!=node.getOutcome().getEccezione()) {
        panel.newBlock("ecc");
        panel.set("ecc.msg",node.getOutcome().getEccezione().getMessage());
        panel.set("ecc.nome_ecc",node.getOutcome().getEccezione().getNestedExcClassName());
        panel.set("ecc.msg_ecc",node.getOutcome().getEccezione().getNestedExcMsg());        
        panel.set("ecc.stack_trace",node.getOutcome().getEccezione().getStackTraceMessage());
      }
    } else {
      panel.set("descr_status",OutcomeStatusTypes.getStatusDescr(BAD_OUTCOME.getStatus()));
      panel.set("image",StringUtil.getImage(BAD_OUTCOME.getStatus()));
      panel.set("msg_esito",BAD_OUTCOME.getMessaggio());
    }      
    return panel ;    
  }

  /**
   * Only PA is set here; node is not read.
   */
  private Htmpl setInvocationNodeHtmplFather( String srv, InvocationNode node, String monitor) {
    Htmpl panel = new Htmpl(this.getServletContext().getResourceAsStream( monitor ));
    panel.set( "PA",srv );
    return panel;
  }

    
  /**
   * Returns the keys of the configuration properties as service names, or null if the source
   * cannot be opened or loaded. Properties is a hash table, so the order of names does not follow
   * the file, and duplicate keys leave a single name.
   */
  private String[] getServiceName(String cfgFileName)
  {
    InputStream is=null;
    Vector tmp = new Vector();
    
    Properties map=new Properties();
    
    try{
        // A Windows path such as C:\cfg\x.properties is opened as a file, while
        // "/WEB-INF/x.properties" is looked up as a resource.
        if(cfgFileName.indexOf( ':' ) >= 0){
          Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
          log.debug(" [MonitorServlet::getServiceName()] Lettura da file ");
          is=new FileInputStream(cfgFileName);
        } else {
          Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
          log.debug(" [MonitorServlet::getServiceName()] Lettura da risorsa ");
          is=this.getServletContext().getResourceAsStream(cfgFileName);
          // getResourceAsStream returns null for a missing resource; throwing here sends that case
          // into the same catch, which returns null.
          if (is == null) throw new FileNotFoundException(cfgFileName);
        }
      }catch (IOException ioe){
        Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
        log.error(" [MonitorServlet::doTestService()] errore:  "+ioe);
        return null;       
      }
      try{
          map.load(is);
          Enumeration keys=map.keys();
          while (keys.hasMoreElements())
          {                    
            String key=(String)keys.nextElement();
            tmp.add(key);
          }
      }catch (IOException ioe){
        Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
        log.error(" [MonitorServlet::getServiceName()] errore:  "+ioe);
        return null;       
      }finally{
        // Errors while closing are ignored so that they cannot replace the result already
        // computed.
        try{if (is!=null){is.close();}}catch (Exception fe){}       
      }
    return (String[])tmp.toArray(new String [] {});
  }
  
    /**
     * Builds a NameFilePDFactory from the same source, assigns it to the field, and returns it, so
     * init's assignment stores the same object again.
     */
    private PDFactory getPDFactory(String cfgFileName)
        {
        InputStream is=null;
        
        try{
            if(cfgFileName.indexOf( ':' ) >= 0)
            {
              Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
              log.debug(" [MonitorServlet::init()] Lettura dei servzi da file ");
              is=new FileInputStream(cfgFileName);
              factory = new NameFilePDFactory(is);
            }
            else
            {
              Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
              log.debug(" [MonitorServlet::init()] Lettura dei servzi da risorsa ");
              is=this.getServletContext().getResourceAsStream(cfgFileName);
              factory = new NameFilePDFactory(is);
            }
    
        }catch (IOException ioe){
            Category log = LoggerUtil.getLogger("MONITOR","COOP_DIAG");
            log.error(" [MonitorServlet::doTestService()] errore:  "+ioe);
               
        }finally{
            // The stream is closed whether or not the factory constructor succeeded.
            try{if (is!=null){is.close();}}catch (Exception fe){}       
        }
        
        return factory;
     }
}
