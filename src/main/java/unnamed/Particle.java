/*
 * One short-lived effect of a battle, kept in a ParticleList: a smoke puff that rises and grows,
 * dirt or sparks thrown toward a point and then pulled down, a shell's trail, or the flash ring of
 * an explosion (type 5, which ParticleList always makes room for). Positions are in sixteenths of
 * a world pixel; update returns false once the particle is spent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Particle {
	static final byte SMOKE = 0;
	static final byte DIRT = 1;
	static final byte SPARK = 2;
	static final byte TRAIL = 3;
	static final byte FLASH = 5;

	private int x;
	private int y;
	private int vx;
	private int vy;
	private final byte type;
	private final int life;
	private int age;
	/** For the flash, the ring's final radius in pixels. */
	private int radius;

	/** A puff or trail dot that stays at (x, y), smoke drifting slowly up. */
	Particle(int x, int y, byte type) {
		this.x = x << 4;
		this.y = y << 4;
		this.type = type;
		this.life = type == TRAIL ? 6 : 12 + GameMath.randomRange(0, 6);
		if (type == SMOKE) {
			this.vy = -6;
			this.vx = GameMath.randomInt(4);
		}
	}

	/**
	 * A particle thrown from (x, y) so that it would reach (targetX, targetY) in half its life if
	 * nothing pulled it; dirt and sparks then fall. The flash instead grows into a ring as wide as
	 * the distance to the target.
	 */
	Particle(int x, int y, int targetX, int targetY, byte type) {
		this.x = x << 4;
		this.y = y << 4;
		this.type = type;
		this.life = type == FLASH ? 8 : 14 + GameMath.randomRange(0, 8);
		if (type == FLASH) {
			this.radius = Math.max(Math.abs(targetX - x), Math.abs(targetY - y));
		} else {
			int half = this.life / 2;
			this.vx = ((targetX - x) << 4) / half;
			this.vy = ((targetY - y) << 4) / half;
		}
	}

	/** One frame; false when the particle is spent. */
	final boolean update() {
		this.age++;
		this.x += this.vx;
		this.y += this.vy;
		if (this.type == DIRT || this.type == SPARK) {
			this.vy += 6;
		}
		return this.age < this.life;
	}

	final void paint(Graphics g) {
		int px = this.x >> 4;
		int py = this.y >> 4;
		if (px < Camera.x - 40 || px > Camera.x + GameCanvas2.screenWidth + 40 || py < Camera.y - 40
				|| py > Camera.y + GameCanvas2.screenHeight + 40) {
			return;
		}
		switch (this.type) {
		case SMOKE: {
			int r = 3 + this.age / 2;
			int grey = 0x90 + this.age * 4;
			if (grey > 0xE0) {
				grey = 0xE0;
			}
			g.setColor((grey << 16) | (grey << 8) | grey);
			g.fillArc(px - r, py - r, r * 2, r * 2, 0, 360);
			break;
		}
		case DIRT:
			g.setColor(0x6B4423);
			g.fillRect(px - 1, py - 1, 3, 3);
			break;
		case SPARK:
			g.setColor(this.age < this.life / 2 ? 0xFFE040 : 0xFF7020);
			g.fillRect(px, py, 2, 2);
			break;
		case TRAIL:
			g.setColor(0x505050);
			g.fillRect(px, py, 1, 1);
			break;
		case FLASH: {
			int r = this.radius * (this.age + 1) / this.life;
			g.setColor(this.age < 3 ? 0xFFFFA0 : 0xFF8000);
			if (this.age < 3) {
				g.fillArc(px - r, py - r, r * 2, r * 2, 0, 360);
			} else {
				g.drawArc(px - r, py - r, r * 2, r * 2, 0, 360);
			}
			break;
		}
		default:
			g.setColor(0xFFFFFF);
			g.fillRect(px, py, 1, 1);
		}
	}
}
