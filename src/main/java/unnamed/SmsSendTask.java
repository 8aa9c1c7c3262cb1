/*
 * Runnable that sends one text message to a number, then runs one of two callback actions
 * depending on the outcome.
 */
package unnamed;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import multime.MultiME;
import multime.io.FakeConnector;

final class SmsSendTask
    implements Runnable
{

    SmsSendTask(String s, String s1, Action2 action2, Action2 failureAction)
    {
        number = s;
        text = s1;
        onSuccess = action2;
        onFailure = failureAction;
    }

    public final void run()
    {
        MessageConnection messageconnection = null;
        try
        {
            Object obj = null;
            TextMessage textmessage;
            (textmessage = (TextMessage)(messageconnection = (MessageConnection)FakeConnector.open(number)).newMessage("text")).setAddress(number);
            textmessage.setPayloadText(text);
            messageconnection.send(textmessage);
            // This call is inside the try, so an exception from onSuccess is also caught, and
            // onFailure then runs after it.
            onSuccess.execute();
            return;
        } catch(Exception exception)
        {
            // Any failure to open, build or send the message runs onFailure.
            onFailure.execute();
        } finally
        {
            try
            {
                if(messageconnection != null)
                    messageconnection.close();
            } catch(Exception exception)
            {
            }
        }
    }

    private final String number;
    private final String text;
    private final Action2 onSuccess;
    private final Action2 onFailure;

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        MultiME.classLoaded("cb");
    }
}
