/*
 * Board square holding its column in x, its row in y, the owning Board, and a state that starts at
 * -1.
 */
package unnamed;

import multime.MultiME;

final class Cell
{

    // toa do cua o.
    int x;
    int y;
    int state;
    // ban co se so huu o nay.
    final LoginScreen2 owner;

    static
    {
        MultiME.classLoaded("jv");
    }

    public Cell(LoginScreen2 boardImpl, int col, int row)
    {
        this.owner = boardImpl;
        this.x = col;
        this.y = row;
        state = -1;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jv");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
