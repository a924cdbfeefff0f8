/*
 * Test plugin that blocks for 2000 ms and then reports OK for its own resource.
 */
package it.csi.coopdiag.engine.plugin;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;
import it.csi.csi.wrapper.CSIException;

/** Test plugin that answers only after two seconds. */
public class SlowCaller extends AbstractCaller {

  public InvocationNode selfCheck(CalledResource[] alreadyChecked) throws CSIException {
    // An interrupt ends the wait early and is swallowed, and the method still returns OK. A KO for
    // slowness therefore has to come from whoever waits on this call.
    try {
      Thread.sleep(2000);
    } catch (InterruptedException e) {
      // interrotto dal timeout
    }
    InvocationNode in = new InvocationNode();
    in.setResource(callRes);
    in.setOutcome(new Outcome(OutcomeStatusTypes.OK, "lento ma ok", null));
    return in;
  }
}
