/* Stand-in for the packer's display wrapper (MultiME runtime): hands on to MIDP's Display. */
package multime;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class FakeDisplay {
  public static Display getDisplay(MIDlet midlet) {
    return Display.getDisplay(midlet);
  }
}
