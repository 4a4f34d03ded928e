/*
 * Handles a WebView's page events for the app. When a page finishes, the cookies CookieManager
 * holds for its URL are parsed, filtered and saved to UserDataStore, and then the listener is
 * told. tel:, mailto: and Facebook share links go to the listener instead of loading.
 * enableClearHistory sets a one-shot flag, so the next finished page clears back history. HTTP
 * auth challenges are always cancelled, and load errors are only logged.
 */
package lt.velrilio.app.b;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.c.UserDataStore;
import lt.velrilio.app.d.CookieUtils;

public class CustomWebViewClient extends WebViewClient {
    private final WebViewListener listener;
    /**
     * One-shot flag: enableClearHistory sets it and onPageFinished resets it, so only the next
     * finished load clears history.
     */
    private boolean clearHistoryOnFinish = false;


    /**
     * Host callbacks. Every call site null-checks the listener, so the constructor may receive
     * null.
     */
    public interface WebViewListener {
        void onPageStarted(String url);

        void onTelLink(String url);

        void onMailLink(String url);

        void onFacebookShare(String url);

        void onPageFinished();
    }

    public CustomWebViewClient(WebViewListener listener) {
        this.listener = listener;
    }

    private void log(String text) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("CustomWebViewClient", text);
        }
    }

    /**
     * Has no effect now; history is cleared when the next page of any URL finishes.
     */
    public void enableClearHistory() {
        this.clearHistoryOnFinish = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        log("onPageFinished() url=" + url);

        //cookies of the loaded URL are copied from CookieManager to UserData
        String urlCookies = CookieManager.getInstance().getCookie(url);
        log("URL has cookies:" + (urlCookies != null));
        if (urlCookies != null) {
            try {
                // CookieManager reports cookies as "a=1; b=2", so splitting on ';' gives one
                // name=value entry per cookie, and each part is trimmed below.
                String nameValueCookies[] = urlCookies.split("[;]");

                //each nameValueCookies must contain name and value pairs split by ';'
                if (nameValueCookies.length > 0) {
                    List<HttpCookie> allWebCookies = new ArrayList<>();
                    for (String nvCookie : nameValueCookies) {
                        // Split at the first '=' only, so the value keeps any later '='. "k="
                        // gives an empty value and a bare "flag" no value, so both are skipped.
                        String nvPairs[] = nvCookie.split("[=]", 2);
                        if (nvPairs.length > 1) {
                            String name = nvPairs[0].trim();
                            String value = nvPairs[1].trim();

                            // Pairs with an empty name or value, or a value containing "=" or
                            // "++", are not stored.
                            if (!name.contentEquals("") && !value.contentEquals("") && !value.contains("=") && !value.contains("++")) {

                                HttpCookie httpCookie = new HttpCookie(name, value);
                                // A URL that URI cannot parse, or one with no host, throws here;
                                // the catch below then drops the whole batch, so no cookies are
                                // saved.
                                httpCookie.setDomain(CookieUtils.getHostWithoutWww(url));
                                allWebCookies.add(httpCookie);

                                log(name);
                            }

                        }
                    }

                    log("Storing cookies from current URL to UserData");
                    // Runs even when every pair was filtered out; an empty list leaves the store
                    // unchanged.
                    UserDataStore.getInstance(view.getContext()).saveCookies(allWebCookies);
                }
            } catch (Exception e) {
                if (BuildFlags.USE_MOCK_DATA) {
                    e.printStackTrace();
                }
            }
        }


        // The listener hears of the finished page only after the cookies are saved, and before
        // history is cleared.
        if (listener != null) listener.onPageFinished();

        if(clearHistoryOnFinish) {
            clearHistoryOnFinish = false;
            view.clearHistory();
        }

        super.onPageFinished(view, url);
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        log("onPageStarted() url=" + url);
        if (listener != null) listener.onPageStarted(url);
    }

    /**
     * This older error callback only logs; nothing is retried and the listener is not told.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        log("onReceivedError()");
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The newer callback keeps the default handling through super before logging.
        super.onReceivedError(view, request, error);
        log("onReceivedError()");
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        log("onReceivedHttpAuthRequest()");
        // Every HTTP authentication challenge is refused, so pages that need it do not load.
        handler.cancel();
    }

    /**
     * Returning true stops the WebView from loading the URL, and false lets it load as normal.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        log("shouldOverrideUrlLoading() url=" + url);
        if (url != null) {
            // Lower-casing makes the scheme checks case-insensitive, so "TEL:123" still matches;
            // the original url is what the listener gets.
            String lowerCaseUrl = url.toLowerCase(Locale.getDefault());
            if (lowerCaseUrl.startsWith("tel:")) {
                // With no listener, a tel: or mailto: link falls through to return false and the
                // WebView tries to load it.
                if (listener != null) {
                    listener.onTelLink(url);
                    return true;
                }
            } else if (lowerCaseUrl.startsWith("mailto:")) {
                if (listener != null) {
                    listener.onMailLink(url);
                    return true;
                }
            } else if (lowerCaseUrl.contains("www.facebook.com/sharer") && listener != null) {
                listener.onFacebookShare(url);
                return true;
            }
        }
        return false;
    }
}
