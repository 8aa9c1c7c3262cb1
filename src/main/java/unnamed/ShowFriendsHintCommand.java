/*
 * Ignores the list state it is given and, when executed, only shows a fixed Vietnamese hint
 * through Display.showMessage.
 */
package unnamed;

import multime.MultiME;

final class ShowFriendsHintCommand implements Command
{
	static
	{
		MultiME.classLoaded("il");
	}

	ShowFriendsHintCommand(final ListState state)
	{
	}

	public final void execute()
	{
		Display.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("il");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
