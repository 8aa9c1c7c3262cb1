/*
 * Edges of the battle world in world pixels. FightScreen sets them from the terrain's size when a
 * battle is set up; the camera keeps its view inside them, shells that leave them are dropped, and
 * a unit that falls more than 100 pixels below the bottom has fallen out of the map.
 */
package unnamed;

final class WorldBounds {
	static int left;
	static int top;
	static int right;
	static int bottom = 400;

	/**
	 * The world runs from 0 to width across; top lies above 0 because shells and the camera may
	 * rise into the sky. Terrain.groundY is kept equal to bottom.
	 */
	static void set(int width, int height) {
		left = 0;
		right = width;
		top = -height;
		bottom = height;
		Terrain.groundY = height;
	}

	static boolean contains(int x, int y) {
		return x >= left && x < right && y >= top && y < bottom;
	}

	/** True once a point is past either side or more than 100 pixels below the bottom. */
	static boolean isLost(int x, int y) {
		return x < left - 200 || x > right + 200 || y > bottom + 100;
	}

	static int clampX(int x) {
		return x < left ? left : (x >= right ? right - 1 : x);
	}
}
