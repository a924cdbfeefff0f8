/*
 * Walks an invocation tree level by level and passes each node to the VisitOperation given through
 * setOperation. setOperation must be called first, because visit calls the operation on the root
 * straight away. visit handles the root, then visitChilds handles one whole level, collects every
 * grandchild into the next level and recurses. A static helper measures tree depth in edges, and
 * main builds a sample tree to print the visit order and the depth.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.Outcome;
import it.csi.coopdiag.api.OutcomeStatusTypes;

import java.util.Vector;

public class BreadthFirstVisitor{




	public BreadthFirstVisitor()
	{
		super();
	}

	/**
	 * visit and visitChilds both use this field, so a later setOperation call changes the action
	 * for the visits that follow.
	 */
	VisitOperation op = null;

	public void visit(InvocationNode curr) {

		if (curr == null) return;

		this.op.onVisit(curr);

		InvocationNode[] childs = curr.getChilds();

		this.visitChilds(childs);




	}

	/**
	 * Each recursive call covers one tree level, so the recursion is as deep as the tree. An empty
	 * array ends the walk without visiting anything.
	 */
	protected void visitChilds(InvocationNode[] childs)
	{


		if (childs == null) return;

		// Conserva i nodi del livello successivo
		Vector temp = new Vector();
		for (int i = 0; i<childs.length; i++)
		{
			this.op.onVisit(childs[i]);
			if ((childs[i].getChilds() != null))
			{
				for (int j = 0; j< childs[i].getChilds().length; j++)
				{
					temp.add(childs[i].getChilds()[j]);
				}
			}
		}
		// The walk stops at the leaves because it recurses only when the next level has at least
		// one node.
		if (temp.size()>0)
		{
			this.visitChilds((InvocationNode[]) temp.toArray(new InvocationNode[0]));
		}

	}

	/**
	 * Counts the edges on the longest downward path. A null or childless node gives 0, and a
	 * parent gives one more than its deepest child. For the sample tree, A gives 3 through A, C,
	 * D, E.
	 */
	public static int calcolaProfondita(InvocationNode curr)
	{
		int prof = 0;
		if (curr == null)  return 0;
		InvocationNode[] childs = curr.getChilds();
		if (childs != null)
		{
			for (int i = 0; i<childs.length; i++) {
				int profDep = BreadthFirstVisitor.calcolaProfondita(childs[i]);
				if (profDep + 1 > prof) prof = profDep + 1;
			}
			return prof;
		}
		else return prof;

	}

	public void setOperation(VisitOperation op) {
		this.op = op;
	}



	public static  void main(String[] args)
	{
		VisitOperation op = new DebugPrintOP();

		BreadthFirstVisitor vis = new BreadthFirstVisitor();
		vis.setOperation(op);
		CalledResource R1 = new CalledResource("A","R1",null);
		CalledResource R2 = new CalledResource("B","R2",null);
		CalledResource R3 = new CalledResource("C","R3",null);
		CalledResource R4 = new CalledResource("D","R4",null);
		CalledResource R5 = new CalledResource("E","R4",null);
		CalledResource R6 = new CalledResource("F","R4",null);
		CalledResource R7 = new CalledResource("G","R4",null);

		InvocationNode A = new InvocationNode();
		A.setOutcome(new Outcome(OutcomeStatusTypes.OK, "", null));
		InvocationNode B = new InvocationNode();
		InvocationNode C = new InvocationNode();
		InvocationNode D = new InvocationNode();
		InvocationNode E = new InvocationNode();
		E.setOutcome(new Outcome(OutcomeStatusTypes.KO_SUPPLIER, "errore",null));
		InvocationNode F = new InvocationNode();
		InvocationNode G = new InvocationNode();

		A.setResource(R1);
		B.setResource(R2);
		C.setResource(R3);
		D.setResource(R4);
		E.setResource(R5);
		F.setResource(R6);
		G.setResource(R7);

		InvocationNode[] childsC = {D};
		InvocationNode[] childsD = {E,G};
		InvocationNode[] childsb = {F};
		InvocationNode[] childsA = {B,C};

		C.setChilds(childsC);
		D.setChilds(childsD);
		B.setChilds(childsb);
		A.setChilds(childsA);

		System.out.println("  visita da A");
        // Prints A, B, C, F, D, E, G: B and C form level one, F and D level two, E and G level
        // three.
        vis.visit(A);
		System.out.println("  visita da B");
		vis.visit(B);
		System.out.println("  visita da C");
		vis.visit(C);
		System.out.println("  visita da D");
		vis.visit(D);
		System.out.println("  visita da F");
		vis.visit(F);
		System.out.println(" profondit\u00e0 albero =   "+ BreadthFirstVisitor.calcolaProfondita(A));



	}



}
