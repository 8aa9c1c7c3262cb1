/*
 * When the list index points at an existing entry, casts that entry to ChatMessage and opens the
 * shared dialog showing its text.
 */
package unnamed;

import multime.MultiME;

final class ReplyCommand implements Action2
{
	private ChatList list;

	static
	{
		MultiME.classLoaded("im");
	}

	ReplyCommand(final ChatList list)
	{
		this.list = list;
	}

	public final void execute()
	{
		if (list.selectedIndex >= 0 && list.selectedIndex < list.items.size()) {
			ChatMessage msg = (ChatMessage)list.items.elementAt(list.selectedIndex);
			
			ReplyAction replyAction = new ReplyAction(list);
			// The reply action goes on both the left button and the unlabelled centre button, and
			// the close command goes on the right button.
			GameState.dialog.setContent(msg.content, new MenuButton("Trả lời", replyAction), new MenuButton("", replyAction), new MenuButton("Đóng", new CloseCommand(list)));
			// The dialog becomes the current screen only after its content is set; an out-of-range
			// index leaves the screen unchanged.
			GameState.activeDialog = GameState.dialog;
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("im");
	}

public static void staticSuperCleaningRoutine()
 {
 }
}
