/*
 * Confirm action for the canvas, with three cases checked in order: a pending map change is sent
 * to the server, focus 0 fills equipment slots from the shop's items, and focus 1 sends the chosen
 * character. In the last two cases, one press opens a choice and the next press confirms it.
 * ShopScreen supplies the item rules: markSlots counts what is already equipped, and each item's
 * quantity, free flag and maxCarry decide what may be placed.
 */
package unnamed;

import multime.MultiME;

final class ItemSlotAction
    implements Action2
{

    ItemSlotAction(GameCanvas room)
    {
        canvas = room;
    }

    public final void execute()
    {
        if(canvas.changingMap)
        {
            // The flag is cleared before sending, so another press does not send the change again.
            canvas.changingMap = false;
            GameState.showWaiting("Xin ch\u1edd..");
            ServerMessenger messenger = ServerMessenger.getInstance();
            byte map = canvas.selectedMap;
            // Packet type 70 carries the selected map index as one byte.
            Packet packet = new Packet(70);
            try
            {
                packet.output().writeByte(map);
            } catch(Exception exception)
            {
            }
            messenger.connection.send(packet);
            packet.close();
            MultiME.out.println((new StringBuffer("GUI MESSAGE DOI MAP: ")).append(map).toString());
            return;
        }
        if(GameCanvas.getFocus(canvas) == 0)
        {
            // A slot holding 1 cannot take items, and the message sends the player to the shop
            // instead.
            if(canvas.itemSlots[GameCanvas.getSelectedSlot(canvas)] == 1)
            {
                GameState.showMessage("Xin mua th\u00eam t\u00fai \u0111\u1ed3 t\u1ea1i c\u1eeda h\u00e0ng.");
                return;
            }
            // The equipped counts must be fresh before the maxCarry check below.
            ShopScreen.markSlots(canvas.itemSlots);
            // The equippableGrid cursor is used as an index into the shop's items.
            Item item = ShopScreen.getItem(GameCanvas.equippableGrid.cursor);
            if(GameCanvas.isChoosingItem(canvas) && !item.notEquippable)
            {
                // Items out of stock are refused unless they are free.
                if(item.quantity <= 0 && !item.free)
                {
                    GameState.showMessage("S\u1ed1 l\u01b0\u1ee3ng item n\u00e0y \u0111\u00e3 h\u1ebft. Xin h\u00e3y mua th\u00eam t\u1eeb c\u1ee7a h\u00e0ng.");
                    return;
                }
                // With maxCarry 2 and two slots already holding the item, it is refused with a
                // message naming the limit.
                if(item.equippedCount < item.maxCarry)
                {
                    canvas.itemSlots[GameCanvas.getSelectedSlot(canvas)] = item.id;
                    GameCanvas.setChoosingItem(canvas, false);
                    GameCanvas.onSlotsChanged(canvas);
                    return;
                } else
                {
                    GameState.showMessage((new StringBuffer("Ch\u1ec9 c\u00f3 th\u1ec3 mang theo ")).append(item.maxCarry).append(" item n\u00e0y.").toString());
                    return;
                }
            } else
            {
                // A first press, or a notEquippable item, opens the item choice instead of placing
                // anything.
                GameCanvas.setChoosingItem(canvas, true);
                return;
            }
        }
        if(GameCanvas.getFocus(canvas) == 1)
            if(GameCanvas.isChoosingCharacter(canvas))
            {
                GameState.showWaiting("Xin ch\u1edd..");
                GameCanvas.setChoosingCharacter(canvas, false);
                // Character 4 needs item 11 in stock; without it, a message is shown and nothing is
                // sent.
                if(GameCanvas.getSelectedCharacter(canvas) == 4 && ShopScreen.getItem(11).quantity == 0)
                {
                    GameState.showMessage("\u0110\u00e3 h\u1ebft s\u1ed1 l\u01b0\u1ee3t d\u00f9ng kh\u1ec9. Xin h\u00e3y mua th\u00eam t\u1eeb c\u1ee7a h\u00e0ng.");
                    return;
                } else
                {
                    ServerMessenger messenger = ServerMessenger.getInstance();
                    byte character = (byte)GameCanvas.getSelectedCharacter(canvas);
                    // Packet type 69 carries the chosen character as one byte, and the picker is
                    // closed after sending.
                    Packet packet = new Packet(69);
                    try
                    {
                        packet.output().writeByte(character);
                    } catch(Exception exception)
                    {
                    }
                    messenger.connection.send(packet);
                    packet.close();
                    canvas.characterPicker.close();
                    return;
                }
            } else
            {
                GameCanvas.setChoosingCharacter(canvas, true);
                // The picker opens 15 pixels left of and 22 pixels above the canvas cursor.
                GameCanvas.openCharacterPicker(canvas, canvas.cursorX - 15, canvas.cursorY - 22);
                return;
            }
    }

    private GameCanvas canvas;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("by");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("by");
    }
}
