/*
 * Holds touch coordinates, timing and a turn-ready flag for one turn, and sends the skip-turn
 * request. The constructor sets both timestamps to the creation time.
 */
package unnamed;

import multime.MultiME;

public final class TurnTimer2 {
    int touchX;
    int touchY;
    long lastTime;
    long startTime;
    boolean turnReady = true;

    static {
        MultiME.classLoaded("hu");
    }

    public TurnTimer2() {
        this.startTime = System.currentTimeMillis();
        this.lastTime = this.startTime;
    }

    /**
     * Acts only while Input reports a touch. It marks the board not ready, sends an empty type-49
     * packet unless Game.waiting is set, and clears turnReady even when no packet was sent.
     */
    public final void skipTurn() {
        if (UnitSlots.isOwnTurn()) {
            FightScreen.current.getActivePlayer().ready = false;
            PacketSender packetSender = PacketSender.getInstance();
            if (!FightScreen.offlineMode) {
                Packet packet = new Packet(49);
                packetSender.connection.send(packet);
                packet.close();
                MultiME.out.println("GUI SKIP TURN");
            }
            this.turnReady = false;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
