/*
 * Wraps a call to ActionOwner.onAction with the owner given at construction, so that call can run
 * later through Action2.execute.
 */
package unnamed;

import multime.MultiME;

final class OwnerActionTask implements Action2 {

    private ActionOwner owner;

    static {
        MultiME.classLoaded("j");
    }

    OwnerActionTask(ActionOwner owner) {
        this.owner = owner;
    }

    public final void execute() {
        ActionOwner.onAction(this.owner);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("j");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
