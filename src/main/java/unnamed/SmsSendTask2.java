/*
 * Runnable that sends one text message, with payload as its body, to address through the wireless
 * messaging API, then runs one of two callbacks. onSuccess runs after send returns. Any exception
 * while opening the connection, building the message or sending it runs onFailure instead. All of
 * this happens on whichever thread calls run, including any wait inside send.
 */
package unnamed;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import multime.MultiME;
import multime.io.FakeConnector;

final class SmsSendTask2
implements Runnable {
    private final String address;
    private final String payload;
    private final Action2 onSuccess;
    private final Action2 onFailure;

    static {
        MultiME.classLoaded("hv");
    }

    SmsSendTask2(String address, String payload, Action2 onSuccess, Action2 onFailure) {
        this.address = address;
        this.payload = payload;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void run() {
        MessageConnection messageConnection = null;
        try {
            messageConnection = (MessageConnection)FakeConnector.open(this.address);
            TextMessage textMessage = (TextMessage)messageConnection.newMessage(MessageConnection.TEXT_MESSAGE);
            textMessage.setAddress(this.address);
            textMessage.setPayloadText(this.payload);
            messageConnection.send(textMessage);
            // This call is inside the try, so an exception thrown by onSuccess itself is also
            // caught and leads to onFailure running afterwards.
            this.onSuccess.execute();
            return;
        }
        catch (Exception exception) {
            this.onFailure.execute();
            return;
        }
        finally {
            try {
                if (messageConnection != null) messageConnection.close();
            }
            catch (Exception exception) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("hv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
