/*
 * Small images packed into one resource (/effect/Sys.db) and read by name. The file is a list of
 * entries after a two-byte count; each entry is a two-byte name length, the name's bytes, a
 * two-byte data length and the PNG's bytes, all lengths big-endian unsigned. The whole file is
 * read once by the constructor; loadImage finds a name and decodes its PNG.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

final class SpriteDatabase {
    private byte[] data;

    public SpriteDatabase(String path) {
        this.data = GameMath.readResource(path);
    }

    /** The image stored under name, or null (with a log line) when it is missing or unreadable. */
    public final Image loadImage(String name) {
        Image image = null;
        try {
            int count = GameMath.readUnsignedShort(0, this.data);
            int offset = 2;
            for (int i = 0; i < count; ++i) {
                int nameLength = GameMath.readUnsignedShort(offset, this.data);
                String entry = new String(this.data, offset + 2, nameLength);
                offset += 2 + nameLength;
                int length = GameMath.readUnsignedShort(offset, this.data);
                offset += 2;
                if (entry.equals(name)) {
                    image = Image.createImage(this.data, offset, length);
                    break;
                }
                offset += length;
            }
        } catch (Exception e) {
        }
        if (image == null) {
            MultiME.out.println("Load image '" + name + "': ERROR!!!");
        }
        return image;
    }
}
