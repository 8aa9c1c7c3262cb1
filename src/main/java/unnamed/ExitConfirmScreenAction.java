/*
 * Back or exit action for FightScreen: an open menu is closed and its flag cleared, otherwise a
 * confirm dialog is shown whose callback receives this action.
 */
package unnamed;

import multime.MultiME;

final class ExitConfirmScreenAction implements Action2 {
  private FightScreen owner;

  public final void execute() {
    if (FightScreen.menuOpen) {
      GameState.menu.close();
      FightScreen.menuOpen = false;
    } else if (FightScreen.match.slots[FightScreen.ownSlot].status == UnitSprite.DEAD) {
      GameState.showConfirm("Bạn sẽ bị xử thua, bạn có muốn thoát ra không ?", new ForfeitExitAction(this));
    } else {
      GameState.showConfirm("Bạn có muốn thoát ra không ?", new ExitAction(this));
    }
  }

  ExitConfirmScreenAction(FightScreen owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("z");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("z");
  }
}
