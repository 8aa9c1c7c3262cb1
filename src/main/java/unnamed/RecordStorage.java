/*
 * Stores small values and avatars in separate record stores, one per key, each keeping its data in
 * record 1. Avatar lookups are cached in a static table keyed by id. getAvatar checks the cache
 * first, then a bundled image or a stored record. If neither exists, it asks the server and caches
 * a placeholder, so each id is requested only once while the cache lives. Reads of a missing key
 * return an empty string or zero.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import multime.MultiME;

public final class RecordStorage {
    /**
     * staticSuperCleaningRoutine sets this to null, so getAvatar needs the static initializer or
     * staticClinitSuperClone to have recreated the table first.
     */
    private static Hashtable avatarCache;

    static {
        MultiME.classLoaded("dk");
        avatarCache = new Hashtable();
    }

    public static FileData getAvatar(short id) {
        FileData info = (FileData) avatarCache.get(new Short(id));
        if (info != null) {
            return info;
        }

        info = loadAvatarImage(id);
        if (info != null) {
            avatarCache.put(new Short(id), info);
        } else {
            // Not available locally: request it from the server
            ServerMessenger messenger = ServerMessenger.getInstance();
            // Packet type 38 carries just the avatar id as a short. A write failure is ignored and
            // the packet is still sent.
            Packet packet = new Packet(38);

            try {
                packet.output().writeShort(id);
            } catch (IOException ex) {
            }

            messenger.connection.send(packet);
            packet.close();

            // The placeholder has only its id set. Caching it means later lookups for this id
            // return it without sending another request.
            info = new FileData();
            info.id = id;
            avatarCache.put(new Short(id), info);
        }

        return info;
    }

    public static void saveAvatar(FileData info) {
        // Avatars are saved under "avi" followed by the id, the same key loadAvatarImage reads
        // back.
        writeRecord(new StringBuffer("avi").append(info.id).toString(), info.data);
        avatarCache.put(new Short(info.id), info);
    }

    private static FileData loadAvatarImage(short id) {
        Image image = GameMath.loadImage(new StringBuffer("/av/").append(id).append(".png").toString());
        if (image != null) {
            FileData info = new FileData();
            info.id = id;
            info.image = image;
            return info;
        } else {
            // Reached only when there is no bundled image. A missing store gives null data, whose
            // length access throws inside the try, so image stays null and null is returned.
            byte[] data = readRecord(new StringBuffer("avi").append(id).toString());

            try {
                image = Image.createImage(data, 0, data.length);
            } catch (Exception ex) {
            }

            if (image != null) {
                FileData info = new FileData();
                info.id = id;
                info.data = data;
                info.image = image;
                return info;
            } else {
                return null;
            }
        }
    }

    private static byte[] readRecord(String name) {
        try {
            RecordStore store = MultiME.openRecordStore(name, false, "dk");
            try {
                return store.getRecord(1);
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ex) {
            return null;
        }
    }

    private static void writeRecord(String name, byte[] data) {
        try {
            RecordStore store = MultiME.openRecordStore(name, true, "dk");
            // Overwrites record 1 when the store already has a record and adds it otherwise, so
            // repeated saves keep a single record.
            try {
                if (store.getNumRecords() > 0) {
                    store.setRecord(1, data, 0, data.length);
                } else {
                    store.addRecord(data, 0, data.length);
                }
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveString(String key, String value) {
        writeRecord(key, value.getBytes());
    }

    public static String readString(String key) {
        byte[] data = readRecord(key);
        // A missing or unreadable store reads as an empty string.
        return data == null ? "" : new String(data);
    }

    public static void saveByte(String key, int value) {
        byte[] buffer = new byte[1];
        buffer[0] = (byte) value;
        writeRecord(key, buffer);
    }

    public static int readByte(String key) {
        byte[] data = readRecord(key);
        // Stored bytes are signed, so values above 127 come back negative: saveByte(key, 200)
        // reads back as -56.
        return data == null ? 0 : data[0];
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dk");
        avatarCache = new Hashtable();
    }

    public static void staticSuperCleaningRoutine() {
        avatarCache = null;
    }
}
