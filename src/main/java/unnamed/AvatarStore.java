/*
 * Finds avatar images by id through a static cache, a bundled resource, a record store entry or,
 * when none of those has it, a server request. It also keeps small string and byte settings, one
 * record store per key. getAvatar checks the cache, then loadAvatar, and otherwise sends a request
 * and caches a placeholder that saveAvatar later replaces with the received bytes. Each value is
 * record 1 of a store named after its key.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import multime.MultiME;

public final class AvatarStore {

    /**
     * Maps Short ids to FileData; once a placeholder is cached, later calls return it instead of
     * sending the request again.
     */
    private static Hashtable cache;

    static {
        MultiME.classLoaded("jf");
        cache = new Hashtable();
    }

    public static FileData getAvatar(short id) {
        FileData avatar;
        if ((avatar = (FileData) cache.get(new Short(id))) != null) {
            return avatar;
        } else {
            if ((avatar = loadAvatar(id)) != null) {
                cache.put(new Short(id), avatar);
            } else {
                // not available locally: request it from the server
                PacketSender sender = PacketSender.getInstance();
                // Packet type 38 carries only the avatar id as a short.
                Packet request = new Packet(38);

                try {
                    request.output().writeShort(id);
                } catch (IOException e) {
                }

                sender.connection.send(request);
                request.close();
                // The placeholder holds only the id, with no image or data, until saveAvatar
                // replaces it.
                avatar = new FileData();
                avatar.id = id;
                cache.put(new Short(id), avatar);
            }

            return avatar;
        }
    }

    public static void saveAvatar(FileData avatar) {
        // The key is "avi" plus the decimal id, so id 12 is stored as "avi12", the same key
        // loadAvatar reads.
        writeRecord(new StringBuffer("avi").append(avatar.id).toString(), avatar.data);
        cache.put(new Short(avatar.id), avatar);
    }

    private static FileData loadAvatar(short id) {
        Image image;
        if ((image = TrigMath.loadImage(new StringBuffer("/av/").append(id).append(".png").toString())) != null) {
            FileData avatar = new FileData();
            avatar.id = id;
            avatar.image = image;
            return avatar;

        } else {
            // If no record exists, bytes is null and bytes.length throws inside the try below, so
            // image stays null and null is returned.
            byte[] bytes = readRecord(new StringBuffer("avi").append(id).toString());

            try {
                image = Image.createImage(bytes, 0, bytes.length);
            } catch (Exception e) {
            }

            if (image != null) {
                FileData avatar = new FileData();
                avatar.id = id;
                avatar.data = bytes;
                return avatar;
            } else {
                return null;
            }
        }
    }

    private static byte[] readRecord(String name) {
        try {
            RecordStore store = MultiME.openRecordStore(name, false, "jf");
            try {
                return store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static void writeRecord(String name, byte[] data) {
        try {
            RecordStore store = MultiME.openRecordStore(name, true, "jf");
            try {
                // Record ids in a store start at 1, so the first addRecord creates record 1 and
                // later writes overwrite it.
                if (store.getNumRecords() > 0) {
                    store.setRecord(1, data, 0, data.length);
                } else {
                    store.addRecord(data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveString(String name, String value) {
        writeRecord(name, value.getBytes());
    }

    public static String loadString(String name) {
        byte[] bytes;
        // A missing record reads as the empty string.
        return (bytes = readRecord(name)) == null ? "" : new String(bytes);
    }

    public static void saveByte(String name, int value) {
        // Only the low 8 bits are kept, so 200 is stored as -56.
        byte[] bytes;
        (bytes = new byte[1])[0] = (byte) value;
        writeRecord(name, bytes);
    }

    public static int loadByte(String name) {
        byte[] bytes;
        // The byte comes back signed, and 0 when no record exists.
        return (bytes = readRecord(name)) == null ? 0 : bytes[0];
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("jf");
        cache = new Hashtable();
    }

    /**
     * Drops the cache; getAvatar would throw until staticClinitSuperClone creates a new one.
     */
    public static void staticSuperCleaningRoutine() {
        cache = null;
    }
}
