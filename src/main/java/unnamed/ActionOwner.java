/*
 * Holds a command to run later, for instance once a reply has come; OwnerActionTask runs it
 * through onAction, which clears it so it runs only once.
 */
package unnamed;

final class ActionOwner {
    /** Command waiting to be run, or null. */
    public Action2 pending;

    ActionOwner(Action2 pending) {
        this.pending = pending;
    }

    /** Runs and forgets the owner's waiting command, if any. */
    static void onAction(ActionOwner owner) {
        Action2 action = owner.pending;
        owner.pending = null;
        if (action != null) {
            action.execute();
        }
    }
}
