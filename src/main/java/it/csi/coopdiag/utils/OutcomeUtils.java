/*
 * Builds a plain-text report of a check tree. It gives the root's overall status and message, then
 * one line for each direct child with its system, resource, type description, status, elapsed
 * milliseconds and message. Nodes below the first level are not reported.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.InvocationNode;
import it.csi.coopdiag.api.OutcomeStatusTypes;

public class OutcomeUtils 
{

	

	/**
	 * @param in nodo radice del check
	 * @return un testo che riassume l'esito complessivo e quello del primo livello di risorse testate
	 */
	public static String formatFirstLevelOutcomeAsText(InvocationNode in) 
	{

		StringBuffer sb = new StringBuffer("");
		sb.append("Esito complessivo del check:");
		// A status other than OK, KO_SUPPLIER or KO is written out with its raw value and does not
		// stop the report.
		switch ( in.getOutcome().getStatus() )
		{
		 case OutcomeStatusTypes.OK:
				 		sb.append(" OK ");
				 			break;
		 case OutcomeStatusTypes.KO_SUPPLIER:
				 		sb.append(" KO SUPPLIER ");
				 		break;
		 case OutcomeStatusTypes.KO:
				 		sb.append(" KO ");
				 		break;
		default:
			 sb.append(" codice stato non gestito:"+in.getOutcome().getStatus());
		} 
		sb.append("(");
		sb.append(in.getOutcome().getMessaggio());
		sb.append(")\n");
		sb.append("dettagli del primo livello di risorse testate:\n");
		// A root with no children yields only the header lines.
		if ((in.getChilds() != null)) 
		{
			InvocationNode[] childs = in.getChilds();
			for (int i = 0 ; i < childs.length ; i++)  
			{
				// Each child needs an outcome and a resource whose type is set, because the
				// chained getters below dereference them.
				InvocationNode currChild = childs[i];
				sb.append("- check di [");
				sb.append(currChild.getResource().getCodSistema());
				sb.append(",");
				sb.append(currChild.getResource().getCodRisorsa());
				sb.append(",");
				sb.append(currChild.getResource().getTipoRisorsa().getDescr());
				sb.append("] = ");
				
				switch ( currChild.getOutcome().getStatus() )
				{
	
				 case OutcomeStatusTypes.OK:
						 		sb.append(" OK ");
								break;
				 case OutcomeStatusTypes.KO_SUPPLIER:
						 		sb.append(" KO SUPPLIER ");
						 		break;
				 case OutcomeStatusTypes.KO:
						 		sb.append(" KO ");
						 		break;
				default:
					 sb.append(" codice stato non gestito:"+currChild.getOutcome().getStatus());
				} 
				// A child started at 1000 and stopped at 1250 shows "(in 250ms, ".
				sb.append(" (in "+((currChild.getStopTime()-currChild.getStartTime()))+"ms, ");				
				sb.append(currChild.getOutcome().getMessaggio());
				sb.append(");\n");
				
			}
	
		}
		return sb.toString();

	}


}
