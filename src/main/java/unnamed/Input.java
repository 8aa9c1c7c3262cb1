package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class Input {
    /** Unit slots (8 entries, may be null). */
    public Unit[] slots;
    /** Current active slot index. */
    public static byte currentSlot;
    private byte pendingSlot;
    private boolean hasPending;
    /** Positions and slots of moved units, handed to the turn sync. */
    private static int[] xs;
    private static int[] ys;
    private static int[] order;

    static {
        MultiME.classLoaded("jh");
        xs = new int[8];
        ys = new int[8];
        order = new int[8];
    }

    public Input() {
        this.slots = new Unit[8];
    }

    /**
     * Creates Unit objects for every non-empty start position.
     *
     * @param xs         start X per slot (-1 = empty)
     * @param ys         start Y per slot
     */
    public final void setupSlots(short[] xs, short[] ys) {
        for (int i = 0; i < 8; i++) {
            if (xs[i] == -1) continue;

            final PlayerInfo info = (PlayerInfo) GameState.roomScreen.players.elementAt(i);

            final boolean isEnemy = (MidletHost.player.id != info.id);
            final int side = (i % 2 == 0) ? 2 : 0;

            this.slots[i] = new Unit(info.id, (byte) i,
                                     xs[i], ys[i],
                                     isEnemy, side, info.character);

            this.slots[i].name = info.name;
            this.slots[i].unitType = info.unitType;

            if (!isEnemy) {
                this.slots[i].owner = GameState.roomScreen.getBattleItems();
                FightScreen.ownSlot = (byte) i;
            }
        }

        for (int i = 0; i < 8; i++) {
            Input.xs[i] = -1;
            Input.ys[i] = -1;
            order[i] = i;
        }
        this.hasPending = false;
    }

    public final Unit getCurrent() {
        return this.slots[currentSlot];
    }

    public final Unit getSelf() {
        return this.slots[FightScreen.ownSlot] != null ? this.slots[FightScreen.ownSlot] : null;
    }

    public final void updateSelf() {
        if (this.slots[FightScreen.ownSlot] != null)
            this.slots[FightScreen.ownSlot].act();
    }

    public final void update() {
        byte count = 0;
        boolean anyStaminaOut = false;

        for (int i = 0; i < this.slots.length; i++) {
            if (this.slots[i] == null)
                continue;

            this.slots[i].update();

            if (this.slots[i].queued && i == currentSlot)
                this.slots[i].applyPending();

            if (this.slots[i].alive) {
                order[count] = i;
                xs[count] = this.slots[i].x;
                ys[count] = this.slots[i].y;
                count++;
            }
            if (this.slots[i].ready && this.slots[i].state != 5)
                anyStaminaOut = true;
        }

        if (TurnSync.sending && !anyStaminaOut) {
            TurnSync.sendTurn(count, order, xs, ys);
            TurnSync.sending = false;
        }

        if (this.hasPending && !TurnSync.busy) {
            switchTo(this.pendingSlot);
            this.hasPending = false;
        }
    }

    public final void render(Graphics g) {
        for (int i = 0; i < this.slots.length; i++)
            if (this.slots[i] != null)
                this.slots[i].paint(g);
    }

    public final void renderArrows(Graphics g) {
        for (int i = 0; i < this.slots.length; i++) {
            if (this.slots[i] == null)
                continue;
            if (this.slots[i].state == 5)
                continue;
            if (i == currentSlot)
                continue;
            if (this.slots[currentSlot].enemy == this.slots[i].enemy)
                continue;
            if (this.slots[i].hidden)
                continue;

            boolean clamped = true;
            int ax = this.slots[i].x;
            int ay = this.slots[i].y - 12;

            if (ax < Camera.x + 5) {
                ax = Camera.x + 5;
            } else if (ax > Camera.x + GameCanvas2.screenWidth - 10) {
                ax = Camera.x + GameCanvas2.screenWidth - 10;
            } else if (ay > Camera.y + 20 && ay < Camera.y + GameCanvas2.screenHeight - 30) {
                clamped = false;
            }

            if (ay < Camera.y + 20) {
                ay = Camera.y + 20;
            } else if (ay > Camera.y + GameCanvas2.screenHeight - 30) {
                ay = Camera.y + GameCanvas2.screenHeight - 30;
            } else if (ax > Camera.x + 5 && ax < Camera.x + GameCanvas2.screenWidth - 10) {
                clamped = false;
            }
            if (!clamped)
                continue;

            g.setColor(0xff0000);
            g.fillRect(ax, ay, 2, 2);
            if (GameState.frame % 10 > 5)
                g.drawRect(ax - 2, ay - 2, 5, 5);
        }
    }

	public static boolean isCurrentSelf() {

		return
		    (currentSlot  == FightScreen.ownSlot)
		    ? true
		    : false;
	}

	/**
	 * Schedules a turn switch to the given slot.  The switch is deferred
	 * while another switch is pending or the turn is busy.
	 */
	public final void queueSwitch(byte slot) {
	    if (this.slots[slot] == null)   return;
	    if (FightScreen.message != "")      return;

	    if (!this.hasPending && !TurnSync.busy) {
	        switchTo(slot);
	    } else {
	        this.pendingSlot = slot;
	        this.hasPending  = true;
	    }
	}

	/**
	 * Performs an immediate turn switch – resets the action state of
	 * the newly selected unit, clears the moved flags of the others
	 * and makes the new unit the current one.
	 */
	private void switchTo(byte slot) {
	    this.slots[slot].resting = true;
	    if (this.slots[slot].state != 8) {
	        this.slots[slot].state = 0;
	        this.slots[slot].resetMove();
	    }
	    this.slots[slot].moves = 0;
	    this.slots[slot].target = -1;

	    if (this.slots[slot].pendingMove)
	        this.slots[slot].pendingMove = false;

	    this.slots[slot].ready = true;
	    Unit.moving = false;

	    if (this.slots[slot].needsReset)
	        FightScreen.setMode(0);

	    for (int i = 0; i < this.slots.length; i++) {
	        if (this.slots[i] == null)
	            continue;
	        if (this.slots[i].state != 5)
	            this.slots[i].alive = false;
	        TurnSync.pending = 0;
	        if (i == FightScreen.ownSlot)
	            this.slots[i].onTurnStart();
	    }
	    FightScreen.hud.refreshSlot(slot);
	    TurnTimer timer = FightScreen.turnTimer;
	    timer.warnLevel = timer.secondsLeft;
	    timer.active = true;
	    currentSlot = slot;
	}

	/**
	 * Sets the movement destination for a unit.
	 * For the local player's unit, also updates the UI.
	 */
	public final void setTarget(int slotIndex, short worldX, short worldY) {
	    if (this.slots[slotIndex] == null)
	        return;

	    this.slots[slotIndex].destX = worldX;
	    this.slots[slotIndex].destY = worldY;

	    if (slotIndex == FightScreen.ownSlot)
	        this.slots[slotIndex].moveTo(worldX, worldY);
	}

	/**
	 * Instantly moves a unit to a world coordinate.
	 */
	public final void setPositionNow(int slotIndex, short worldX, short worldY) {
	    if (this.slots[slotIndex] == null)
	        return;

	    this.slots[slotIndex].x = worldX;
	    this.slots[slotIndex].y = worldY;
	    this.slots[slotIndex].destX = worldX;
	    this.slots[slotIndex].rawX = worldX;
	    this.slots[slotIndex].destY = worldY;

	    if (slotIndex == FightScreen.ownSlot)
	        this.slots[slotIndex].moveTo(worldX, worldY);
	}

	public final void setMove(byte slotIndex, byte direction, short originX, short originY, short targetX, byte speed, byte flag) {
	    if (this.slots[slotIndex] == null)
	        return;
	    if (TurnSync.busy || this.slots[slotIndex].queued) {
	        this.slots[slotIndex].pendingFlag = direction;
	        this.slots[slotIndex].pendingA = originX;
	        this.slots[slotIndex].pendingB = originY;
	        this.slots[slotIndex].pendingC = targetX;
	        this.slots[slotIndex].pendingModeA = speed;
	        this.slots[slotIndex].pendingModeB = flag;
	        this.slots[slotIndex].queued = true;
	        return;
	    }

	    this.slots[slotIndex].applyState(direction, originX, originY, targetX, speed, flag);
	}

	public final void setAnimation(byte slotIndex, byte animationId) {
	    if (this.slots[slotIndex] == null)
	        return;

	    this.slots[slotIndex].setFlag(animationId, true, 0);
	}

	public final void setRange(byte slotIndex, short range) {
	    if (this.slots[slotIndex] == null)
	        return;

	    this.slots[slotIndex].setValue(range);
	}

	/**
	 * Enables/disables units whose team matches {@code enable}.
	 */
	public final void setActive(boolean enable) {
	    for (int i = 0; i < this.slots.length; i++) {
	        if (this.slots[i] == null)
	            continue;

	        this.slots[i].resting = false;

	        if (this.slots[i].actions <= 0)
	            continue;

	        if (this.slots[i].enemy && enable)
	            this.slots[i].toggleRest();
	        else if (!this.slots[i].enemy && !enable)
	            this.slots[i].toggleRest();

	        if (i == FightScreen.ownSlot)
	            FightScreen.hud.refreshSlot(FightScreen.ownSlot);
	    }
	}

	public final void resetActive() {
	    for (int i = 0; i < this.slots.length; i++) {
	        if (this.slots[i] != null) {
	            this.slots[i].resting = false;
	            if (i == FightScreen.ownSlot)
	                FightScreen.hud.refreshSlot(FightScreen.ownSlot);
	        }
	    }
	}

	public static void staticClinitSuperClone() {
	    MultiME.classLoaded("jh");
	    xs = new int[8];
	    ys = new int[8];
	    order = new int[8];
	}

	public static void staticSuperCleaningRoutine() {
	    xs = null;
	    ys = null;
	    order = null;
	    currentSlot = 0;
	}
	
}
