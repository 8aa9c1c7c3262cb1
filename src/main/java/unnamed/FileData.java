/*
 * A file the server sends for the client to keep in RMS: an avatar image, by its id. The data is
 * null until the server has sent it.
 */
package unnamed;

public class FileData {
    public short id;
    public byte[] data;
    private javax.microedition.lcdui.Image image;

    /** The data as an image, made once; null while there is no data or it is no image. */
    public javax.microedition.lcdui.Image image() {
        if (this.image == null && this.data != null) {
            try {
                this.image = javax.microedition.lcdui.Image.createImage(this.data, 0, this.data.length);
            } catch (IllegalArgumentException e) {
            }
        }
        return this.image;
    }
}
