/*
 * Keeps the room page for the room commands that look it up when they run (CloseScreenAction,
 * RefreshAction6, FlushAction and ReadyAction), so a page replaced with set is seen by every
 * command made before.
 */
package unnamed;

final class Owner {
    public GameCanvas canvas;

    Owner(GameCanvas canvas) {
        set(canvas);
    }

    void set(GameCanvas canvas) {
        this.canvas = canvas;
    }
}
