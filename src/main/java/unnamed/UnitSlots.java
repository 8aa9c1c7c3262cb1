package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class UnitSlots {
	public UnitSprite[] slots;
	// positions and slot numbers of the living units, sent when a turn ends
	private static int[] aliveX;
	private static int[] aliveY;
	private static int[] aliveSlots;
	public static byte activeSlot;
	private byte pendingSlot;
	private boolean hasPendingSlot;

	static {
		MultiME.classLoaded("dm");
		aliveX = new int[8];
		aliveY = new int[8];
		aliveSlots = new int[8];
	}

	public UnitSlots() {
		this.slots = new UnitSprite[8];
	}

	public final void initSlots(short[] x, short[] y) {
		for (int i = 0; i < 8; i++) {
			if (x[i] != -1) {
				PlayerInfo info = (PlayerInfo) GameState.roomScreen.players
						.elementAt(i);
				boolean flag = MidletHost.player.id != info.id;
				this.slots[i] = new UnitSprite(info.id, (byte) i, x[i],
						y[i], flag, (i % 2 == 0) ? 2 : 0, info.character);
				this.slots[i].name = info.name;
				this.slots[i].unitType = info.unitType;
				if (!flag) {
					this.slots[i].owner = GameState.roomScreen.getBattleItems();
					FightScreen.ownSlot = (byte) i;
				}
			}
		}

		for (int i = 0; i < 8; i++) {
			aliveX[i] = -1;
			aliveY[i] = -1;
			aliveSlots[i] = i;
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
		byte b = 0;
		int i = 0;

		for (int j = 0; j < this.slots.length; j++) {
			if (this.slots[j] != null) {
				this.slots[j].update();
				if (this.slots[j].queued && j == activeSlot)
					this.slots[j].applyPending();

				if (this.slots[j].alive) {
					aliveSlots[b] = j;
					aliveX[b] = this.slots[j].x;
					aliveY[b] = this.slots[j].y;
					b++;
				}

				if (this.slots[j].ready && this.slots[j].state != 5)
					i = 1;
			}
		}

		if (TurnSync.sending && i == 0) {
			TurnSync.sendTurn(b, aliveSlots, aliveX, aliveY);
			TurnSync.sending = false;
		}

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
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				if (this.slots[i].state != 5
						&& i != activeSlot
						&& this.slots[activeSlot].enemy != this.slots[i].enemy
						&& !this.slots[i].hidden) {
					boolean flag = true;
					int x = this.slots[i].x;
					int y = this.slots[i].y - 12;
					if (x < Camera.x + 5)
						x = Camera.x + 5;
					else if (x > Camera.x + GameCanvas2.screenWidth - 10)
						x = Camera.x + GameCanvas2.screenWidth - 10;
					else if (y > Camera.y + 20
							&& y < Camera.y + GameCanvas2.screenHeight - 30)
						flag = false;

					if (y < Camera.y + 20)
						y = Camera.y + 20;
					else if (y > Camera.y + GameCanvas2.screenHeight - 30)
						y = Camera.y + GameCanvas2.screenHeight - 30;
					else if (x > Camera.x + 5
							&& x < Camera.x + GameCanvas2.screenWidth - 10)
						flag = false;

					if (flag) {
						g.setColor(16711680);
						g.fillRect(x, y, 2, 2);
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

	private boolean hasSlot(int i) {
		return i >= 0 && i < this.slots.length && this.slots[i] != null;
	}

	public final void selectUnit(byte b) {
		if (hasSlot(b) && FightScreen.message == "") {
			if (!this.hasPendingSlot && !TurnSync.busy) {
				activateUnit(b);
			} else {
				this.pendingSlot = b;
				this.hasPendingSlot = true;
			}
		}
	}

	private void activateUnit(byte b) {
		// The turn of the unit before is over, also when its player let the timer run out.
		if (hasSlot(activeSlot))
			this.slots[activeSlot].ready = this.slots[activeSlot].resting = false;
		this.slots[b].resting = true;
		if (this.slots[b].state != 8) {
			this.slots[b].state = 0;
			this.slots[b].resetMove();
		}

		this.slots[b].moves = 0;
		this.slots[b].target = -1;
		if (this.slots[b].pendingMove)
			this.slots[b].pendingMove = false;

		this.slots[b].ready = true;
		UnitSprite.moving = false;
		if (this.slots[b].needsReset)
			FightScreen.setMode(0);

		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				if (this.slots[i].state != 5)
					this.slots[i].alive = false;

				TurnSync.pending = 0;
				if (i == FightScreen.ownSlot)
					this.slots[i].onTurnStart();
			}
		}

		FightScreen.hud.refreshSlot(b);
		TurnTimer turnTimer;
		(turnTimer = FightScreen.turnTimer).warnLevel = turnTimer.secondsLeft;
		turnTimer.active = true;
		activeSlot = b;
	}

	public final void setUnitDestination(int i, short x, short y) {
		if (!hasSlot(i))
			return;

		this.slots[i].destX = x;
		this.slots[i].destY = y;
		if (i == FightScreen.ownSlot)
			this.slots[i].moveTo(x, y);
	}

	public final void setUnitPosition(int i, short x, short y) {
		if (!hasSlot(i))
			return;

		this.slots[i].x = x;
		this.slots[i].y = y;
		this.slots[i].destX = x;
		this.slots[i].rawX = x;
		this.slots[i].destY = y;
		if (i == FightScreen.ownSlot)
			this.slots[i].moveTo(x, y);
	}

	public final void setUnitState(byte slot, byte flag, short valueA, short valueB,
			short valueC, byte modeA, byte modeB) {
		if (!hasSlot(slot))
			return;

		if (!TurnSync.busy && !this.slots[slot].queued) {
			this.slots[slot].applyState(flag, valueA, valueB, valueC, modeA, modeB);
		} else {
			this.slots[slot].pendingFlag = flag;
			this.slots[slot].pendingA = valueA;
			this.slots[slot].pendingB = valueB;
			this.slots[slot].pendingC = valueC;
			this.slots[slot].pendingModeA = modeA;
			this.slots[slot].pendingModeB = modeB;
			this.slots[slot].queued = true;
		}
	}

	public final void setUnitFlag(byte slot, byte flag) {
		if (!hasSlot(slot))
			return;

		this.slots[slot].setFlag(flag, true, 0);
	}

	public final void setUnitValue(byte i, short x) {
		if (!hasSlot(i))
			return;

		this.slots[i].setValue(x);
	}

	public final void setAllRestState(boolean flag) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				this.slots[i].resting = false;
				if (this.slots[i].actions > 0) {
					if (this.slots[i].enemy && flag) {
						this.slots[i].toggleRest();
					} else if (!this.slots[i].enemy && !flag) {
						this.slots[i].toggleRest();
					}

					if (i == FightScreen.ownSlot)
						FightScreen.hud
								.refreshSlot(FightScreen.ownSlot);
				}
			}
		}
	}

	public final void resetAllRest() {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i] != null) {
				this.slots[i].resting = false;
				if (i == FightScreen.ownSlot)
					FightScreen.hud.refreshSlot(FightScreen.ownSlot);
			}
		}
	}

	public static void staticClinitSuperClone() {
		MultiME.classLoaded("dm");
		aliveX = new int[8];
		aliveY = new int[8];
		aliveSlots = new int[8];
	}

	public static void staticSuperCleaningRoutine() {
		aliveX = null;
		aliveY = null;
		aliveSlots = null;
		activeSlot = 0;
	}
}
