/*
 * End-of-turn bookkeeping of a battle. While a shell flies the turn is busy: turn switches and
 * reported shots wait for it. When the local player's shot is over, sending is set, and once no
 * unit is busy any more UnitSlots hands the positions of the units that moved to sendTurn, which
 * reports them (with their hit points) to the server as packet 55, or offline starts the next
 * turn. turnFrames counts the frames since the turn began.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

final class TurnSync {
    static boolean sending;
    static boolean busy;
    static int turnFrames;

    static void reset() {
        sending = busy = false;
        turnFrames = 0;
    }

    /** Body: byte count, then per unit byte slot, short x, short y, short hit points. */
    static void sendTurn(int count, int[] slots, int[] xs, int[] ys) {
        if (FightScreen.offlineMode) {
            FightScreen.current.nextTurn();
            return;
        }
        Packet p = new Packet(55);
        DataOutputStream out = p.output();
        try {
            out.writeByte(count);
            for (int i = 0; i < count; i++) {
                UnitSprite u = FightScreen.match.slots[slots[i]];
                out.writeByte(slots[i]);
                out.writeShort(xs[i]);
                out.writeShort(ys[i]);
                out.writeShort(u != null ? u.hp : 0);
            }
        } catch (IOException e) {
        }
        ServerMessenger.getInstance().connection.send(p);
        p.close();
    }
}
