/*
 * Pairs a label with the Action2 it carries. MenuLayout2 measures the label, and both fields are
 * public and can be replaced.
 */
package unnamed;

import multime.MultiME;

public final class MenuItem {	
	
	public String label;
	
	public Action2 action;

	static {
		MultiME.classLoaded("eh");
	}
		
	public MenuItem(String label, Action2 action) {
		this.label = label;
		this.action = action;
	}

	public static void staticClinitSuperClone() {
        MultiME.classLoaded("eh");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
