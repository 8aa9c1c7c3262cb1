/*
 * One explosion of LoginScreen's intro, laid out like MapNode. The constructor sets x and y, and
 * frame starts at -1 until it is set.
 */
package unnamed;

import multime.MultiME;

final class MapCell {
	
	int x;
	
	int y;
	
	int frame;
	
	final LoginScreen owner;

	static {
		MultiME.classLoaded("ee");
	}
	
	public MapCell(LoginScreen owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.frame = -1;
	}

	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ee");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
