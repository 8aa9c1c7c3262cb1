/*
 * Kick command for one player slot: unless that player is ready, sends a type-11 packet with the
 * player's id and then clears the slot locally.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

final class KickCommand
implements Action2 {
    private final PlayerInfo target;

    static {
        MultiME.classLoaded("hn");
    }

    KickCommand(GameCanvas canvas, PlayerInfo target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        // A ready player can't be kicked, so a message is shown and nothing is sent.
        if (this.target.ready) {
            GameState.showMessage("Không thể kick vì người này đã sẵn sàng");
            return;
        }
        PacketSender packetSender = PacketSender.getInstance();
        int id = this.target.id;
        Packet packet = new Packet(11);
        try {
            packet.output().writeInt(id);
        }
        catch (IOException exception) {
        }
        packetSender.connection.send(packet);
        packet.close();
        // The id was read into a local before these resets, so the packet carries the real id; -1,
        // an empty name and state 0 mark the slot as empty.
        this.target.id = -1;
        this.target.name = "";
        this.target.setStatus(0);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
