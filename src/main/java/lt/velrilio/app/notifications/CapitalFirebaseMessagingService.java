/*
 * Receives incoming Firebase messages and turns data payloads that carry both a title and a
 * message into a notification through NotificationHelper. Other messages are only logged, and
 * logging happens only when BuildFlags.USE_MOCK_DATA is set.
 */
package lt.velrilio.app.notifications;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import lt.velrilio.app.BuildFlags;

public class CapitalFirebaseMessagingService extends FirebaseMessagingService {
    private void logMessage(String message) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("CapitalFMS", message);
        }
    }

    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        logMessage("onMessageReceived()");
        logMessage("onMessageReceived() from=" + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            logMessage("onMessageReceived() data payload: " + remoteMessage.getData());
        }

        // Both keys are required, while "url" is optional. When "url" is absent, get returns null,
        // and NotificationHelper then adds no link.
        if (remoteMessage.getData().containsKey("title") && remoteMessage.getData().containsKey("message")) {
            String url = remoteMessage.getData().get("url");
            NotificationHelper.showNotification(this, remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), url);
        }
    }
}
