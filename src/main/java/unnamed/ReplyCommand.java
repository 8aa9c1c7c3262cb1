/*
 * When the list index points at an existing entry, casts that entry to ChatMessage and opens the
 * shared dialog showing its text.
 */
package unnamed;

import multime.MultiME;

final class ReplyCommand implements Action2
{
	private ChatList state;

	static
	{
		MultiME.classLoaded("im");
	}

	ReplyCommand(final ChatList state)
	{
		this.state = state;
	}

	public final void execute()
	{
		ChatList state = this.state;
		if (state.selectedIndex >= 0 && state.selectedIndex < state.items.size()) {
			ChatMessage msg = (ChatMessage)state.items.elementAt(state.selectedIndex);
			
			ReplyAction replyAction = new ReplyAction(state);
			// The reply action goes on both the left button and the unlabelled centre button, and
			// the close command goes on the right button.
			GameState.dialog.setContent(msg.content, new MenuButton("Trả lời", replyAction), new MenuButton("", replyAction), new MenuButton("Đóng", new CloseCommand(state)));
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
