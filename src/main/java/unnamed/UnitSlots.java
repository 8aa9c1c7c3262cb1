/*
 * Holds a battle's fighting units, one UnitSprite per seat, and runs turn changes and the
 * per-frame update. initSlots builds the units from the room's players. updateSlots advances every
 * unit and collects the positions of units that moved. Once TurnSync asks to send and no living
 * unit is still acting, it sends them. Turn starts and shots that arrive while TurnSync is busy
 * are stored and replayed in updateSlots, and the static activeSlot names the unit whose turn it
 * is.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class UnitSlots {
	public UnitSprite[] slots;
	// positions and slot numbers of the units that moved, sent when a turn ends
	private static int[] movedX;
	private static int[] movedY;
	private static int[] movedSlots;
	public static byte activeSlot;
	/**
	 * A turn start that arrived while TurnSync was busy; only the latest is kept.
	 */
	private byte pendingSlot;
	private boolean hasPendingSlot;

	static {
		MultiME.classLoaded("dm");
		movedX = new int[GameCanvas.SEAT_COUNT];
		movedY = new int[GameCanvas.SEAT_COUNT];
		movedSlots = new int[GameCanvas.SEAT_COUNT];
	}

	public UnitSlots() {
		this.slots = new UnitSprite[GameCanvas.SEAT_COUNT];
	}

	public final void initSlots(short[] x, short[] y) {
		for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
			// -1 marks an empty seat, whose slot keeps whatever entry it held. Seat i is read from
			// roomScreen.players, so that list needs an entry for each occupied seat.
			if (x[i] != -1) {
				PlayerInfo info = (PlayerInfo) GameState.roomScreen.players
						.elementAt(i);
				// enemy is true for every unit but the player's own.
				boolean enemy = MidletHost.player.id != info.id;
				// Even seats get 2 and odd seats 0 for this argument.
				this.slots[i] = new UnitSprite(info.id, (byte) i, x[i],
						y[i], enemy, (i % 2 == 0) ? 2 : 0, info.character);
				this.slots[i].name = info.name;
				this.slots[i].unitType = info.unitType;
				if (!enemy) {
					this.slots[i].items = GameState.roomScreen.getBattleItems();
					FightScreen.ownSlot = (byte) i;
				}
			}
		}

		// Resets the moved buffers: no positions yet, slot numbers in seat order.
		for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
			movedX[i] = -1;
			movedY[i] = -1;
			movedSlots[i] = i;
		}

		this.hasPendingSlot = false;
	}

	public final UnitSprite getSelectedUnit() {
		return this.slots[activeSlot];
	}

	public final UnitSprite getOwnUnit() {
		if (this.slots[FightScreen.ownSlot] != null)
			return this.slots[FightScreen.ownSlot];

		return null;
	}

	public final void actOwnUnit() {
		if (this.slots[FightScreen.ownSlot] != null)
			this.slots[FightScreen.ownSlot].act();
	}

	public final void updateSlots() {
		byte count = 0;
		int anyActing = 0;

		for (int j = 0; j < this.slots.length; j++) {
			if (this.slots[j] != null) {
				this.slots[j].update();
				// A stored shot fires only when its unit has the turn.
				if (this.slots[j].hasQueuedShot && j == activeSlot)
					this.slots[j].fireQueuedShot();

				// Moved units are packed from index 0; e.g. if seats 0 and 3 moved, movedSlots
				// starts 0, 3 and count is 2. Entries past count keep older values.
				if (this.slots[j].moved) {
					movedSlots[count] = j;
					movedX[count] = this.slots[j].x;
					movedY[count] = this.slots[j].y;
					count++;
				}

				if (this.slots[j].acting && this.slots[j].state != UnitSprite.DEAD)
					anyActing = 1;
			}
		}

		// The turn report is sent on the first frame in which no living unit is acting.
		if (TurnSync.sending && anyActing == 0) {
			TurnSync.sendTurn(count, movedSlots, movedX, movedY);
			TurnSync.sending = false;
		}

		// A stored turn start is applied on the first update after TurnSync stops being busy.
		if (this.hasPendingSlot && !TurnSync.busy) {
			activateUnit(this.pendingSlot);
			this.hasPendingSlot = false;
		}
	}

	public final void renderSlots(Graphics g) {
		for (int i = 0; i < this.slots.length; i++)
			if (this.slots[i] != null)
				this.slots[i].paint(g);
	}

	// blinking markers for opponents outside the visible area, kept at the screen edge
	public final void renderMarkers(Graphics g) {
		// Markers show for units whose enemy flag differs from the active unit's: while the own
		// unit is active that is every other unit, otherwise only the own unit. The active slot
		// must hold a unit.
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				if (this.slots[i].state != UnitSprite.DEAD
						&& i != activeSlot
						&& this.slots[activeSlot].enemy != this.slots[i].enemy
						&& !this.slots[i].hidden) {
					boolean offScreen = true;
					int x = this.slots[i].x;
					int y = this.slots[i].y - 12;
					// The point is clamped into a box 5 to width-10 across and 20 to height-30
					// down from the camera. When both coordinates already lay inside it the unit
					// counts as on screen, and nothing is drawn.
					if (x < Camera.x + 5)
						x = Camera.x + 5;
					else if (x > Camera.x + GameCanvas2.screenWidth - 10)
						x = Camera.x + GameCanvas2.screenWidth - 10;
					else if (y > Camera.y + 20
							&& y < Camera.y + GameCanvas2.screenHeight - 30)
						offScreen = false;

					if (y < Camera.y + 20)
						y = Camera.y + 20;
					else if (y > Camera.y + GameCanvas2.screenHeight - 30)
						y = Camera.y + GameCanvas2.screenHeight - 30;
					else if (x > Camera.x + 5
							&& x < Camera.x + GameCanvas2.screenWidth - 10)
						offScreen = false;

					if (offScreen) {
						g.setColor(0xFF0000);
						g.fillRect(x, y, 2, 2);
						// The outline shows on 4 of every 10 frames (frame % 10 from 6 to 9),
						// which makes it blink.
						if (GameState.frame % 10 > 5)
							g.drawRect(x - 2, y - 2, 5, 5);
					}
				}
			}
		}
	}

	public static boolean isOwnTurn() {
		if (activeSlot == FightScreen.ownSlot)
			return true;

		return false;
	}

	private boolean hasSlot(int slot) {
		return slot >= 0 && slot < this.slots.length && this.slots[slot] != null;
	}

	public final void selectUnit(byte slot) {
		// Ignored for an empty slot, or while FightScreen.message is not the empty string.
		if (hasSlot(slot) && FightScreen.message == "") {
			// While a turn start is already pending or TurnSync is busy, the new slot replaces the
			// pending one.
			if (!this.hasPendingSlot && !TurnSync.busy) {
				activateUnit(slot);
			} else {
				this.pendingSlot = slot;
				this.hasPendingSlot = true;
			}
		}
	}

	private void activateUnit(byte slot) {
		// The turn of the unit before is over, also when its player let the timer run out.
		if (hasSlot(activeSlot))
			this.slots[activeSlot].acting = this.slots[activeSlot].hasTurn = false;
		// activeSlot is updated last, so until then it still names the unit whose turn ends.
		this.slots[slot].hasTurn = true;
		// A cheering unit keeps its state and its move.
		if (this.slots[slot].state != UnitSprite.CHEER) {
			this.slots[slot].state = UnitSprite.IDLE;
			this.slots[slot].resetMove();
		}

		this.slots[slot].walked = 0;
		this.slots[slot].pickedItem = -1;
		if (this.slots[slot].charging)
			this.slots[slot].charging = false;

		this.slots[slot].acting = true;
		UnitSprite.locked = false;
		if (this.slots[slot].autoCamera)
			FightScreen.setCameraMode(Camera.FOLLOW_UNIT);

		// Living units start the turn with moved cleared, dead ones keep theirs; the own unit's
		// onTurnStart runs on every turn change, not only its own.
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				if (this.slots[i].state != UnitSprite.DEAD)
					this.slots[i].moved = false;

				TurnSync.turnFrames = 0;
				if (i == FightScreen.ownSlot)
					this.slots[i].onTurnStart();
			}
		}

		FightScreen.hud.refreshSlot(slot);
		TurnTimer turnTimer = FightScreen.turnTimer;
		// The timer restarts at the full turn length.
		turnTimer.secondsLeft = turnTimer.turnSeconds;
		turnTimer.active = true;
		activeSlot = slot;
	}

	public final void setUnitDestination(int slot, short x, short y) {
		if (!hasSlot(slot))
			return;

		this.slots[slot].destX = x;
		this.slots[slot].destY = y;
		// Every unit gets the destination, but only the own unit is moved here.
		if (slot == FightScreen.ownSlot)
			this.slots[slot].moveTo(x, y);
	}

	public final void setUnitPosition(int slot, short x, short y) {
		if (!hasSlot(slot))
			return;

		this.slots[slot].x = x;
		this.slots[slot].y = y;
		this.slots[slot].destX = x;
		// Snaps the unit: position, destination and reportedX all take the new value.
		this.slots[slot].reportedX = x;
		this.slots[slot].destY = y;
		if (slot == FightScreen.ownSlot)
			this.slots[slot].moveTo(x, y);
	}

	public final void fireUnitShot(byte slot, byte facing, short x, short y,
			short angle, byte power, byte weapon) {
		if (!hasSlot(slot))
			return;

		// A shot fires at once only when TurnSync is idle and none is stored; otherwise it
		// overwrites any stored shot and waits for updateSlots.
		if (!TurnSync.busy && !this.slots[slot].hasQueuedShot) {
			this.slots[slot].fireShot(facing, x, y, angle, power, weapon);
		} else {
			this.slots[slot].queuedFacing = facing;
			this.slots[slot].queuedX = x;
			this.slots[slot].queuedY = y;
			this.slots[slot].queuedAngle = angle;
			this.slots[slot].queuedPower = power;
			this.slots[slot].queuedWeapon = weapon;
			this.slots[slot].hasQueuedShot = true;
		}
	}

	public final void setUnitState(byte slot, byte state) {
		if (!hasSlot(slot))
			return;

		this.slots[slot].setState(state, true, 0);
	}

	public final void setUnitHp(byte slot, short hp) {
		if (!hasSlot(slot))
			return;

		this.slots[slot].setHp(hp);
	}

	public final void cheerWinners(boolean lost) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				this.slots[i].hasTurn = false;
				if (this.slots[i].hp > 0) {
					// Since enemy means any unit but the own one, a loss makes every other living
					// unit cheer and a win makes only the own unit cheer.
					if (this.slots[i].enemy && lost) {
						this.slots[i].toggleCheer();
					} else if (!this.slots[i].enemy && !lost) {
						this.slots[i].toggleCheer();
					}

					// The HUD is refreshed for the own unit only while it is alive.
					if (i == FightScreen.ownSlot)
						FightScreen.hud
								.refreshSlot(FightScreen.ownSlot);
				}
			}
		}
	}

	public final void endTurn() {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				this.slots[i].hasTurn = false;
				if (i == FightScreen.ownSlot)
					FightScreen.hud.refreshSlot(FightScreen.ownSlot);
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dm");
		movedX = new int[GameCanvas.SEAT_COUNT];
		movedY = new int[GameCanvas.SEAT_COUNT];
		movedSlots = new int[GameCanvas.SEAT_COUNT];
	}

	/**
	 * Drops the buffers and resets activeSlot to 0; staticClinitSuperClone rebuilds the buffers.
	 */
	public static void staticSuperCleaningRoutine() {
		movedX = null;
		movedY = null;
		movedSlots = null;
		activeSlot = 0;
	}
}
