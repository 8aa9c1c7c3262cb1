/*
 * Ignores the list state it is given and, when executed, only shows a fixed Vietnamese hint
 * through GameState.showMessage.
 */
package unnamed;

import multime.MultiME;

final class ShowFriendsHintCommand implements Action2
{
	static
	{
		MultiME.classLoaded("il");
	}

	ShowFriendsHintCommand(final ChatList list)
	{
	}

	public final void execute()
	{
		GameState.showMessage("Để soạn tin mới, xin vào mục Bạn Bè rồi chọn nhắn tin");
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("il");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
