package it.csi.coopdiag.engine.plugin.pdpa;

import it.csi.coopdiag.api.Diagnostic;
import it.csi.csi.wrapper.WrapperControl;

/**
 * Questa interfaccia funge da contenitore di altre interfacce:
 * riunisce Diagnostic e WrapperControl.
 */
public interface WrapperDiagnostic extends Diagnostic, WrapperControl {

	
}
