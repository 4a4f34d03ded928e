/*
 * Keeps the stored messaging token current: each token refresh, and also each service creation,
 * reads Firebase's current token and saves it in UserDataStore. Logging happens only when
 * BuildFlags.USE_MOCK_DATA is set.
 */
package lt.velrilio.app.notifications;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.c.UserDataStore;

public class CapitalFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private void logMessage(String message) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("CapitalFIIDS", message);
        }
    }

    @Override public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        UserDataStore.getInstance(getApplicationContext()).setFcmToken(refreshedToken);
        logMessage("onTokenRefresh() refreshedToken=" + refreshedToken);
    }

    @Override public void onCreate() {
        logMessage("onCreate()");
        super.onCreate();
        // Running the refresh here also saves the token that is already current at creation, not
        // only tokens the platform later reports as new.
        onTokenRefresh();
    }
}
