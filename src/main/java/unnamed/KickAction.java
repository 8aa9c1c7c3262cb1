/*
 * Action that asks the server to remove a player from the room, and refuses when that player has
 * already marked ready.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

final class KickAction
    implements Action2
{

    KickAction(GameCanvas room, PlayerInfo info)
    {
        playerInfo = info;
    }

    public final void execute()
    {
        // A ready player cannot be kicked, so a message is shown and nothing is sent.
        if(playerInfo.ready)
        {
            GameState.showMessage("Kh\u00f4ng th\u1ec3 kick v\u00ec ng\u01b0\u1eddi n\u00e0y \u0111\u00e3 s\u1eb5n s\u00e0ng");
            return;
        } else
        {
            ServerMessenger messenger = ServerMessenger.getInstance();
            int id = playerInfo.id;
            // Packet type 11 carries the target's player id as one int; a write failure is
            // ignored, and the packet is still sent.
            Packet packet = new Packet(11);
            try
            {
                packet.output().writeInt(id);
            } catch(IOException ioexception)
            {
            }
            messenger.connection.send(packet);
            packet.close();
            // The slot is cleared locally right after sending, without waiting for a reply: id -1,
            // empty name and status 0.
            playerInfo.id = -1;
            playerInfo.name = "";
            playerInfo.setStatus(0);
            return;
        }
    }

    private final PlayerInfo playerInfo;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bt");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bt");
    }
}
