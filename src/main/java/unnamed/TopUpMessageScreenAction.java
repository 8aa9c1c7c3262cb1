/*
 * Action that shows the fixed top-up-complete message through GameState, noting that confirmation
 * comes by text and that top-ups are limited to three per five minutes.
 */
package unnamed;

import multime.MultiME;

final class TopUpMessageScreenAction implements Action2 {
  public final void execute() {
    GameState.showMessage("Đã nạp tiền xong. Xin chờ tin nhắn xác nhận. Lưu ý bạn chỉ nạp được 3 lần trong 5 phút.");
  }

  TopUpMessageScreenAction(Action action) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("v");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("v");
  }
}
