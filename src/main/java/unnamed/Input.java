/*
 * Owns the battle units, one per seat, and runs the turns. setupSlots builds a unit for each
 * occupied start position from the room's player list. Each frame, update steps every unit, packs
 * the units that moved into the static order, xs and ys arrays, and hands them to TurnSync once it
 * is waiting to send and no living unit is acting. queueSwitch and switchTo pass the turn,
 * deferring while TurnSync is busy. The slot-based setters apply server events and ignore empty
 * slots.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public final class Input {
    /** Unit slots (8 entries, may be null). */
    public Unit[] slots;
    /** Current active slot index. */
    public static byte currentSlot;
    /**
     * Meaningful only while hasPending is true; update applies it once TurnSync.busy clears.
     */
    private byte pendingSlot;
    private boolean hasPending;
    /** Positions and slots of moved units, handed to the turn sync. */
    private static int[] xs;
    private static int[] ys;
    private static int[] order;

    static {
        MultiME.classLoaded("jh");
        xs = new int[GameCanvas.SEAT_COUNT];
        ys = new int[GameCanvas.SEAT_COUNT];
        order = new int[GameCanvas.SEAT_COUNT];
    }

    public Input() {
        this.slots = new Unit[GameCanvas.SEAT_COUNT];
    }

    /**
     * Creates Unit objects for every non-empty start position.
     *
     * @param xs         start X per slot (-1 = empty)
     * @param ys         start Y per slot
     */
    public final void setupSlots(short[] xs, short[] ys) {
        for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
            // A start X of -1 leaves the slot null, which the slot-based setters check.
            if (xs[i] == -1) continue;

            final PlayerInfo info = (PlayerInfo) GameState.roomScreen.players.elementAt(i);

            final boolean isEnemy = (MidletHost.player.id != info.id);
            // Even seats get side 2 and odd seats side 0; e.g. seat 3 gives 0.
            final int side = (i % 2 == 0) ? 2 : 0;

            this.slots[i] = new Unit(info.id, (byte) i,
                                     xs[i], ys[i],
                                     isEnemy, side, info.character);

            this.slots[i].name = info.name;
            this.slots[i].unitType = info.unitType;

            // Only the unit whose player id matches the local player gets the battle items and
            // sets ownSlot; with no match, ownSlot keeps its earlier value.
            if (!isEnemy) {
                this.slots[i].items = GameState.roomScreen.getBattleItems();
                FightScreen.ownSlot = (byte) i;
            }
        }

        // Input.xs is qualified because the parameters xs and ys shadow the static buffers; these
        // reset to -1 with identity order, and any pending switch is dropped.
        for (int i = 0; i < GameCanvas.SEAT_COUNT; i++) {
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

    /**
     * Called per frame. Example: if only slots 1 and 4 moved, order starts {1, 4}, xs and ys hold
     * their positions at indexes 0 and 1, and count is 2; entries past count keep stale values.
     */
    public final void update() {
        byte count = 0;
        boolean anyActing = false;

        for (int i = 0; i < this.slots.length; i++) {
            if (this.slots[i] == null)
                continue;

            this.slots[i].update();

            // A shot held back by fireUnitShot fires only while its unit holds the turn.
            if (this.slots[i].hasQueuedShot && i == currentSlot)
                this.slots[i].fireQueuedShot();

            if (this.slots[i].moved) {
                order[count] = i;
                xs[count] = this.slots[i].x;
                ys[count] = this.slots[i].y;
                count++;
            }
            // Dead units never hold back the send, even while they are flagged as acting.
            if (this.slots[i].acting && this.slots[i].state != UnitSprite.DEAD)
                anyActing = true;
        }

        // Sent once after all living units stop acting; clearing sending stops a repeat on the
        // next frame.
        if (TurnSync.sending && !anyActing) {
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

    /**
     * Draws a blinking red marker, 12 pixels above the unit and clamped to the screen edge, for
     * each living, visible unit on the other side from the current unit that lies outside the
     * inner view area.
     */
    public final void renderArrows(Graphics g) {
        for (int i = 0; i < this.slots.length; i++) {
            if (this.slots[i] == null)
                continue;
            if (this.slots[i].state == UnitSprite.DEAD)
                continue;
            if (i == currentSlot)
                continue;
            if (this.slots[currentSlot].enemy == this.slots[i].enemy)
                continue;
            if (this.slots[i].hidden)
                continue;

            // Stays true unless one axis needs no clamp while the other lies strictly inside.
            // Example: with Camera.x 0 and a 240-wide screen, a unit at x 300 is pulled to x 230
            // and marked.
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
            // The outline shows on frames 6 to 9 of each 10, which makes the blink.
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

	    // Switches at once only with nothing pending and TurnSync idle; otherwise the slot
	    // replaces any earlier pending one, so only the latest request is kept.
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
	    this.slots[slot].hasTurn = true;
	    // A cheering unit keeps its state and move; any other unit starts idle with its move
	    // reset.
	    if (this.slots[slot].state != UnitSprite.CHEER) {
	        this.slots[slot].state = UnitSprite.IDLE;
	        this.slots[slot].resetMove();
	    }
	    this.slots[slot].walked = 0;
	    this.slots[slot].pickedItem = -1;

	    if (this.slots[slot].charging)
	        this.slots[slot].charging = false;

	    this.slots[slot].acting = true;
	    Unit.locked = false;

	    if (this.slots[slot].autoCamera)
	        FightScreen.setCameraMode(Camera.FOLLOW_UNIT);

	    // Clearing moved on every living unit makes the next update report only this turn's moves;
	    // dead units keep the flag.
	    for (int i = 0; i < this.slots.length; i++) {
	        if (this.slots[i] == null)
	            continue;
	        if (this.slots[i].state != UnitSprite.DEAD)
	            this.slots[i].moved = false;
	        TurnSync.turnFrames = 0;
	        // Only the local unit is told that a turn started, whichever slot receives it.
	        if (i == FightScreen.ownSlot)
	            this.slots[i].onTurnStart();
	    }
	    FightScreen.hud.refreshSlot(slot);
	    TurnTimer timer = FightScreen.turnTimer;
	    timer.secondsLeft = timer.turnSeconds;
	    timer.active = true;
	    // Assigned last, after the HUD refresh and the timer reset to a full turn.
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

	    // Unlike setTarget, the position, destination and reported X all take the new point at
	    // once.
	    this.slots[slotIndex].x = worldX;
	    this.slots[slotIndex].y = worldY;
	    this.slots[slotIndex].destX = worldX;
	    this.slots[slotIndex].reportedX = worldX;
	    this.slots[slotIndex].destY = worldY;

	    if (slotIndex == FightScreen.ownSlot)
	        this.slots[slotIndex].moveTo(worldX, worldY);
	}

	public final void fireUnitShot(byte slotIndex, byte facing, short x, short y, short angle, byte power, byte weapon) {
	    if (this.slots[slotIndex] == null)
	        return;
	    // When TurnSync is busy or a shot is already held, the shot is stored instead. Only one is
	    // held, so a later call overwrites it; update fires it when this slot is current.
	    if (TurnSync.busy || this.slots[slotIndex].hasQueuedShot) {
	        this.slots[slotIndex].queuedFacing = facing;
	        this.slots[slotIndex].queuedX = x;
	        this.slots[slotIndex].queuedY = y;
	        this.slots[slotIndex].queuedAngle = angle;
	        this.slots[slotIndex].queuedPower = power;
	        this.slots[slotIndex].queuedWeapon = weapon;
	        this.slots[slotIndex].hasQueuedShot = true;
	        return;
	    }

	    this.slots[slotIndex].fireShot(facing, x, y, angle, power, weapon);
	}

	public final void setAnimation(byte slotIndex, byte animationId) {
	    if (this.slots[slotIndex] == null)
	        return;

	    this.slots[slotIndex].setState(animationId, true, 0);
	}

	public final void setUnitHp(byte slotIndex, short hp) {
	    if (this.slots[slotIndex] == null)
	        return;

	    this.slots[slotIndex].setHp(hp);
	}

	/**
	 * Ends the battle: the living enemies cheer when {@code lost}, else the own unit does.
	 */
	public final void cheerWinners(boolean lost) {
	    for (int i = 0; i < this.slots.length; i++) {
	        if (this.slots[i] == null)
	            continue;

	        // Every unit loses its turn; dead ones are then skipped, so the local HUD refresh
	        // happens only while the local unit lives.
	        this.slots[i].hasTurn = false;

	        if (this.slots[i].hp <= 0)
	            continue;

	        if (this.slots[i].enemy && lost)
	            this.slots[i].toggleCheer();
	        else if (!this.slots[i].enemy && !lost)
	            this.slots[i].toggleCheer();

	        if (i == FightScreen.ownSlot)
	            FightScreen.hud.refreshSlot(FightScreen.ownSlot);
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
	    MultiME.classLoaded("jh");
	    xs = new int[GameCanvas.SEAT_COUNT];
	    ys = new int[GameCanvas.SEAT_COUNT];
	    order = new int[GameCanvas.SEAT_COUNT];
	}

	/**
	 * Leaves the buffers null, so staticClinitSuperClone must run again before setupSlots and
	 * update.
	 */
	public static void staticSuperCleaningRoutine() {
	    xs = null;
	    ys = null;
	    order = null;
	    currentSlot = 0;
	}
	
}
