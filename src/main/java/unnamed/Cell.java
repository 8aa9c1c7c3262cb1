/*
 * One smoke puff of LoginScreen2's intro: its position, and a sprite frame that starts at -1.
 */
package unnamed;

import multime.MultiME;

final class Cell
{

    int x;
    int y;
    int frame;
    final LoginScreen2 owner;

    static
    {
        MultiME.classLoaded("jv");
    }

    public Cell(LoginScreen2 owner, int x, int y)
    {
        this.owner = owner;
        this.x = x;
        this.y = y;
        frame = -1;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jv");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
