/*
 * Pairs a soft-button label with the Command run for it; MenuScreen builds its three buttons from
 * it, and MenuLayout3 measures the labels.
 */
package unnamed;

import multime.MultiME;

/**
 * Thong tin ve nut lenh trong menu.
 */
public final class MenuButton
{

    /**
     * Nhan title cua nut.
     */
    public String label;
    /**
     * Xu ly lenh cho nut nay.
     */
    public Action2 action;

    static
    {
        MultiME.classLoaded("kd");
    }

    public MenuButton(String label, Action2 action)
    {
        this.label = label;
        this.action = action;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kd");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
