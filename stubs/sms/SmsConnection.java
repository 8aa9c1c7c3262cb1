/*
 * SMS stand-in: the MessageConnection that FakeConnector hands out for "sms://" addresses.
 * A sent text goes to the SMS gateway of the game-server stand-in (system property sms.gateway,
 * "host:port", default localhost:8081) as one line "number<TAB>text"; the gateway answers one
 * line, and anything but OK (an unknown number, or billing, which always answers UNPAID) makes
 * send() fail as a refused SMS would.
 */
package sms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

public class SmsConnection implements MessageConnection {
  private final String address;

  public SmsConnection(String address) {
    this.address = address;
  }

  public Message newMessage(String type) {
    return newMessage(type, address);
  }

  public Message newMessage(String type, String to) {
    Text message = new Text();
    message.setAddress(to);
    return message;
  }

  public void send(Message message) throws IOException {
    String number = message.getAddress();
    if (number.startsWith("sms://")) {
      number = number.substring(6);
    }
    String gateway = System.getProperty("sms.gateway", "localhost:8081");
    int colon = gateway.lastIndexOf(':');
    try (Socket socket = new Socket(gateway.substring(0, colon), Integer.parseInt(gateway.substring(colon + 1)))) {
      OutputStream out = socket.getOutputStream();
      out.write((number + "\t" + ((TextMessage) message).getPayloadText() + "\n").getBytes("UTF-8"));
      out.flush();
      String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
      if (!"OK".equals(answer)) {
        throw new IOException("SMS refused: " + answer);
      }
    }
  }

  public Message receive() throws IOException {
    throw new IOException("receiving SMS is not supported");
  }

  public int numberOfSegments(Message message) {
    return 1;
  }

  public void setMessageListener(MessageListener listener) {
  }

  public void close() {
  }

  static final class Text implements TextMessage {
    private String address;
    private String payload;

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public Date getTimestamp() {
      return null;
    }

    public String getPayloadText() {
      return payload;
    }

    public void setPayloadText(String text) {
      payload = text;
    }
  }
}
