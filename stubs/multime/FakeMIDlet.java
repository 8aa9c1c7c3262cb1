/* Stand-in for the packer's MIDlet base (MultiME runtime): a plain MIDP MIDlet. */
package multime;

import javax.microedition.midlet.MIDlet;

public abstract class FakeMIDlet extends MIDlet {
}
