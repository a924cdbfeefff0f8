/*
 * Callback that a visitor invokes for each node it reaches.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.InvocationNode;

public interface VisitOperation {

	 public abstract void onVisit(InvocationNode node);
}
