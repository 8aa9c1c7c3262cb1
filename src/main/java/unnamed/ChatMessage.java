package unnamed;

import multime.MultiME;

public final class ChatMessage {

    public int status;
    public String recipient;
    public String content;
    public boolean unread;

    static {
        MultiME.classLoaded("jd");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jd");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
