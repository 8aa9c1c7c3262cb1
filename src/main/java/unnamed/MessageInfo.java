/*
 * Plain data holder for one chat-list entry: a user id sent with requests, a display name, a
 * message text and whether it has been replied to.
 */
package unnamed;

import multime.MultiME;

public final class MessageInfo {
    public int userId;
    public String name;
    public String message;
    public boolean replied;

    static {
        MultiME.classLoaded("di");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("di");
    }

    public static void staticSuperCleaningRoutine() {}
}
