/*
 * Receives a JavaScript callback through the WebView bridge. onLoaded notifies the
 * PageReadyListener only when the result is exactly "function"; any other value is just logged.
 */
package lt.velrilio.app.b;

import android.util.Log;
import android.webkit.JavascriptInterface;

import lt.velrilio.app.BuildFlags;

public class CustomJsInterface {
    private PageReadyListener pageListener;

    public CustomJsInterface(PageReadyListener pageListener) {
        this.pageListener = pageListener;
    }

    private void log(String text) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("CustomJSInterface", text);
        }
    }

    @JavascriptInterface
    public void onLoaded(String result) {
        // Matches exactly and case-sensitively, so "Function" or " function" count as not defined.
        if (result.equals("function")) {
            log("onLoaded() JavaScript function defined");
            if (pageListener != null) pageListener.onPageReady();
        } else {
            log("onLoaded() JavaScript function not defined");
        }
    }
}
