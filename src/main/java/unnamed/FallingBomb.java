/*
 * One bomb of the login screen's intro, dropped by the fighter (LoginScreen.bombs). index is the
 * order it was dropped in (0 to 7): LoginScreen moves it down by speed plus a phase bonus and more
 * for the earlier bombs, and in phase 2 turns it into an explosion (MapCell) on the ground line.
 * frame is the bomb's sprite frame, toggled between 0 and 1.
 */
package unnamed;

final class FallingBomb {
    int x;
    int y;
    /** Order of dropping, 0 for the first bomb. */
    int index;
    /** Base fall per frame; the screen adds its phase bonus to it. */
    int speed;
    int frame;
    final LoginScreen owner;

    public FallingBomb(LoginScreen owner, int x, int y, int index) {
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.index = index;
    }
}
