/*
 * Command whose execute does nothing; the ShopScreen2 argument is not kept.
 */
package unnamed;

import multime.MultiME;

final class NoOpAction2 implements Action2
{

    static
    {
        MultiME.classLoaded("jz");
    }

    NoOpAction2(ShopScreen shop)
    {
    }

    public void execute()
    {
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
