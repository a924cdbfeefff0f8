package it.csi.coopdiag.engine.plugin.pdpa;

import it.csi.coopdiag.engine.config.ConfigUtils;
import it.csi.coopdiag.engine.config.Properties;
import it.csi.coopdiag.engine.utils.DefaultSelfChecker;
import it.csi.csi.porte.InfoPortaDelegata;
import it.csi.csi.wrapper.CSIException;
import it.csi.csi.wrapper.SystemException;

/** PA classes and an InfoPDProvider for the tests of PDPACaller. */
public class TestPAs {

  /** An older service: testResources only. */
  public static class VecchioPA {
    /**
     * Has no hasSelfCheck, so only testResources can be used.
     */
    public boolean testResources() {
      return true;
    }
  }

  /** A service that says it has no self-check. */
  public static class SenzaSelfCheckPA {
    /**
     * Returning false makes the service be checked through testResources.
     */
    public boolean hasSelfCheck() {
      return false;
    }

    public boolean testResources() {
      return true;
    }
  }

  /** A service whose calls fail. */
  public static class GuastoPA {
    public boolean hasSelfCheck() throws CSIException {
      // Throws on the first call, so the service check ends KO with a SystemException.
      throw new SystemException("servizio non disponibile");
    }
  }

  /** Builds the PD from the caller's property classePA. */
  public static class Provider implements InfoPDProvider {
    public InfoPortaDelegata getInfo(Properties properties) {
      InfoPortaDelegata info = new InfoPortaDelegata();
      // Only classePA is read; any other property is ignored.
      info.setClassePA(ConfigUtils.getProperty(properties, "classePA"));
      return info;
    }
  }

  /** A service whose own checks fail: a plugin that times out and a missing file. */
  public static class RottoPA extends DefaultSelfChecker {
    public RottoPA() {
      // No first-level suppliers. Its plugins come from engine-ko.xml, so its own checks fail.
      super("ALTRI", "rotto", "test", null, null, "/engine-ko.xml");
    }
  }
}
