/*
 * Walks an invocation tree in pre-order. Each node goes to the VisitOperation given through
 * setOperation before its children are visited left to right by recursion. setOperation must come
 * first, since visit calls the operation on every non-null node it reaches. main builds a sample
 * tree and prints it through DebugPrintOP.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;

public class DepthFirstVisitor implements TreeVisitor {

	public DepthFirstVisitor() {
		super();
	}


	VisitOperation op = null;

	public void visit(InvocationNode curr) {

		if (curr == null) return;

		this.op.onVisit(curr);

		InvocationNode[] childs = curr.getChilds();

		if (childs != null)
		{

			for (int i = 0; i<childs.length; i++) {
				// A null entry in the children array is skipped by the null check at the top of
				// visit.
				this.visit(childs[i]);
			}
		}
		else
		{
			return;
		}
	}

	public void setOperation(VisitOperation op)
	{
		this.op = op;
	}


	public static  void main(String[] args)
	{
		VisitOperation op = new DebugPrintOP();

		DepthFirstVisitor vis = new DepthFirstVisitor();
		vis.setOperation(op);
		CalledResource R1 = new CalledResource("A","R1",null);
		CalledResource R2 = new CalledResource("B","R2",null);
		CalledResource R3 = new CalledResource("C","R3",null);
		CalledResource R4 = new CalledResource("D","R4",null);
		CalledResource R5 = new CalledResource("E","R4",null);
		CalledResource R6 = new CalledResource("F","R4",null);

		InvocationNode A = new InvocationNode();
		InvocationNode B = new InvocationNode();
		InvocationNode C = new InvocationNode();
		InvocationNode D = new InvocationNode();
		InvocationNode E = new InvocationNode();
		InvocationNode F = new InvocationNode();


		A.setResource(R1);
		B.setResource(R2);
		C.setResource(R3);
		D.setResource(R4);
		E.setResource(R5);
		F.setResource(R6);

		InvocationNode[] childsC = {D};
		InvocationNode[] childsD = {E};
		InvocationNode[] childsb = {F};
		InvocationNode[] childsA = {B,C};

		C.setChilds(childsC);
		D.setChilds(childsD);
		B.setChilds(childsb);
		A.setChilds(childsA);

        // Prints A, B, F, C, D, E, because each subtree is finished before its next sibling
        // starts.
        vis.visit(A);



	}

}
