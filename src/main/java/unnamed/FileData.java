/*
 * A file the server sends for the client to keep in RMS: an avatar image, by its id. The data is
 * null until the server has sent it.
 */
package unnamed;

public class FileData {
    public short id;
    public byte[] data;
}
