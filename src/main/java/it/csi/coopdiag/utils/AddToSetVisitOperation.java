/*
 * Copies a starting array of resources into a list and appends the resource of each node a visitor
 * hands it. getAccumulatedResult returns the current contents as a new array.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;

import java.util.ArrayList;
import java.util.Arrays;

public class AddToSetVisitOperation implements VisitOperation{


	private CalledResource[] alreadyCheckedIN = null;
	private ArrayList vOut = null;

	public AddToSetVisitOperation(CalledResource[] alreadyChecked)
	{
		super();
		this.alreadyCheckedIN = alreadyChecked;
		this.vOut = new ArrayList(Arrays.asList(this.alreadyCheckedIN));

	}

	public CalledResource[] getAccumulatedResult()
	{
		CalledResource[] alreadyCheckedOUT = new CalledResource[this.vOut.size()] ;
		this.vOut.toArray(alreadyCheckedOUT);
		return alreadyCheckedOUT;
	}


	public void onVisit(InvocationNode node) {
		// Nothing checks membership, so a resource already in the list is appended again.
		vOut.add(node.getResource());
	}

}
