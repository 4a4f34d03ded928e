/*
 * Robolectric tests of MainActivity, each reached through TestApp.openSite with a site number and
 * language stored. They check the page loaded for each site and the cookies set before that load.
 * They also check that the progress bar swaps with the WebView, and how the logo and Back behave.
 * The rest cover the navigation drawer's width, its labels per language, its links and its site
 * reset. Drawer state is asserted only after TestApp.click or settle, because the slide advances
 * only while the looper runs and the window is drawn.
 */
package lt.velrilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.HttpCookie;
import java.util.Collections;

import lt.velrilio.app.activities.ChooseSiteActivity;
import lt.velrilio.app.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The site in the WebView, the toolbar and Back, the navigation drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void clearStore() {
        TestApp.store().clear();
    }

    @Test
    public void opensTheSiteHomeWithCookiesAndShowsProgress() throws Exception {
        HttpCookie kept = new HttpCookie("sid", "abc");
        kept.setDomain("m.site-es.example");
        // A stored cookie for the Spanish host must reach CookieManager before the home page
        // loads, alongside the app's own app=1 cookie.
        TestApp.store().saveCookies(Collections.singletonList(kept));

        MainActivity main = TestApp.openSite(3, "es");
        WebView web = main.findViewById(R.id.a_main_wv);
        View progress = main.findViewById(R.id.a_main_mpb);

        assertEquals("http://m.site-es.example", shadowOf(web).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie("http://m.site-es.example");
        // The cookie string is the failure message, so a failing run shows what was actually set.
        assertTrue(cookies, cookies.contains("app=1") && cookies.contains("sid=abc"));

        // Below 100 the progress bar shows and the page hides; at 100 they swap back.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void logoMenuButtonAndBack() throws Exception {
        MainActivity main = TestApp.openSite(1, "lt");
        WebView web = main.findViewById(R.id.a_main_wv);
        ShadowWebView shadowWeb = shadowOf(web);
        DrawerLayout drawer = main.findViewById(R.id.a_main_dl);
        View navigation = main.findViewById(R.id.a_main_f_navigation);
        // A page other than home is loaded first, so the logo has somewhere to return from.
        web.loadUrl("https://m.site-lt.example/lt/objektas");

        TestApp.click(main, R.id.a_main_iv_logo);
        assertEquals("https://m.site-lt.example", shadowWeb.getLastLoadedUrl());
        // History is cleared only when onPageFinished reports the home URL, not at the click
        // itself.
        assertFalse(shadowWeb.wasClearHistoryCalled());
        shadowWeb.getWebViewClient().onPageFinished(web, "https://m.site-lt.example");
        assertTrue(shadowWeb.wasClearHistoryCalled());

        TestApp.click(main, R.id.a_main_rl_menu);
        assertTrue(drawer.isDrawerOpen(navigation));
        // With the drawer open, Back only closes it and leaves WebView history alone; settle lets
        // the slide finish before the drawer is checked.
        main.onBackPressed();
        TestApp.settle(main);
        assertFalse(drawer.isDrawerOpen(navigation));
        assertEquals(0, shadowWeb.getGoBackInvocations());

        // Once the drawer is shut, Back steps back in the WebView while it can, and finishes the
        // activity once it can't.
        shadowWeb.setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(main.isFinishing());

        shadowWeb.setCanGoBack(false);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerRowsInTheStoredLanguageLoadLinksAndClose() throws Exception {
        MainActivity main = TestApp.openSite(2, "lv");
        WebView web = main.findViewById(R.id.a_main_wv);
        DrawerLayout drawer = main.findViewById(R.id.a_main_dl);
        View navigation = main.findViewById(R.id.a_main_f_navigation);

        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        // Drawer width is the screen width less 96 units scaled by xdpi/160. For example, at 160
        // xdpi on a 480-pixel-wide screen this gives 480 - 96 = 384 pixels.
        assertEquals(metrics.widthPixels - Math.round(96 * metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT),
                navigation.getLayoutParams().width);
        // Labels follow the stored language "lv".
        assertEquals("Vēlmju saraksts", text(main, R.id.f_navigation_tv_1));
        assertEquals("Par mums", text(main, R.id.f_navigation_tv_9));
        // Row 7 shows for the Latvian site, unlike the UK site in ukSiteHidesRowsSevenAndEight.
        assertEquals(View.VISIBLE, main.findViewById(R.id.f_navigation_tv_7).getVisibility());

        TestApp.click(main, R.id.a_main_rl_menu);
        assertTrue(drawer.isDrawerOpen(navigation));
        TestApp.click(main, R.id.f_navigation_tv_5);
        // Row 5 loads a page on a different host from the site, and the drawer closes after
        // loading it.
        assertEquals("http://m.agency-lv.example/lv/biroji", shadowOf(web).getLastLoadedUrl());
        assertFalse(drawer.isDrawerOpen(navigation));

        TestApp.click(main, R.id.a_main_rl_menu);
        TestApp.click(main, R.id.f_navigation_rl_close);
        assertFalse(drawer.isDrawerOpen(navigation));

        TestApp.click(main, R.id.a_main_rl_menu);
        TestApp.click(main, R.id.f_navigation_ll_4);
        // Row 4 resets the stored site to 0 and returns to the chooser.
        assertEquals(0, TestApp.store().getSite());
        assertEquals(ChooseSiteActivity.class.getName(),
                shadowOf(TestApp.application()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ukSiteHidesRowsSevenAndEight() throws Exception {
        MainActivity main = TestApp.openSite(4, "en");

        assertEquals("Wishlist", text(main, R.id.f_navigation_tv_1));
        // Both the text view and the f_navigation_v_ view of rows 7 and 8 must be GONE rather than
        // INVISIBLE, so they take no layout space.
        for (int id : new int[]{R.id.f_navigation_tv_7, R.id.f_navigation_v_7, R.id.f_navigation_tv_8, R.id.f_navigation_v_8}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    @Config(qualifiers = "lv-rLV")
    public void withNoStoredLanguageTheDrawerFollowsTheSystemLanguage() throws Exception {
        MainActivity main = TestApp.openSite(2, "");

        assertEquals("Vēlmju saraksts", text(main, R.id.f_navigation_tv_1));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
