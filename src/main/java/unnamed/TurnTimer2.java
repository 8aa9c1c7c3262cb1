/*
 * Holds the timing of one turn and sends the skip-turn request. The constructor sets both
 * timestamps to the creation time.
 */
package unnamed;

import multime.MultiME;

public final class TurnTimer2 {
    int touchX;
    int touchY;
    long lastTime;
    long startTime;
    boolean active = true;

    static {
        MultiME.classLoaded("hu");
    }

    public TurnTimer2() {
        this.startTime = System.currentTimeMillis();
        this.lastTime = this.startTime;
    }

    /**
     * Acts only in the player's own turn. It ends the active unit's action, sends an empty type-49
     * packet unless FightScreen.offlineMode is set, and clears active even when no packet was sent.
     */
    public final void skipTurn() {
        if (UnitSlots.isOwnTurn()) {
            FightScreen.current.getActivePlayer().acting = false;
            PacketSender packetSender = PacketSender.getInstance();
            if (!FightScreen.offlineMode) {
                Packet packet = new Packet(49);
                packetSender.connection.send(packet);
                packet.close();
                MultiME.out.println("GUI SKIP TURN");
            }
            this.active = false;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
