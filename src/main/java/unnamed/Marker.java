/*
 * Board marker shaped like Cell: column in x, row in y, the owning Board, and a state that begins
 * at -1.
 */
package unnamed;

import multime.MultiME;

final class Marker
{

    // toa do cot moc
    int x;
    int y;
    int state;
    // ban co se so huu cot moc nay.
    final LoginScreen2 owner;

    static
    {
        MultiME.classLoaded("ka");
    }

    public Marker(LoginScreen2 boardImpl, int col, int row)
    {
        this.owner = boardImpl;
        this.x = col;
        this.y = row;
        state = -1;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ka");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
