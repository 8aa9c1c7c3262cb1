/*
 * Stand-in for the packer's connector (MultiME runtime): hands on to MIDP's Connector, and "sms://"
 * addresses to the SMS stand-in.
 */
package multime.io;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;

public class FakeConnector {
  public static Connection open(String name) throws IOException {
    if (name.startsWith("sms://")) {
      return new sms.SmsConnection(name);
    }
    return Connector.open(name);
  }
}
