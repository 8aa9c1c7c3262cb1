/*
 * Holds three public tallies, hits, misses and total, that other code reads and updates directly.
 */
package unnamed;

import multime.MultiME;

public final class Counters{
	public int hits;
	public int misses;
	public int total;

	static
	{
		MultiME.classLoaded("ii");
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("ii");
	}
		

public static void staticSuperCleaningRoutine()
 {
 }
}
