/*
 * The destructible ground of a battle. The map is drawn from its number (the same number always
 * gives the same hills, so every player sees one map) into columns of EffectSprite pieces; an
 * explosion cuts its crater into every piece it touches, and a point is ground while its pixel is
 * not transparent. groundY is the map's bottom, kept equal to WorldBounds.bottom.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class Terrain {
	public static int groundY = 400;

	/** Width of one piece; a crater only rebuilds the few pieces it touches. */
	private static final int PIECE_WIDTH = 64;
	private static final int GRASS_COLOR = 0xFF3CA02C;
	private static final int GRASS_DARK = 0xFF2E8B22;

	private final EffectSprite[] pieces;
	public final int width;
	public final int height;
	/** Row of the highest ground, the top of every piece. */
	private final int top;

	public Terrain(int mapId, int width, int height) {
		this.width = width;
		this.height = height;
		WorldBounds.set(width, height);
		Random random = new Random(mapId * 7919L + 13);
		int[] surface = makeSurface(random, mapId);
		int highest = height;
		for (int i = 0; i < width; i++) {
			if (surface[i] < highest) {
				highest = surface[i];
			}
		}
		this.top = highest;
		int count = (width + PIECE_WIDTH - 1) / PIECE_WIDTH;
		this.pieces = new EffectSprite[count];
		for (int p = 0; p < count; p++) {
			int x0 = p * PIECE_WIDTH;
			int w = Math.min(PIECE_WIDTH, width - x0);
			int h = height - this.top;
			int[] pixels = new int[w * h];
			for (int col = 0; col < w; col++) {
				int ground = surface[x0 + col] - this.top;
				for (int row = ground; row < h; row++) {
					pixels[row * w + col] = groundColor(row - ground, x0 + col, row, random);
				}
			}
			this.pieces[p] = new EffectSprite(x0, this.top, Image.createRGBImage(pixels, w, h, true));
		}
	}

	/**
	 * Ground height per column: three sine waves from GameMath's table over a base line, with a
	 * valley in the middle on odd maps, kept between 120 pixels from the top and 30 from the
	 * bottom.
	 */
	private int[] makeSurface(Random random, int mapId) {
		int[] surface = new int[this.width];
		int base = this.height - 150;
		int[] amplitude = { 20 + random.nextInt(30), 10 + random.nextInt(20), 3 + random.nextInt(6) };
		int[] period = { 360 + random.nextInt(200), 140 + random.nextInt(80), 30 + random.nextInt(20) };
		int[] phase = { random.nextInt(360), random.nextInt(360), random.nextInt(360) };
		for (int x = 0; x < this.width; x++) {
			int h = base;
			for (int k = 0; k < 3; k++) {
				int angle = (x * 360 / period[k] + phase[k]) % 360;
				h += (amplitude[k] * GameMath.sin(angle)) >> GameMath.FRACTION_BITS;
			}
			if ((mapId & 1) == 1) {
				int d = Math.abs(x - this.width / 2);
				if (d < 80) {
					h += (80 - d) >> 1;
				}
			}
			if (h < 120) {
				h = 120;
			}
			if (h > this.height - 30) {
				h = this.height - 30;
			}
			surface[x] = h;
		}
		return surface;
	}

	/** Grass on the first rows, then soil that darkens with depth and has a few stones. */
	private static int groundColor(int depth, int x, int y, Random random) {
		if (depth < 3) {
			return GRASS_COLOR;
		}
		if (depth < 5) {
			return GRASS_DARK;
		}
		if (random.nextInt(40) == 0) {
			return 0xFF7A7062;
		}
		int shade = depth > 120 ? 60 : depth / 2;
		int r = 0x9A - shade;
		int g = 0x64 - (shade * 2 / 3);
		int b = 0x30 - (shade / 3);
		if (((x ^ y) & 7) == 0) {
			r -= 8;
			g -= 6;
		}
		return 0xFF000000 | (r << 16) | (g << 8) | (b < 0 ? 0 : b);
	}

	public final boolean isSolid(int x, int y) {
		if (x < 0 || x >= this.width || y < this.top || y >= this.height) {
			return false;
		}
		return this.pieces[x / PIECE_WIDTH].isSolidAt(x, y);
	}

	/** First ground row at or below y in column x, or -1 when the column is empty down to the bottom. */
	public final int surfaceBelow(int x, int y) {
		if (y < this.top) {
			y = this.top;
		}
		for (; y < this.height; y++) {
			if (isSolid(x, y)) {
				return y;
			}
		}
		return -1;
	}

	/** Cuts the crater of an explosion of the given type centred on (x, y). */
	public final void explode(int x, int y, int type) {
		int half = EffectSprite.holeWidth(type) / 2 + 2;
		int first = Math.max(0, (x - half) / PIECE_WIDTH);
		int last = Math.min(this.pieces.length - 1, (x + half) / PIECE_WIDTH);
		if (x + half < 0 || x - half >= this.width) {
			return;
		}
		for (int p = first; p <= last; p++) {
			this.pieces[p].cutHole(x, y, type);
			this.pieces[p].refresh();
		}
	}

	/** Draws the pieces in world coordinates; each piece skips itself when off the camera. */
	public final void paint(Graphics g) {
		for (int p = 0; p < this.pieces.length; p++) {
			this.pieces[p].draw(g);
		}
	}
}
