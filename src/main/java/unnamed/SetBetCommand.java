/*
 * Reads a whole number from the shared input dialog and, when it is no more than the player's
 * money, sends it to the server in a type-19 packet.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

final class SetBetCommand
implements Action2 {
    static {
        MultiME.classLoaded("hr");
    }

    SetBetCommand(GameCanvas canvas) {
    }

    @Override
    public final void execute() {
        try {
            int n;
            // Negative input returns at once and leaves the menu open. Input that isn't a number
            // throws NumberFormatException, which the outer catch turns into the same quiet
            // return.
            if ((n = Integer.parseInt(GameState.inputDialog.textField.getText())) < 0) {
                return;
            }
            GameState.closeDialog();
            // The menu is already closed at this point, so an amount above the player's money only
            // shows a message. Example: with money 500, an input of 600 is refused and 500 is
            // sent.
            if (n > MidletHost.player.money) {
                GameState.showMessage(new StringBuffer().append("Bạn chỉ có ").append(MidletHost.player.money).append(" xu. ").append("Bạn chỉ có thể đặt tối đa được bao nhiêu đây.").toString());
                return;
            }
            PacketSender packetSender = PacketSender.getInstance();
            Packet packet2 = new Packet(19);
            try {
                packet2.output().writeInt(n);
            }
            catch (IOException exception) {
            }
            packetSender.connection.send(packet2);
            packet2.close();
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
