/*
 * Empties the item list of the shared list state; unlike the single-item delete, it leaves
 * scrollMax at its earlier value.
 */
package unnamed;

import multime.MultiME;

final class DeleteAllCommand implements Action2
{
	private ChatList list;

	static
	{
		MultiME.classLoaded("ik");
	}

	DeleteAllCommand(final ChatList list)
	{
		this.list = list;
	}

	public final void execute()
	{
		list.items.removeAllElements();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ik");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
