/*
 * Callback that shows a fixed message saying the top-up is done, confirmation will arrive by text,
 * and only three top-ups are allowed per five minutes.
 */
package unnamed;

import multime.MultiME;

final class TopUpMessageAction implements Action2 {
  public final void execute() {
    GameState.showMessage("Đã nạp tiền xong. Xin chờ tin nhắn xác nhận. Lưu ý bạn chỉ nạp được 3 lần trong 5 phút.");
  }

  TopUpMessageAction(Action task) {
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mh");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mh");
  }
}
