/*
 * Action that forwards perform to trigger on the GameCanvas given at construction, so the canvas
 * can be driven through Action2.
 */
package unnamed;

import multime.MultiME;

final class TriggerAction implements Action2 {
  private GameCanvas owner;

  public final void execute() {
    this.owner.trigger();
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
