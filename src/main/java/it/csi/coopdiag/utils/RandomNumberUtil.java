/*
 * Returns a pseudo-random int from 0 to 12344, using a new Random on each call. main prints one
 * sample twice.
 */
package it.csi.coopdiag.utils;

import java.util.Random;

public class RandomNumberUtil {

	private RandomNumberUtil()  {
		

	}
	
	
	public static int getRandom()
	{
		return new Random().nextInt(12345);
	}
	
	
	public static void main(String[] args){
				
		int x = RandomNumberUtil.getRandom();

		System.out.println("   "+x);
		System.out.println("   "+String.valueOf(x));
		
	}

}
