/*
 * Removes the selected entry from the shared list state, but only when its index is in range, and
 * then recomputes the scroll limit from the new item count.
 */
package unnamed;

import multime.MultiME;

final class DeleteItemCommand implements Action2
{
	private ChatList state;

	static
	{
		MultiME.classLoaded("ij");
	}

	DeleteItemCommand(final ChatList state)
	{
		this.state = state;
	}

	public final void execute()
	{
		ChatList state = this.state;
		if (state.selectedIndex >= 0 && state.selectedIndex < state.items.size()) 
		{
			state.items.removeElementAt(state.selectedIndex);
			
		}
		// Runs even when nothing was removed: 10 items and height 300 give 400-200 = 200, while 3
		// items give 120-200 = -80.
		state.scrollMax = state.items.size() * 40 - (GameState.height - 100);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ij");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
