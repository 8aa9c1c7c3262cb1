/*
 * Sends the text typed into the shared input dialog to the server in a type-18 packet, then shows
 * a confirmation message.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

final class SetRoomPasswordAction
implements Action2 {
    static {
        MultiME.classLoaded("he");
    }

    SetRoomPasswordAction(GameCanvas canvas) {
    }

    @Override
    public final void execute() {
        PacketSender packetSender = PacketSender.getInstance();
        String password = GameState.inputDialog.textField.getText();
        Packet packet = new Packet(18);
        try {
            // An IOException from this write is ignored, and the send below still runs.
            packet.output().writeUTF(password);
        }
        catch (IOException exception) {
        }
        // The packet is closed only after the connection has sent it.
        packetSender.connection.send(packet);
        packet.close();
        GameState.showMessage("Đã đặt mật khẩu. Không ai vào được nếu không biết mật khẩu.");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("he");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
