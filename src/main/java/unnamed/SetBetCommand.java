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
            int bet;
            // Negative input returns at once and leaves the dialog open. Input that isn't a number
            // throws NumberFormatException, which the outer catch turns into the same quiet
            // return.
            if ((bet = Integer.parseInt(GameState.inputDialog.textField.getText())) < 0) {
                return;
            }
            GameState.closeDialog();
            // The dialog is already closed at this point, so an amount above the player's money only
            // shows a message. Example: with money 500, an input of 600 is refused and 500 is
            // sent.
            if (bet > MidletHost.player.money) {
                GameState.showMessage(new StringBuffer().append("Bạn chỉ có ").append(MidletHost.player.money).append(" xu. ").append("Bạn chỉ có thể đặt tối đa được bao nhiêu đây.").toString());
                return;
            }
            PacketSender packetSender = PacketSender.getInstance();
            Packet packet = new Packet(19);
            try {
                packet.output().writeInt(bet);
            }
            catch (IOException exception) {
            }
            packetSender.connection.send(packet);
            packet.close();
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
