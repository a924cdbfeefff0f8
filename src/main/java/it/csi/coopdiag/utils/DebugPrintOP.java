/*
 * Prints each visited node to standard output: its system and resource codes, then the outcome's
 * status, message and exception text when an outcome exists. The visitor demos use it to show the
 * order of a walk.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.InvocationNode;

public class DebugPrintOP implements VisitOperation{






	public DebugPrintOP() {
		super();
	}

	/**
	 * The resource must be non-null. The outcome, its message and its exception are each optional.
	 */
	public void onVisit(InvocationNode node) {




		System.out.println("nodo: sistema - " + node.getResource().getCodSistema()+ ", risorsa - "+ node.getResource().getCodRisorsa());
		if (node.getOutcome() != null) System.out.println("stato:"+ node.getOutcome().getStatus());
		if (node.getOutcome() != null) {
			if (node.getOutcome().getMessaggio()!=null) System.out.println("msg :"+ node.getOutcome().getMessaggio());
			// The exception's message and its localized message are printed on separate lines.
			// They match unless the exception class overrides getLocalizedMessage.
			if (node.getOutcome().getEccezione()!=null) System.out.println("eccezione  msg = :"+ node.getOutcome().getEccezione().getMessage());
			if (node.getOutcome().getEccezione()!=null) System.out.println("eccezione   = :"+ node.getOutcome().getEccezione().getLocalizedMessage());
		}



	}
}
