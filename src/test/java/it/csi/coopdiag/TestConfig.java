package it.csi.coopdiag;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.engine.config.Property;

/** Builds plugin configurations for the tests. */
public class TestConfig {

  public static final CalledResource[] NONE = new CalledResource[0];

  /** A Caller for the class with the given name/value pairs as its properties. */
  public static Caller caller(String classe, String... nameValues) {
    // An odd count drops the last unpaired name, because the division rounds down: 5 strings give
    // 2 properties.
    Property[] props = new Property[nameValues.length / 2];
    for (int i = 0; i < props.length; i++) {
      props[i] = new Property();
      props[i].setName(nameValues[2 * i]);
      props[i].setValue(nameValues[2 * i + 1]);
    }
    Properties properties = new Properties();
    properties.setProperty(props);
    Caller caller = new Caller();
    caller.setClasse(classe);
    caller.setCodSistema("TEST");
    // The resource code is the part after the last dot. A name without a dot is kept whole, since
    // -1 + 1 is 0.
    caller.setCodRisorsa(classe.substring(classe.lastIndexOf('.') + 1));
    caller.setCodTipoRisorsa("custom");
    caller.setDescrTipoRisorsa("Risorsa di test");
    caller.setProperties(properties);
    return caller;
  }

  /** A MultiConfigCaller caller reading its plugins from the classpath XML configXml. */
  public static Caller xmlEngine(String configXml) {
    return caller("it.csi.coopdiag.engine.plugin.MultiConfigCaller",
        "configProviderClass", "it.csi.coopdiag.engine.plugin.XMLCallerConfigProvider", "configXML", configXml);
  }
}
