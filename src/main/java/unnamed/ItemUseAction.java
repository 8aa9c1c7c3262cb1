/*
 * Fire-key handler for the room page, with three cases in priority order. A
 * pending map change is sent to the server, focus area 0 edits the selected item slot, and focus
 * area 1 toggles the character picker and sends the chosen character. Each outgoing Packet is
 * sent on PacketSender's connection and released afterwards.
 */
package unnamed;

import multime.MultiME;

final class ItemUseAction implements Action2 {
  private GameCanvas room;

  public final void execute() {
    if (this.room.changingMap) {
      // The flag is cleared before sending, so the next press falls through to the slot or
      // character branches.
      this.room.changingMap = false;
      GameState.showWaiting("Xin chờ..");
      PacketSender sender = PacketSender.getInstance();
      byte mapId = this.room.selectedMap;
      Packet packet = new Packet(70);

      try {
        packet.output().writeByte(mapId);
      } catch (Exception e) {
      }

      sender.connection.send(packet);
      packet.close();
      MultiME.out.println("GUI MESSAGE DOI MAP: " + mapId);
    } else if (GameCanvas.getFocus(this.room) == 0) {
      // A slot holding 1 only shows the buy-a-bag message and is not edited.
      if (this.room.itemSlots[GameCanvas.getSelectedSlot(this.room)] == 1) {
        GameState.showMessage("Xin mua thêm túi đồ tại cửa hàng.");
      } else {
        ShopScreen.markSlots(this.room.itemSlots);
        Item item = ShopScreen.getItem(GameCanvas.equippableGrid.cursor);
        // The first press opens the picker; with it open, the item goes into the slot only if
        // stock remains or is unlimited and fewer than maxCarry are equipped, e.g. maxCarry 1 with
        // one equipped shows the limit message.
        if (!GameCanvas.isChoosingItem(this.room) || item.notEquippable) {
          GameCanvas.setChoosingItem(this.room, true);
        } else if (item.quantity > 0 || item.free) {
          if (item.equippedCount < item.maxCarry) {
            this.room.itemSlots[GameCanvas.getSelectedSlot(this.room)] = item.id;
            GameCanvas.setChoosingItem(this.room, false);
            GameCanvas.onSlotsChanged(this.room);
          } else {
            GameState.showMessage("Chỉ có thể mang theo " + item.maxCarry + " item này.");
          }
        } else {
          GameState.showMessage("Số lượng item này đã hết. Xin hãy mua thêm từ cửa hàng.");
        }
      }
    } else if (GameCanvas.getFocus(this.room) == 1) {
      if (GameCanvas.isChoosingCharacter(this.room)) {
        GameState.showWaiting("Xin chờ..");
        // The picker is closed and the waiting message shown before the item 11 check, so the
        // early return still leaves the picker closed.
        GameCanvas.setChoosingCharacter(this.room, false);
        // character 4 needs the gorilla item (id 11)
        if (GameCanvas.getSelectedCharacter(this.room) == 4 && ShopScreen.getItem(11).quantity == 0) {
          GameState.showMessage("Đã hết số lượt dùng khỉ. Xin hãy mua thêm từ cửa hàng.");
          return;
        }

        PacketSender sender = PacketSender.getInstance();
        byte character = (byte)GameCanvas.getSelectedCharacter(this.room);
        Packet packet = new Packet(69);

        try {
          packet.output().writeByte(character);
        } catch (Exception e) {
        }

        sender.connection.send(packet);
        packet.close();
        this.room.characterPicker.close();
      } else {
        GameCanvas.setChoosingCharacter(this.room, true);
        // The picker is placed relative to the cursor; a cursor at (100, 80) puts it at (85, 58).
        GameCanvas.openCharacterPicker(this.room, this.room.cursorX - 15, this.room.cursorY - 22);
      }
    }

  }

  ItemUseAction(GameCanvas room) {
    this.room = room;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mm");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mm");
  }
}
