/*
 * Manages arrays of resources already checked: a membership test, adding one resource, and
 * appending every resource of a subtree. Each method that adds returns a new array and leaves the
 * input array unchanged.
 */
package it.csi.coopdiag.utils;

import it.csi.coopdiag.api.CalledResource;
import it.csi.coopdiag.api.InvocationNode;

import java.util.Vector;

public class TreeUtils {


	/**
	 * Returns false for a null or empty array, or for a null resource. Matching relies on
	 * CalledResource.equals.
	 */
	public static boolean isAlreadyChecked(CalledResource[] alreadyCheckedResources, CalledResource currentResource) {
		boolean out = false;
		if ((null != alreadyCheckedResources) && (alreadyCheckedResources.length != 0)) {
			if (currentResource != null) {
				for (int i = 0; i < alreadyCheckedResources.length; i++) {
					if (alreadyCheckedResources[i].equals(currentResource)) {
						out = true; break;
					}
				}
			}
		}
		return out;
	}
	
	
	public static CalledResource[] addRisorsa(CalledResource[] alreadyCheckedResources, CalledResource currentResource) {
	
		Vector temp =  new Vector();
		
		if ((null != alreadyCheckedResources) && (alreadyCheckedResources.length != 0)) {
			
			for (int i = 0; i < alreadyCheckedResources.length; i++) 
			{
				temp.add(alreadyCheckedResources[i]);
			}

			// Only a non-empty input is checked for duplicates. A null or empty input yields an
			// array holding just the new resource.
			if (! TreeUtils.isAlreadyChecked(alreadyCheckedResources, currentResource)) 
			{
					temp.add(currentResource);
			}
		
		}
		else temp.add(currentResource); 

		return (CalledResource[]) temp.toArray(new CalledResource[0]);
	}

	// Accoda alle risorse gia' controllate quelle di tutti i nodi del sottoalbero
	public static CalledResource[] addResourceSubtree(InvocationNode subtree, CalledResource[] alreadyCheckedResources ) {
	
		DepthFirstVisitor visitor = new DepthFirstVisitor();
    	
    	// Unlike addRisorsa, this keeps duplicates: each node's resource is appended even if it is
    	// already present.
    	AddToSetVisitOperation op = new AddToSetVisitOperation(alreadyCheckedResources);
    	visitor.setOperation(op);
    	visitor.visit(subtree);  	
    	
		return op.getAccumulatedResult();
	}
	
	
	
	
	
	public static void main(String[] args)
	{
		CalledResource[] already = null;
		CalledResource c1 = new CalledResource("C1","C1",null);
		CalledResource c2 = new CalledResource("C2","C2",null);
		CalledResource c3 = new CalledResource("C2","C2",null);
		
		CalledResource[] test =  TreeUtils.addRisorsa(already, c1);
		
		System.out.println("  dim = " + test.length) ;
		CalledResource[] test2 =  TreeUtils.addRisorsa(test, c2);
		
		System.out.println("  dim = " + test2.length) ;
		// c3 is a separate object with the same codes as c2, so the third size shows whether
		// equals treats the two as equal.
		CalledResource[] test3 =  TreeUtils.addRisorsa(test2, c3);
		
		System.out.println("   dim = " + test3.length);


		
	}

}
