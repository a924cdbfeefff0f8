/*
 * Contract for a tree walk: set the per-node operation, then visit from a node.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.InvocationNode;

public interface TreeVisitor {

	public abstract void visit(InvocationNode curr);
	public abstract void setOperation(VisitOperation op);
}
