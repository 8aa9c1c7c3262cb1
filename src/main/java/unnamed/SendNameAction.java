/*
 * Sends the room name typed into the input dialog to the server as a message of type 54 and then
 * shows a confirmation; an empty name sends nothing.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

final class SendNameAction implements Action2 {
	
	static {
		MultiME.classLoaded("an");
	}
	
	SendNameAction(GameCanvas gameCanvas) {
	}
	
	public final void execute() {
		if (GameState.inputDialog.textField.getText().equals("")) {
			return;
		}
		ServerMessenger messenger = ServerMessenger.getInstance();
		String name = GameState.inputDialog.textField.getText();
		Packet message = new Packet(54);
		try {
			// A write failure is ignored, so the message is still sent and the confirmation still
			// shown.
			message.output().writeUTF(name);
		} catch (IOException e) {
		}
		messenger.connection.send(message);
		message.close();
		GameState.showMessage("Đã đặt xong");
	}
	
	public static void staticClinitSuperClone() {
		MultiME.classLoaded("an");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
	
}
