/*
 * Plain holder of three public strings, name, value and hint, with no behaviour beyond the
 * class-load notice.
 */
package unnamed;

import multime.MultiME;

public final class ServerInfo2 {
    public String name;
    public String value;
    public String hint;

    static {
        MultiME.classLoaded("hg");
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hg");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
