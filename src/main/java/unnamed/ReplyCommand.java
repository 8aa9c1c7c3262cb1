/*
 * When the list index points at an existing entry, casts that entry to ChatMessage and opens the
 * shared dialog showing its text.
 */
package unnamed;

import multime.MultiME;

final class ReplyCommand implements Command
{
	private ListState state;

	static
	{
		MultiME.classLoaded("im");
	}

	ReplyCommand(final ListState state)
	{
		this.state = state;
	}

	public final void execute()
	{
		ListState state = this.state;
		if (state.index >= 0 && state.index < state.items.size()) {
			ChatMessage msg = (ChatMessage)state.items.elementAt(state.index);
			
			ReplyAction replyAction = new ReplyAction(state);
			// The reply action goes on both the left button and the unlabelled right button, and
			// the close command goes on the middle button.
			Display.dialog.setContent(msg.text, new MenuButton("Trả lời", replyAction), new MenuButton("", replyAction), new MenuButton("Đóng", new CloseCommand(state)));
			// The dialog becomes the current screen only after its content is set; an out-of-range
			// index leaves the screen unchanged.
			Display.screen = Display.dialog;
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
