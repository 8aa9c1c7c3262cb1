/*
 * Adapter that lets an Action stand where an Action2 is expected; execute runs the task directly on
 * the calling thread.
 */
package unnamed;

import multime.MultiME;

final class ForwardCommand
implements Action2 {
    private Action task;

    static {
        MultiME.classLoaded("ht");
    }

    ForwardCommand(Action task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.run();
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
