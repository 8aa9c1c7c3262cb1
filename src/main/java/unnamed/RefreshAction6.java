/*
 * Action that refreshes its Owner's canvas, looked up when perform runs, so a replaced canvas is
 * the one that gets refreshed.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction6 implements Action2 {
  private Owner screen;

  public final void execute() {
    this.screen.canvas.refresh();
  }

  RefreshAction6(Owner screen) {
    this.screen = screen;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("p");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("p");
  }
}
