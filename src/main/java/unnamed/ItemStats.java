/*
 * Mutable byte record of an item's id, level, count and kind. The four-argument constructor stores
 * only kind, setting id to -1 and level and count to 0.
 */
package unnamed;

import multime.MultiME;

public final class ItemStats {
	
	public byte id;
	
	public byte level;
	
	public byte count;
	
	public byte kind;

	static {
		MultiME.classLoaded("ef");
	}
	
	public ItemStats(byte id, byte level, byte count, byte kind) {
		this.id = -1;
		this.level = 0;
		this.count = 0;
		this.kind = kind;
	}

	public ItemStats() {
	}

	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ef");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
