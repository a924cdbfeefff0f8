/*
 * Checks access to a directory on the local file system, either by reading an existing configured
 * file or, in read-write mode, by writing and reading back a temporary file. configure reads the
 * root path, the permission mode and the file name, forces the mode to "r" or "rw", and sets stato
 * to 2 when the file name or root path is missing. selfCheck joins the root path and the platform
 * file separator, runs the read or write probe for the mode, then closes streams and deletes the
 * temporary file in its cleanup. The result is returned as a timed InvocationNode holding an OK or
 * KO outcome.
 */
package it.csi.coopdiag.engine.plugin.fs;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.coopdiag.api.ResourceAccessException;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.plugin.AbstractCaller;
import it.csi.coopdiag.utils.LoggerUtil;
import it.csi.coopdiag.utils.RandomNumberUtil;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.ConfigException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Verifica l'accesso al file system.
 */
public class FSCaller extends AbstractCaller
{ 
  /* valore di default per i permessi files */
  public static final String DEFAULT_PERMISSION = "r";
  /**
   * configure accepts only these two modes and replaces any other value with DEFAULT_PERMISSION.
   */
  public static final String READ_PERMISSION = "r";
  public static final String READ_WRITE_PERMISSION = "rw";
 
  /* properties del plugin */
  protected static final String PATH_ROOT = "path.root";
  protected static final String PATH_PERMISSION = "path.permission";
  protected static final String FILE_TO_READ = "path.filetoread";
 
  
  /* path di base su cui lavorare */
  protected String rootPath = ".";

  /* permessi */
  protected String pathPermission;
  
  /* nome di un file gia esistente nel filesystem */
  protected String fileToRead;
  
 
 
