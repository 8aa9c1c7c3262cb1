/*
 * Back or exit callback for the game screen: an open menu is closed and its flag cleared,
 * otherwise the player is asked to confirm leaving.
 */
package unnamed;

import multime.MultiME;

final class ExitConfirmAction2 implements Callback {
  private Game owner;

  public final void invoke() {
    if (Game.menuOpen) {
      Display.menu.close();
      Game.menuOpen = false;
    } else if (Game.match.players[Game.playerIndex].status == 5) {
      Display.showConfirm("Bạn sẽ bị xử thua, bạn có muốn thoát ra không ?", new ForfeitExitCallback(this));
    } else {
      Display.showConfirm("Bạn có muốn thoát ra không ?", new ExitCallback(this));
    }
  }

  ExitConfirmAction2(Game owner) {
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
