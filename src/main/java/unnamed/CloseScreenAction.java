/*
 * Action that closes the canvas held by its Owner through GameCanvas.closeScreen; the canvas is
 * read when perform runs, not at construction.
 */
package unnamed;

import multime.MultiME;

final class CloseScreenAction implements Action2 {
  private Owner screen;

  public final void execute() {
    GameCanvas.closeScreen(this.screen.canvas);
  }

  CloseScreenAction(Owner screen) {
    this.screen = screen;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("o");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("o");
  }
}
