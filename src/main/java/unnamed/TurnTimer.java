/*
 * Per-turn timer state that starts timing at construction and lets the local player end their own
 * turn early.
 */
package unnamed;

import multime.MultiME;

public final class TurnTimer
{

    public TurnTimer()
    {
        active = true;
        // Start and last tick share one clock reading, so no time has elapsed at creation.
        startTick = System.currentTimeMillis();
        lastTick = startTick;
    }

    public final void skipTurn()
    {
        // Does nothing when it is not this player's turn.
        if(!UnitSlots.isOwnTurn())
        {
            return;
        } else
        {
            FightScreen.current.getActivePlayer().acting = false;
            ServerMessenger messenger = ServerMessenger.getInstance();
            // Skip-turn packet is only sent outside offline mode
            if(!FightScreen.offlineMode)
            {
                Packet packet = new Packet(49);
                messenger.connection.send(packet);
                packet.close();
                MultiME.out.println("GUI SKIP TURN");
            }
            // active is cleared whether or not the packet was sent.
            active = false;
            return;
        }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("ca");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    int turnSeconds;
    int secondsLeft;
    long lastTick;
    long startTick;
    boolean active;

    static 
    {
        MultiME.classLoaded("ca");
    }
}
