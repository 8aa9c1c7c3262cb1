/*
 * The battle's view. x and y are the world point drawn at the screen's top-left corner; everything
 * in the world is painted with the graphics translated by them. The camera follows the unit whose
 * turn it is, the shell while one flies, or stays where the player scrolls it in free look, and it
 * eases toward its target and is kept inside WorldBounds.
 */
package unnamed;

final class Camera {
	public static int x;
	public static int y;

	/** 0 follows a unit, 1 is free look (the player scrolls), 2 follows a point such as a shell. */
	static final int FOLLOW_UNIT = 0;
	static final int FREE_LOOK = 1;
	static final int FOLLOW_POINT = 2;

	int mode;
	private int followSlot;
	private int targetX;
	private int targetY;

	/** Puts the view on the unit in the given slot at once and keeps following it. */
	public final void moveTo(int slot) {
		this.mode = FOLLOW_UNIT;
		this.followSlot = slot;
		aimAtSlot();
		x = this.targetX;
		y = this.targetY;
		clamp();
	}

	/** Follows the unit in the slot, easing there from the current view. */
	public final void followSlot(int slot) {
		this.mode = FOLLOW_UNIT;
		this.followSlot = slot;
	}

	/** Eases toward a world point, which is put in the middle of the screen. */
	public final void follow(int wx, int wy) {
		this.mode = FOLLOW_POINT;
		this.targetX = wx - GameCanvas2.screenWidth / 2;
		this.targetY = wy - GameCanvas2.screenHeight / 2;
	}

	/** Switches free look on, or back to following the unit when it is already on. */
	public final void toggleFreeLook() {
		FightScreen.setCameraMode(this.mode == FREE_LOOK ? FOLLOW_UNIT : FREE_LOOK);
	}

	public final void scroll(int dx, int dy) {
		x += dx;
		y += dy;
		clamp();
	}

	private void aimAtSlot() {
		UnitSlots slots = FightScreen.match;
		if (slots != null && this.followSlot >= 0 && this.followSlot < slots.slots.length
				&& slots.slots[this.followSlot] != null) {
			UnitSprite unit = slots.slots[this.followSlot];
			this.targetX = unit.x - GameCanvas2.screenWidth / 2;
			this.targetY = unit.y - 20 - GameCanvas2.screenHeight / 2;
		}
	}

	/** One frame: moves a quarter of the way to the target, at least a pixel. */
	public final void update() {
		if (this.mode == FREE_LOOK) {
			clamp();
			return;
		}
		if (this.mode == FOLLOW_UNIT) {
			aimAtSlot();
		}
		x += step(this.targetX - x);
		y += step(this.targetY - y);
		clamp();
	}

	private static int step(int gap) {
		int s = gap >> 2;
		if (s == 0 && gap != 0) {
			s = gap > 0 ? 1 : -1;
		}
		return s;
	}

	private static void clamp() {
		int maxX = WorldBounds.right - GameCanvas2.screenWidth;
		int maxY = WorldBounds.bottom - GameCanvas2.screenHeight + 20;
		if (x > maxX) {
			x = maxX;
		}
		if (x < WorldBounds.left) {
			x = WorldBounds.left;
		}
		if (y > maxY) {
			y = maxY;
		}
		if (y < WorldBounds.top) {
			y = WorldBounds.top;
		}
	}
}
