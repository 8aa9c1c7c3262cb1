/*
 * One explosion of LoginScreen2's intro: its position, and a sprite frame that starts at -1.
 */
package unnamed;

import multime.MultiME;

final class Marker
{

    int x;
    int y;
    int frame;
    final LoginScreen2 owner;

    static
    {
        MultiME.classLoaded("ka");
    }

    public Marker(LoginScreen2 owner, int x, int y)
    {
        this.owner = owner;
        this.x = x;
        this.y = y;
        frame = -1;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ka");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
