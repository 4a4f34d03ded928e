/*
 * Helpers shared by the tests for starting activities through Robolectric and moving the main
 * looper on. launch and start build an activity from its intent's component and drive it through
 * setup. openSite chains them and relies on the launcher activity recording a MainActivity intent
 * when a site is stored. click and settle run the looper while drawing the window, which the
 * drawer slides need in order to advance.
 */
package lt.velrilio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import lt.velrilio.app.activities.MainActivity;
import lt.velrilio.app.c.UserDataStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does, and lets the main looper and the window run. */
final class TestApp {

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The process-wide store: it outlives each test's application, so tests clear it first. */
    static UserDataStore store() {
        return UserDataStore.getInstance(application());
    }

    /** The manifest's MAIN/LAUNCHER activity, created, started and resumed. */
    static Activity launch() throws ClassNotFoundException {
        // getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER activity into an intent
        // with an explicit component, which start needs.
        Intent launcher = application().getPackageManager()
                .getLaunchIntentForPackage(application().getPackageName());
        return start(launcher);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; a class that is not an Activity fails at asSubclass
        // with ClassCastException.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Stores the site, starts the launcher activity and follows it into MainActivity. */
    static MainActivity openSite(int site, String language) throws ClassNotFoundException {
        store().setSite(site);
        store().setCurrentUserLanguage(language);
        launch();
        // Robolectric only records started activities, so the intent launch() recorded is taken
        // off and started here by hand.
        return (MainActivity) start(shadowOf(application()).getNextStartedActivity());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle(activity);
    }

    /** Runs the main looper for a second, drawing the window each step (drawer slides advance only then). */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Each side is at least 1 pixel, because createBitmap rejects a zero size, which a decor
        // view that has not been laid out would give.
        Canvas canvas = new Canvas(Bitmap.createBitmap(
                Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        // 20 steps of 50 ms make up the one second.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    private TestApp() {
    }
}
