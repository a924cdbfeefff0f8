/*
 * Stand-in for a remote service (PA) checked through its delegated port, which cannot be had here:
 * it answers in process behind the stand-in PDProxy, and implements WrapperDiagnostic through
 * DefaultSelfChecker over its plugin configuration /servizio-pa/plugins.xml (a file of the project
 * read with FSCaller, and the service itself checked back through PDPACaller).
 */
package it.csi.servizio.pa;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.engine.plugin.pdpa.WrapperDiagnostic;
import it.csi.coopdiag.engine.utils.DefaultSelfChecker;
import it.csi.csi.wrapper.CSIException;

public class ServizioPA implements WrapperDiagnostic {

  private final DefaultSelfChecker checker =
      new DefaultSelfChecker("SERVIZIO", "servizio-pa", "SERVIZIO", null, null, "/servizio-pa/plugins.xml");

  public InvocationNode selfCheck(CalledResource[] risorseDecl) throws CSIException {
    return checker.selfCheck(risorseDecl);
  }

  public boolean hasSelfCheck() throws CSIException {
    return checker.hasSelfCheck();
  }

  public boolean isAlive() throws Exception {
    return checker.isAlive();
  }

  public boolean testResources() throws CSIException {
    return checker.testResources();
  }
}
