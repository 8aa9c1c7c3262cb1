/*
 * Opens the room menu.
 */
package unnamed;

import multime.MultiME;

final class TriggerAction implements Action2 {
  private GameCanvas owner;

  public final void execute() {
    this.owner.openMenu();
  }

  TriggerAction(GameCanvas owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("q");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("q");
  }
}
