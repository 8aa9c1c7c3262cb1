/*
 * Keeps the room page for the room commands that look it up when they run (CloseScreenAction,
 * RefreshAction6 through canvas, FlushAction and ReadyAction through screen): both names hold the
 * same GameCanvas, so a page replaced with set is seen by every command made before.
 */
package unnamed;

final class Owner {
    public GameCanvas canvas;
    /** Same object as canvas. */
    public GameCanvas screen;

    Owner(GameCanvas canvas) {
        set(canvas);
    }

    void set(GameCanvas canvas) {
        this.canvas = this.screen = canvas;
    }
}
