/*
 * Removes the selected entry from the shared list state, but only when its index is in range, and
 * then recomputes the scroll limit from the new item count.
 */
package unnamed;

import multime.MultiME;

final class DeleteItemCommand implements Action2
{
	private ChatList list;

	static
	{
		MultiME.classLoaded("ij");
	}

	DeleteItemCommand(final ChatList list)
	{
		this.list = list;
	}

	public final void execute()
	{
		if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()) 
		{
			list.items.removeElementAt(list.selectedIndex);
			
		}
		// Runs even when nothing was removed: 10 items and height 300 give 400-200 = 200, while 3
		// items give 120-200 = -80.
		list.scrollMax = list.items.size() * ChatList.ROW_HEIGHT - (GameState.height - 100);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ij");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
