/*
 * Stand-in for the packer's runtime MultiME, which no registry serves: only the members the game
 * calls, each handed on to MIDP (Image, RecordStore) or to the class loader. The trailing id
 * argument named the packed class that asked; it is not needed here.
 */
package multime;

import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class MultiME {
  public static PrintStream out = System.out;

  public static void classLoaded(String id) {
  }

  public static Image createImage(String path, String id) throws java.io.IOException {
    return Image.createImage(path);
  }

  public static InputStream getResourceAsStream(Class from, String path, String id) {
    return MultiME.class.getResourceAsStream(path);
  }

  public static RecordStore openRecordStore(String name, boolean create, String id)
      throws RecordStoreException {
    return RecordStore.openRecordStore(name, create);
  }
}
