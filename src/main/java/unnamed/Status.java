/*
 * Four public bytes; the four-argument constructor fixes first to -1 and both second and third to
 * 0.
 */
package unnamed;

import multime.MultiME;

public final class Status
{

    public byte first;
    public byte second;
    public byte third;
    public byte fourth;

    static
    {
        MultiME.classLoaded("kb");
    }

    // Chi gia tri cuoi duoc dung; cac gia tri con lai dat co dinh.
    public Status(byte flag0, byte flag1, byte flag2, byte flag3)
    {
        this.first = -1;
        this.second = 0;
        this.third = 0;
        this.fourth = flag3;
    }

    /**
     * Leaves all four bytes at Java's default of 0.
     */
    public Status()
    {
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("kb");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
