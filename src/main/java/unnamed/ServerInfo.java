/*
 * Plain holder for one server entry: a display label, a host and a key, all public and filled in
 * by callers.
 */
package unnamed;

import multime.MultiME;

public final class ServerInfo
{

    public String label;
    public String host;
    public String key;

    public ServerInfo()
    {
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("bm");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("bm");
    }
}
