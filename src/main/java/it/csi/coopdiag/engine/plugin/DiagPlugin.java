/*
 * Contract for a diagnostic plugin: configure it from a Caller, then call selfCheck with the
 * resources already checked to get its invocation tree.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.engine.config.Caller;
import it.csi.csi.util.log.Loggable;
import it.csi.csi.wrapper.CSIException;

public interface DiagPlugin extends Loggable {

	public void configure(Caller caller) throws CSIException;

	public InvocationNode selfCheck(CalledResource alreadyChecked[])
			throws CSIException;
}
