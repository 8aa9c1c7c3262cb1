/*
 * Adapts a Handler to Action2 by forwarding each execute call to the handler's handle method.
 */
package unnamed;

import multime.MultiME;

final class DelegateAction
    implements Action2
{

    DelegateAction(Handler handler)
    {
        delegate = handler;
    }

    public final void execute()
    {
        delegate.handle();
    }

    private Handler delegate;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("c");
    }
}
