/*
 * Robolectric tests of push handling against the Firebase classes under stubs. They cover the
 * token service started at launch, the handover of the token to the loaded page through the
 * "Android" JavaScript interface, and notifications built from messages. The handover runs in a
 * fixed order. onPageFinished asks the page for typeof setFcmToken through a javascript: URL, and
 * the page answers through onLoaded. Only the answer "function" makes the app call setFcmToken
 * with the stored token. deliver() sends a message by starting the messaging service with an
 * Intent whose extras form the message.
 */
package lt.velrilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import lt.velrilio.app.activities.ChooseSiteActivity;
import lt.velrilio.app.activities.MainActivity;
import lt.velrilio.app.b.CustomJsInterface;
import lt.velrilio.app.notifications.CapitalFirebaseInstanceIDService;
import lt.velrilio.app.notifications.CapitalFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push token handed to the page, and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void clearStore() {
        TestApp.store().clear();
    }

    @Test
    public void tokenServiceStoresTheTokenAndThePageGetsItOnce() throws Exception {
        Activity chooser = TestApp.launch();
        // With the store cleared, launching the chooser starts the token service.
        Intent tokenService = shadowOf(TestApp.application()).getNextStartedService();
        assertEquals(CapitalFirebaseInstanceIDService.class.getName(), tokenService.getComponent().getClassName());
        // Only create() runs, which is enough for the service to store a token.
        Robolectric.buildService(CapitalFirebaseInstanceIDService.class, tokenService).create();
        String token = TestApp.store().getFcmToken();
        assertTrue(token != null && token.length() > 0);

        TestApp.click(chooser, R.id.a_cs_ll_lt);
        MainActivity main = (MainActivity) TestApp.start(shadowOf(TestApp.application()).getNextStartedActivity());
        assertNull("a stored token starts no service", shadowOf(TestApp.application()).getNextStartedService());

        WebView web = main.findViewById(R.id.a_main_wv);
        WebViewClient client = shadowOf(web).getWebViewClient();
        CustomJsInterface page = (CustomJsInterface) shadowOf(web).getJavascriptInterface("Android");
        // Finishing a page first asks whether the page defines setFcmToken.
        client.onPageFinished(web, "https://m.site-lt.example");
        assertEquals("javascript:Android.onLoaded(typeof setFcmToken)", shadowOf(web).getLastLoadedUrl());

        // An "undefined" answer loads nothing more, so the token is not yet sent.
        page.onLoaded("undefined");
        assertEquals("javascript:Android.onLoaded(typeof setFcmToken)", shadowOf(web).getLastLoadedUrl());

        page.onLoaded("function");
        assertEquals("javascript:setFcmToken('" + token + "')", shadowOf(web).getLastLoadedUrl());

        // Once the token has been handed over, a later page finish sends neither the question nor
        // the token again.
        client.onPageFinished(web, "https://m.site-lt.example/lt/biurai");
        assertEquals("javascript:setFcmToken('" + token + "')", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dataMessageShowsANotificationThatOpensItsUrl() throws Exception {
        TestApp.store().setSite(1);
        String url = "https://m.site-lt.example/lt/objektas/1";

        // from becomes the sender, and title, message and url become the data.
        List<Notification> posted = deliver(new Intent()
                .putExtra("from", "sender").putExtra("title", "Naujas").putExtra("message", "Butas").putExtra("url", url));

        assertEquals(1, posted.size());
        assertEquals("Naujas", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The tap intent opens the chooser, which, with site 1 stored, finishes at once and
        // forwards the url to MainActivity.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ChooseSiteActivity.class.getName(), tap.getComponent().getClassName());

        Activity chooser = TestApp.start(tap);
        assertTrue(chooser.isFinishing());
        MainActivity main = (MainActivity) TestApp.start(shadowOf(TestApp.application()).getNextStartedActivity());
        assertEquals(url, shadowOf((WebView) main.findViewById(R.id.a_main_wv)).getLastLoadedUrl());
    }

    @Test
    public void messageWithoutTextPostsNoNotification() {
        // A message with a title but no "message" text posts nothing.
        assertEquals(0, deliver(new Intent().putExtra("title", "Naujas")).size());
    }

    private static List<Notification> deliver(Intent message) {
        message.setClass(TestApp.application(), CapitalFirebaseMessagingService.class);
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1, which runs
        // onMessageReceived before returning.
        Robolectric.buildService(CapitalFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager =
                (NotificationManager) TestApp.application().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
