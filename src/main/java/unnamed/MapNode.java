/*
 * One smoke puff of LoginScreen's intro. The constructor sets x and y, and frame starts at -1 until
 * something assigns it.
 */
package unnamed;

import multime.MultiME;

final class MapNode {
	
	int x;
	
	int y;
	
	int frame;
	
	final LoginScreen owner;

	static {
		MultiME.classLoaded("e");
	}
	
	public MapNode(LoginScreen owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.frame = -1;
	}

	public static void staticClinitSuperClone() {
        MultiME.classLoaded("e");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
