/*
 * Keeps a cursor over a grid of items five columns wide, plus a vertical scroll offset that
 * follows the cursor's row. update moves the cursor through moveCursor for each pressed direction
 * key and picks a new scroll goal; animateScroll then eases the shown offset toward that goal. The
 * scroll fields are static, so all instances share one offset.
 */
package unnamed;

import multime.MultiME;

public final class ScrollList {
	
	int[] items;
	int cursor;
	private int padding;
	int halfPadding;
	int columns;
	private int rowCount;
	private int scrollStep;
	int gridWidth;
	int viewHeight;
	int cellSize;
	int cellStride;
	int itemCount;
	public boolean enabled;
	/**
	 * Scroll goal in pixels, set by update.
	 */
	private static int scrollTarget;
	/**
	 * Animated offset that animateScroll moves toward scrollTarget.
	 */
	static int scrollOffset;
	/**
	 * Leftover sixteenths of a pixel carried between animateScroll calls.
	 */
	private static int scrollVelocity;
	private static int scrollDelta;
	
	public ScrollList(int[] items, int padding, int columns, int rows) {
		this.items = items;
		// With padding 4 and cell size 16, each cell takes 20 pixels, the grid is 100 wide, the
		// view shows 3 rows (60 pixels), and scrollStep is 40 because + binds tighter than <<.
		this.padding = 4;
		this.itemCount = this.items.length;
		this.halfPadding = this.padding / 2;
		this.cellSize = 16;
		this.cellStride = this.padding + this.cellSize;
		this.columns = 5;
		// Floor of items/columns; 12 items give 2, so a partial last row is not counted.
		this.rowCount = this.items.length / this.columns;
		this.gridWidth = this.columns * (this.padding + this.cellSize);
		this.viewHeight = 3 * (this.padding + this.cellSize);
		this.scrollStep = this.padding + this.cellSize << 1;
		this.enabled = true;
	}
	
	public final void update() {
		// Key flags are not cleared here, so a key that stays set moves the cursor on every call.
		if (GameCanvas2.keys[0]) {
			cursor = ScrollList.moveCursor(itemCount, cursor, columns, rowCount,
					(byte) 0);
		}
		if (GameCanvas2.keys[1]) {
			cursor = ScrollList.moveCursor(itemCount, cursor, columns, rowCount,
					(byte) 1);
		}
		if (GameCanvas2.keys[2]) {
			cursor = ScrollList.moveCursor(itemCount, cursor, columns, rowCount,
					(byte) 2);
		}
		if (GameCanvas2.keys[3]) {
			cursor = ScrollList.moveCursor(itemCount, cursor, columns, rowCount,
					(byte) 3);
		}
		if (enabled) {
			int rowTop;
			// i is the top of the cursor's row: cursor 17 is row 3, so i = 60, and with
			// scrollOffset 0 the goal becomes 20, putting that row at the bottom of the view.
			if ((rowTop = cursor / columns * (this.padding + this.cellSize)) > scrollOffset + scrollStep) {
				scrollTarget = rowTop - scrollStep;
			} else if (rowTop < scrollOffset) {
				scrollTarget = rowTop;
			}
		}
	}
	
	// Moves the cursor in a grid (0 = up, 1 = down, 2 = left, 3 = right), wrapping around.
	public static int moveCursor(int itemCount, int cursor, int columns,
			int rows, byte direction) {
		int newCursor = cursor;
		switch (direction) {
		case 0:
			// From the top row it wraps down by whole rows, rows*columns if the last row is
			// partial and (rows-1)*columns otherwise; with 12 items cursor 1 goes to 11, while
			// cursor 3 would pass the end and stays.
			if (newCursor - columns >= 0) {
				newCursor -= columns;
			} else {
				if ((itemCount % columns) != 0) {
					columns *= rows;
				} else {
					columns *= rows - 1;
				}
				if ((newCursor + columns) < itemCount) {
					newCursor += columns;
				}
			}
			break;
		case 1:
			// Wrapping up uses the same jump; with 12 items cursor 11 goes back to 1.
			if ((newCursor + columns) < itemCount) {
				newCursor += columns;
			} else {
				if ((itemCount % columns) != 0) {
					columns *= rows;
				} else {
					columns *= rows - 1;
				}
				if ((newCursor - columns) >= 0) {
					newCursor -= columns;
				}
			}
			break;
		case 2:
			// Java division truncates toward zero, so for cursor 0 both sides are 0 and only the
			// >= 0 test stops the move.
			if ((newCursor - 1) / columns == (newCursor) / columns
					&& (newCursor - 1) >= 0) {
				--newCursor;
			} else if ((newCursor + (columns - 1)) < itemCount) {
				newCursor += columns - 1;
			} else {
				newCursor += itemCount % columns - 1;
			}
			break;
		case 3:
			// At the row's end it returns to the row's first column: with 12 items cursor 4 goes
			// to 0, and cursor 11 in the partial last row goes to 10.
			if ((newCursor + 1) / columns == (newCursor) / columns
					&& (newCursor + 1) < itemCount) {
				++newCursor;
			} else if ((newCursor - (columns - 1)) / columns == (newCursor)
					/ columns && (newCursor - (columns - 1)) >= 0) {
				newCursor -= columns - 1;
			} else {
				newCursor -= itemCount % columns - 1;
			}
		}
		return newCursor;
	}
	
	// Eases the shared scroll offset toward its target in 1/16 fixed-point steps.
	public final void animateScroll() {
		if (enabled && ScrollList.scrollOffset != ScrollList.scrollTarget) {
			// Four times the remaining gap is added to the velocity and only whole sixteenths move
			// the offset, so about a quarter of the gap closes per call: with scrollTarget 40 and
			// scrollOffset 0 the offset steps to 10, then 17.
			ScrollList.scrollDelta = (ScrollList.scrollTarget - ScrollList.scrollOffset << 2);
			ScrollList.scrollVelocity += ScrollList.scrollDelta;
			ScrollList.scrollOffset += ScrollList.scrollVelocity >> 4;
			ScrollList.scrollVelocity &= 0xf;
		}
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("au");
	}
	
	public static void staticSuperCleaningRoutine() {
		// Clears the shared scroll state so the next list starts at the top.
		ScrollList.scrollTarget = 0;
		ScrollList.scrollOffset = 0;
		ScrollList.scrollVelocity = 0;
		ScrollList.scrollDelta = 0;
	}
	
	static {
		MultiME.classLoaded("au");
	}
}
