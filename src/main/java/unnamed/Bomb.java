/*
 * One bomb of LoginScreen2's intro, the same record as FallingBomb:
 * dropped by the fighter in order index (0 to 7), moved down by speed plus the screen's phase
 * bonus, turned into an explosion on the ground line in phase 2; frame toggles between 0 and 1.
 */
package unnamed;

final class Bomb {
    int x;
    int y;
    /** Order of dropping, 0 for the first bomb. */
    int index;
    /** Base fall per frame; the screen adds its phase bonus to it. */
    int speed;
    int frame;
    final LoginScreen2 owner;

    public Bomb(LoginScreen2 owner, int x, int y, int index) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.index = index;
    }
}
