/*
 * Command that asks the device to open the stored URL and then ends the midlet.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import multime.MultiME;

final class UrlLaunchAction
    implements Action2
{

    private final String url;

    static
    {
        MultiME.classLoaded("jr");
    }

    /**
     * The api argument is ignored; only the URL is kept.
     */
    UrlLaunchAction(GameServerApi api, String url)
    {
        this.url = url;
    }

    public void execute()
    {
        // If platformRequest throws ConnectionNotFoundException, the midlet keeps running and
        // nothing is shown.
        try {
            MidletHost.instance.platformRequest(url);
            MidletHost.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) { }
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("jr");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
