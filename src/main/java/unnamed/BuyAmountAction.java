/*
 * Reads a bet typed into the shared input dialog, checks it against the player's money and
 * sends it to the server.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

final class BuyAmountAction
    implements Action2
{

    BuyAmountAction(GameCanvas room)
    {
    }

    public final void execute()
    {
        try
        {
            int bet;
            // Text that is not a whole number throws and is caught below, and a negative number
            // returns early; in both cases the dialog stays open.
            if((bet = Integer.parseInt(GameState.inputDialog.textField.getText())) < 0)
            {
                return;
            } else
            {
                // The dialog is closed before the money check, so a refused amount is not left in
                // the field to edit.
                GameState.closeDialog();
                // With 500 money, an amount of 600 is refused with a message naming the balance,
                // while 300 is sent.
                if(bet > MidletHost.player.money)
                {
                    GameState.showMessage((new StringBuffer("B\u1ea1n ch\u1ec9 c\u00f3 ")).append(MidletHost.player.money).append(" xu. B\u1ea1n ch\u1ec9 c\u00f3 th\u1ec3 \u0111\u1eb7t t\u1ed1i \u0111a \u0111\u01b0\u1ee3c bao nhi\u00eau \u0111\u00e2y.").toString());
                    return;
                } else
                {
                    ServerMessenger messenger = ServerMessenger.getInstance();
                    // Packet type 19 carries the amount as one int; a write failure is ignored,
                    // and the packet is still sent.
                    Packet packet = new Packet(19);
                    try
                    {
                        packet.output().writeInt(bet);
                    } catch(IOException ioexception)
                    {
                    }
                    messenger.connection.send(packet);
                    packet.close();
                    return;
                }
            }
        } catch(Exception exception)
        {
            return;
        }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bx");
    }
}
