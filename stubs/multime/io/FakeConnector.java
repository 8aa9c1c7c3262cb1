/* Stand-in for the packer's connector (MultiME runtime): hands on to MIDP's Connector. */
package multime.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

public class FakeConnector {
  public static Connection open(String name) throws IOException {
    return Connector.open(name);
  }
}
