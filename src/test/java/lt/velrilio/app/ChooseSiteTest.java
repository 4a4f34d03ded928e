/*
 * Robolectric tests of the site chooser that the launcher opens first. Each test starts from an
 * emptied store, because the store outlives one test's application. The first test taps the UK row
 * and checks three things: a site number and language are stored, MainActivity is started and the
 * chooser finishes. The second presets a site and checks that the chooser passes straight through,
 * carrying the notification's url extra into MainActivity's intent.
 */
package lt.velrilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import lt.velrilio.app.activities.ChooseSiteActivity;
import lt.velrilio.app.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/** Start and choose a site. */
@RunWith(RobolectricTestRunner.class)
public class ChooseSiteTest {

    @Before
    public void clearStore() {
        TestApp.store().clear();
    }

    @Test
    public void tappingASiteStoresSiteAndLanguageAndOpensMain() throws Exception {
        Activity chooser = TestApp.launch();
        assertTrue(TestApp.application() instanceof CapitalApplication);
        assertEquals("fonts/OpenSans-Regular.ttf", CalligraphyConfig.get().getFontPath());
        assertTrue(chooser instanceof ChooseSiteActivity);
        // The Latvia row is a LinearLayout whose first child is its label, so the label text is
        // read from child 0.
        assertEquals("Latvija", ((TextView) ((LinearLayout) chooser.findViewById(R.id.a_cs_ll_lv)).getChildAt(0)).getText());

        TestApp.click(chooser, R.id.a_cs_ll_uk);

        // Tapping a_cs_ll_uk stores site 4 with language "en", the same pair MainActivityTest
        // passes to openSite for the UK site.
        assertEquals(4, TestApp.store().getSite());
        assertEquals("en", TestApp.store().getCurrentUserLanguage());
        assertEquals(MainActivity.class.getName(),
                shadowOf(TestApp.application()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void storedSiteSkipsTheChooserAndHandsTheUrlOn() throws Exception {
        // With a stored site, here 2, the chooser shows nothing and forwards at once.
        TestApp.store().setSite(2);
        Intent fromNotification = new Intent(TestApp.application(), ChooseSiteActivity.class)
                .putExtra("url", "http://m.site-lv.example/lv/news");

        // start runs the chooser through setup, so by the time it returns the chooser has already
        // finished and recorded MainActivity's intent.
        Activity chooser = TestApp.start(fromNotification);

        assertTrue(chooser.isFinishing());
        Intent next = shadowOf(TestApp.application()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://m.site-lv.example/lv/news", next.getStringExtra("url"));
    }
}
