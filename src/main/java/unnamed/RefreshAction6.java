/*
 * Action that refreshes its Owner's canvas, looked up when execute runs, so a replaced canvas is
 * the one that gets refreshed.
 */
package unnamed;

import multime.MultiME;

final class RefreshAction6 implements Action2 {
  private Owner owner;

  public final void execute() {
    this.owner.canvas.refresh();
  }

  RefreshAction6(Owner owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("p");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("p");
  }
}
