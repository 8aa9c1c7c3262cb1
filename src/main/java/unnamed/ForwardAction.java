/*
 * Adapts an Action to the Action2 interface: execute just calls run on the Action given to the
 * constructor.
 */
package unnamed;

import multime.MultiME;

final class ForwardAction implements Action2
{

    private Action target;

    static
    {
        MultiME.classLoaded("k");
    }

    ForwardAction(Action target)
    {
        this.target = target;
    }

    public void execute()
    {
        target.run();
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