  /**
   * The lookup below replaces the "." default in every case; if it yields null, the null check
   * further down marks the configuration invalid instead of falling back to the current directory.
   */
  public void configure(Caller callDef) throws CSIException
  {
  	super.configure(callDef);
    if (LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").isDebugEnabled())
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::configure()] BEGIN. ");
  
    // determina il path di base su cui lavorare
    rootPath = ConfigUtils.getProperty(prop, PATH_ROOT);
    
    pathPermission = ConfigUtils.getProperty(prop, PATH_PERMISSION);
    
    if((pathPermission == null)||(pathPermission.length() == 0))
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::configure()] : "
        	  + "non sono stati specificati i permessi. set permesso defualt = r. " );
       
      pathPermission = DEFAULT_PERMISSION;
    }
    else
    {
      // Matching is exact and case-sensitive: "RW" or " rw" fails both tests and becomes "r", so
      // the write probe is not run.
      if((!pathPermission.equals(READ_PERMISSION))&&(!pathPermission.equals(READ_WRITE_PERMISSION)))
      {
        LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::configure()] : "
              + " permessi non ammessi. set permesso defualt = r. " );
        
        pathPermission = DEFAULT_PERMISSION;
      }
    }
    
    // Only null counts as missing here; an empty file name passes this check.
    fileToRead = ConfigUtils.getProperty(prop, FILE_TO_READ);
    
    if(null == fileToRead)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [FSCaller::configure()] - "
      		        + "E' necessario specificare il file da leggere " );
      stato = 2;
    }
    
    
    if(null == rootPath)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [FSCaller::configure()] - "
      		        +"E' necessario indicare il path su cui lavorare " );
      
      stato = 2;
    }
    
   LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::configure()] END. ");
  }

  public InvocationNode selfCheck(CalledResource[] calledResources) throws CSIException
  {
    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::selfCheck()] BEGIN. ");
  
   
    FileOutputStream fos = null;
    FileInputStream fis  = null;
    File file = null;
    // Temporary name for the write probe: the configured file name plus a random suffix, for
    // example "probe.txt" and 42 give "probe.txt42". It is built in read mode too, where only the
    // cleanup delete uses it.
    String filename = fileToRead + String.valueOf(RandomNumberUtil.getRandom());
    System.out.println("  " + filename );
    String path = rootPath;
    // Since path ends with the separator, file names are appended directly: root "/data" on Unix
    // makes the read probe open "/data/probe.txt".
    path += System.getProperty("file.separator");
    
    InvocationNode currIn = new InvocationNode();
    Outcome out=null;
    
    currIn.setStartTime(System.currentTimeMillis());
    
    if (stato == 2)
    {
      LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").warn(" [FSCaller::selfCheck()] ." +
            "Problemi di configurazione-mancano parametri " );
        
      out = new Outcome(OutcomeStatusTypes.KO, "Problemi di configurazione-mancano parametri ", new ResourceAccessException("errore di configurazione", new ConfigException("errore di configurazione")));
    }           
    else
    {
       try
       { 
         // configure leaves pathPermission as "r" or "rw", so one of these two branches runs.
         if(pathPermission.equals(READ_PERMISSION))
         { 
           LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::selfCheck()] accesso in lettura. ");
           
           try
           {
            // Reading one byte is enough to show the file opens and can be read; an empty file
            // also passes, because read returns -1 instead of throwing.
            fis = new FileInputStream(path + fileToRead);
            fis.read();
            fis.close();
            
            out = new Outcome(OutcomeStatusTypes.OK,"Accesso File System OK con permessi " + pathPermission, null);
           }
           catch (IOException ex)
           {
             LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(" [FSCaller::selfCheck()] " +
             		"errore. ", ex);
            
             out= new Outcome( OutcomeStatusTypes.KO,"File System KO  ", mapper.mapException(ex) );
           }
         } 
         else if(pathPermission.equals(READ_WRITE_PERMISSION))
         { 
           try
           { 
             LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::selfCheck()] accesso in scrittura. ");
                   
             // Writes "xxx" to the temporary file, then opens a second stream on the same file and
             // reads one byte back while the writer is still open.
             fos = new FileOutputStream(path + filename);
             fos.write("xxx".getBytes());
             fis = new FileInputStream(path + filename);
             fis.read();
             fis.close();
             fos.close();
             
             out= new Outcome( OutcomeStatusTypes.OK,"Accesso File System  OK con permessi " + pathPermission, null );
           }
           catch (IOException ex)
           {
             LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(" [FSCaller::selfCheck()] " +
          		        "errore. ", ex);

           
             out= new Outcome( OutcomeStatusTypes.KO,"File System KO  ", mapper.mapException(ex) );
           }
         }
       }
       catch (Exception ex)
       {
         LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(" [FSCaller::selfCheck()] " +
      		        "errore. ", ex);
         
         out= new Outcome( OutcomeStatusTypes.KO,"File System KO  ", mapper.mapException(ex) );
       }
       finally
       { 
         // Cleanup runs in both modes. In read mode the delete targets a suffixed name that was
         // never created, so fileToRead itself is left in place. Any exception here replaces the
         // outcome with KO, even after a successful probe.
         try
         {
           if(null != fos)
             fos.close();
           
           if(null != fis)
             fis.close();
        
           file = new File(path + filename);
         
           if(null != file)
             file.delete();        
         }
         catch (Exception ex)
         {
           LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").error(" [FSCaller::selfCheck()] " +
        		        "errore. ", ex);
        
           out= new Outcome( OutcomeStatusTypes.KO,"File System KO  ", mapper.mapException(ex) );
         }
       }
       
    }
    // Reached on every path, so the node always gets the resource, the outcome and a stop time
    // taken after cleanup.
    currIn.setResource(callRes);
    currIn.setOutcome(out);
    currIn.setStopTime(System.currentTimeMillis());
    LoggerUtil.getLogger(getAppContextName(), "COOP_DIAG").debug(" [FSCaller::selfCheck()] END. ");
    return currIn;
    
  }
}
