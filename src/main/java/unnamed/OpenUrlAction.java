/*
 * Asks the platform to open the URL given at construction, then ends the MIDlet. If the platform
 * reports it cannot handle the request, the exception is swallowed and the game keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import multime.MultiME;

final class OpenUrlAction implements Action2 {
	
	private final String url;

	static {
		MultiME.classLoaded("dw");
	}
	
	OpenUrlAction(ServerMessageHandler owner, String url) {
		this.url = url;
	}
	
	public final void execute() {
		try {
			MidletHost.instance.platformRequest(url);
			MidletHost.instance.notifyDestroyed();
			return;
		} catch (ConnectionNotFoundException e) {
			return;
		}
	}
        
	public static void staticClinitSuperClone() {
        MultiME.classLoaded("dw");
    }

    public static void staticSuperCleaningRoutine() {
    }        
	
}
