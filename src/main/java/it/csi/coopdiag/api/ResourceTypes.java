package it.csi.coopdiag.api;

/**
 * Classe contneente alcune delle tipologie di risorse per le quali è previsto
 * il diagnostico fuzionalità.
 * Per ogni risorsa viene indicato un codice "univoco" e una breve descrizione
 * dello scopo della risorsa
 * 
 */
public class ResourceTypes {
  /**
   * Codice di una risorsa del tipo della infrastruttura di cooperazione applicativa
   * composta da PD, PA & Wrapper client
   */
  public static final String PD_PA_RES_CODE = "pd-pa";
  /**
   * Codice di una risorsa del tipo database a cui si accede via un data source
   */
  public static final String DBMS_DS_RES_CODE = "dbms-ds";
  /**
   * Codice di una risorsa del tipo directory a cui si accede via un servizio LDAP di JNDI
   */
  public static final String LDAP_JNDI_RES_CODE = "ldap-jndi";
  /**
   * Codice di una risorsa del tipo File System
   */
  public static final String FS_RES_CODE = "fs-rw";
  /**
   * Codice di una risorsa personalizzata
   */
  public static final String CUSTOM_RES_CODE = "custom";
  
  
  /**
   * Shared static instances whose setters remain public, so changing them affects every user.
   * CUSTOM_RES_CODE has a code but no predefined ResourceType here.
   */
  public static final ResourceType PD_PA_RES = new ResourceType(PD_PA_RES_CODE, "Infrastruttura di cooperazione applicativa Norvale");
  public static final ResourceType DBMS_DS_RES = new ResourceType(DBMS_DS_RES_CODE, "Database via Datasource JDBC");
  public static final ResourceType LDAP_JNDI_RES = new ResourceType(LDAP_JNDI_RES_CODE, "LDAP via JNDI");
  public static final ResourceType FS_RES = new ResourceType(FS_RES_CODE, "File System");
}
