/*
 * Puts the highlight and the view of the ChatList it was built with back at the top.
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
		list.refresh();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("io");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
