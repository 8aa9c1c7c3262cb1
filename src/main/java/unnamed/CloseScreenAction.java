/*
 * Asks whether to leave the room; the room page is read from the Owner when execute runs, not at
 * construction.
 */
package unnamed;

import multime.MultiME;

final class CloseScreenAction implements Action2 {
  private Owner owner;

  public final void execute() {
    GameCanvas.confirmLeave(this.owner.canvas);
  }

  CloseScreenAction(Owner owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("o");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("o");
  }
}
