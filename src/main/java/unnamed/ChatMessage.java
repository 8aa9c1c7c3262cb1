/*
 * Holds one chat entry: the sender's id and name, the text and a replied flag; the list actions
 * read senderId and senderName.
 */
package unnamed;

import multime.MultiME;

public final class ChatMessage {

    public int senderId;
    public String senderName;
    public String content;
    public boolean replied;

    static {
        MultiME.classLoaded("jd");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
