/*
 * Back or exit callback for the game screen: an open menu is closed and its flag cleared,
 * otherwise the player is asked to confirm leaving.
 */
package unnamed;

import multime.MultiME;

final class ExitConfirmAction2 implements Action2 {
  private FightScreen owner;

  public final void execute() {
    if (FightScreen.menuOpen) {
      GameState.menu.close();
      FightScreen.menuOpen = false;
    } else if (FightScreen.match.slots[FightScreen.ownSlot].status == UnitSprite.DEAD) {
      GameState.showConfirm("Bạn sẽ bị xử thua, bạn có muốn thoát ra không ?", new ForfeitExitCallback(this));
    } else {
      GameState.showConfirm("Bạn có muốn thoát ra không ?", new ExitCallback(this));
    }
  }

  ExitConfirmAction2(FightScreen owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("ml");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("ml");
  }
}
