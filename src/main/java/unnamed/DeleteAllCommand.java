/*
 * Empties the item list of the shared list state; unlike the single-item delete, it leaves
 * scrollMax at its earlier value.
 */
package unnamed;

import multime.MultiME;

final class DeleteAllCommand implements Action2
{
	private ChatList state;

	static
	{
		MultiME.classLoaded("ik");
	}

	DeleteAllCommand(final ChatList state)
	{
		this.state = state;
	}

	public final void execute()
	{
		ChatList state = this.state;
		state.items.removeAllElements();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ik");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
