/*
 * Fire-key handler for the GameCanvas3 loadout screen, with three cases in priority order. A
 * pending map change is sent to the server, focus area 0 edits the selected item slot, and focus
 * area 1 toggles the character picker and sends the chosen character. Each outgoing Packet2 is
 * sent on PacketSender's connection and released afterwards.
 */
package unnamed;

import multime.MultiME;

final class ItemUseAction implements Action2 {
  private GameCanvas owner;

  public final void execute() {
    if (this.owner.changingMap) {
      // The flag is cleared before sending, so the next press falls through to the slot or
      // character branches.
      this.owner.changingMap = false;
      GameState.showWaiting("Xin chờ..");
      PacketSender sender = PacketSender.getInstance();
      byte mapId = this.owner.selectedMap;
      PacketSender target = sender;
      Packet packet = new Packet(70);

      try {
        packet.output().writeByte(mapId);
      } catch (Exception e) {
        ;
      }

      target.connection.send(packet);
      packet.close();
      MultiME.out.println("GUI MESSAGE DOI MAP: " + mapId);
    } else if (GameCanvas.getMode(this.owner) == 0) {
      // A slot holding 1 only shows the buy-a-bag message and is not edited.
      if (this.owner.itemSlots[GameCanvas.getSelectedSlot(this.owner)] == 1) {
        GameState.showMessage("Xin mua thêm túi đồ tại cửa hàng.");
      } else {
        ShopScreen.markSlots(this.owner.itemSlots);
        Item item = ShopScreen.getItem(GameCanvas.sellingStuff.cursor);
        // The first press opens the picker; with it open, the item goes into the slot only if
        // stock remains or is unlimited and fewer than maxCount are equipped, e.g. maxCount 1 with
        // one equipped shows the limit message.
        if (!GameCanvas.isChoosingItem(this.owner) || item.notEquippable) {
          GameCanvas.setChoosingItem(this.owner, true);
        } else if (item.quantity > 0 || item.free) {
          if (item.equippedCount < item.maxCarry) {
            this.owner.itemSlots[GameCanvas.getSelectedSlot(this.owner)] = item.id;
            GameCanvas.setChoosingItem(this.owner, false);
            GameCanvas.onSlotsChanged(this.owner);
          } else {
            GameState.showMessage("Chỉ có thể mang theo " + item.maxCarry + " item này.");
          }
        } else {
          GameState.showMessage("Số lượng item này đã hết. Xin hãy mua thêm từ cửa hàng.");
        }
      }
    } else if (GameCanvas.getMode(this.owner) == 1) {
      if (GameCanvas.isChoosingAction(this.owner)) {
        GameState.showWaiting("Xin chờ..");
        // The picker is closed and the waiting message shown before the item 11 check, so the
        // early return still leaves the picker closed.
        GameCanvas.setChoosingAction(this.owner, false);
        // character 4 needs the gorilla item (id 11)
        if (GameCanvas.getSelectedAction(this.owner) == 4 && ShopScreen.getItem(11).quantity == 0) {
          GameState.showMessage("Đã hết số lượt dùng khỉ. Xin hãy mua thêm từ cửa hàng.");
          return;
        }

        PacketSender sender = PacketSender.getInstance();
        byte character = (byte)GameCanvas.getSelectedAction(this.owner);
        PacketSender target = sender;
        Packet packet = new Packet(69);

        try {
          packet.output().writeByte(character);
        } catch (Exception e) {
          ;
        }

        target.connection.send(packet);
        packet.close();
        this.owner.actionMenu.close();
      } else {
        GameCanvas.setChoosingAction(this.owner, true);
        // The picker is placed relative to the cursor; a cursor at (100, 80) puts it at (85, 58).
        GameCanvas.setMenuPosition(this.owner, this.owner.cursorX - 15, this.owner.cursorY - 22);
      }
    }

  }

  ItemUseAction(GameCanvas owner) {
    this.owner = owner;
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("mm");
  }

  public static void staticSuperCleaningRoutine() {}

  static {
    MultiME.classLoaded("mm");
  }
}
