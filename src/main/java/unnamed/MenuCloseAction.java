/*
 * Callback whose invoke closes the shared Display.menu; the Task given to the constructor is not
 * kept.
 */
package unnamed;

import multime.MultiME;

final class MenuCloseAction implements Callback {
  public final void invoke() {
    Display.menu.close();
  }

  MenuCloseAction(Task task) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mk");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mk");
  }
}
