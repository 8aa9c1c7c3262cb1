/*
 * Passes execution on to reload() on the canvas of the list state it was built with; there are no
 * checks, so the state and its canvas must be non-null.
 */
package unnamed;

import multime.MultiME;

final class ReloadCommand implements Action2
{
	private ChatList list;

	static
	{
		MultiME.classLoaded("io");
	}

	ReloadCommand(final ChatList list)
	{
		this.list = list;
	}

	public final void execute()
	{
		list.scroller.refresh();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("io");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
