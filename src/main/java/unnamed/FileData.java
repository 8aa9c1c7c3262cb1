/*
 * A file the server sends for the client to keep in RMS: an avatar image, by its id. The data is
 * null until the server has sent it; a bundled avatar has only its image.
 */
package unnamed;

public class FileData {
    public short id;
    public byte[] data;
    javax.microedition.lcdui.Image image;

    /** The loaded image, else the data as an image, made once; null while there is neither. */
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
