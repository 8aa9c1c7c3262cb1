/*
 * Its run does nothing, so a button bound to it has no effect. The shop passed in is not kept.
 */
package unnamed;

import multime.MultiME;

final class NoOpAction implements Action2 {

	static {
		MultiME.classLoaded("ed");
	}
	
	NoOpAction(ShopScreen shop) {
	}
	
	public final void execute() {
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("ed");
    }

    public static void staticSuperCleaningRoutine() {
    }       
	
}
