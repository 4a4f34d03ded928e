/*
 * Robolectric tests of how MainActivity's WebViewClient handles links and cookies on the
 * Lithuanian site. The site is opened fresh, with a cleared store, before each test.
 * shouldOverrideUrlLoading returns true and starts another app for tel, mailto and Facebook share
 * links. It returns false for ordinary site pages, and shows a general-error toast when no app can
 * take a link. onPageFinished copies some of the page's cookies into the store, and the next load
 * sets those again in place of the app's default app=1.
 */
package lt.velrilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpCookie;
import java.util.List;

import lt.velrilio.app.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Links in pages, and the cookies kept from finished pages. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String PAGE = "https://m.site-lt.example/lt/paieska";

    private MainActivity main;
    private WebView web;
    private WebViewClient client;

    @Before
    public void openLithuanianSite() throws Exception {
        TestApp.store().clear();
        main = TestApp.openSite(1, "lt");
        web = main.findViewById(R.id.a_main_wv);
        client = shadowOf(web).getWebViewClient();
    }

    @Test
    public void telMailtoAndFacebookShareLinksOpenTheirApps() {
        // Uppercase TEL: still counts as a dial link, and the intent keeps the URL exactly as
        // given.
        assertLinkOpens("TEL:+37060000000", Intent.ACTION_DIAL);
        assertLinkOpens("mailto:info@site-lt.example", Intent.ACTION_SENDTO);
        assertLinkOpens("https://www.facebook.com/sharer/sharer.php?u=" + PAGE, Intent.ACTION_VIEW);

        // An ordinary site page stays in the WebView and starts no activity.
        assertFalse(client.shouldOverrideUrlLoading(web, PAGE));
        assertEquals(null, shadowOf(TestApp.application()).getNextStartedActivity());
    }

    @Test
    public void linkThatNoAppTakesShowsGeneralError() {
        // checkActivities(true) makes startActivity throw when no activity matches, and none does
        // here.
        shadowOf(TestApp.application()).checkActivities(true);

        // The link still counts as handled, with the failure shown as a toast.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+37060000000"));

        assertEquals(main.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedPageCookiesAreKeptFilteredAndWinOnTheNextLoad() {
        CookieManager cookies = CookieManager.getInstance();
        // Of these six, only app, sid and gone are kept. plus (a '+' in its value), empty (no
        // value) and pad (ending in '=') are dropped.
        cookies.setCookie(PAGE, "app=2");
        cookies.setCookie(PAGE, "sid=abc");
        cookies.setCookie(PAGE, "plus=a++b");
        cookies.setCookie(PAGE, "empty=");
        cookies.setCookie(PAGE, "pad=YWI=");
        cookies.setCookie(PAGE, "gone=-1");

        client.onPageFinished(web, PAGE);

        List<HttpCookie> kept = TestApp.store().getCookies();
        assertEquals(3, kept.size());
        assertEquals("app=2 sid=abc gone=-1", kept.get(0).getName() + "=" + kept.get(0).getValue()
                + " " + kept.get(1).getName() + "=" + kept.get(1).getValue()
                + " " + kept.get(2).getName() + "=" + kept.get(2).getValue());
        // Kept cookies take the page's host as their domain.
        assertEquals("m.site-lt.example", kept.get(1).getDomain());

        // After CookieManager is cleared, every cookie found following the logo click came from
        // the store.
        cookies.removeAllCookies(null);
        TestApp.click(main, R.id.a_main_iv_logo);
        String sent = cookies.getCookie(PAGE);
        // gone stays in the store but is not set again, and the stored app=2 replaces the default
        // app=1.
        assertTrue(sent, sent.contains("app=2") && sent.contains("sid=abc")
                && !sent.contains("app=1") && !sent.contains("gone"));

        client.onPageFinished(web, PAGE);
        // A second finish of the same page still leaves 3 cookies, so saving does not add
        // duplicates.
        assertEquals(3, TestApp.store().getCookies().size());
    }

    private void assertLinkOpens(String url, String action) {
        assertTrue(client.shouldOverrideUrlLoading(web, url));
        // getNextStartedActivity takes the intent off the recorded list, so each check sees only
        // the activity just started.
        Intent opened = shadowOf(TestApp.application()).getNextStartedActivity();
        assertEquals(action, opened.getAction());
        assertEquals(url, opened.getDataString());
    }
}
