/*
 * Takes one snapshot of the display metrics on first use and converts dp to pixels from it. The
 * first context passed to getInstance sets it up; later contexts are ignored and the values are
 * never refreshed.
 */
package lt.velrilio.app.d;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenMetrics {
    private static ScreenMetrics instance;
    private WindowManager windowManager;
    private DisplayMetrics metrics;
    private Display display;

    public static ScreenMetrics getInstance(Context context) {
        if (instance == null) {

            instance = new ScreenMetrics();
            instance.initDisplay(context);
        }
        return instance;
    }

    private void initDisplay(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }

        metrics = context.getResources().getDisplayMetrics();

        if (display != null) {
            display.getMetrics(metrics);
        }
    }

    public int dpToPx(int dp) {
        // Scales by horizontal dpi over the default density of 160. Example: with xdpi 320, 10 dp
        // becomes 20 px.
        return Math.round(dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
