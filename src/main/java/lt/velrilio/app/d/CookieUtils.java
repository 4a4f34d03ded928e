package lt.velrilio.app.d;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.c.UserDataStore;

public class CookieUtils {

    /**
     * Throws URISyntaxException for a malformed URL. A URL without a host, such as "about:blank",
     * makes getHost return null and fails on startsWith.
     */
    public static String getHostWithoutWww(String url) throws URISyntaxException {
        String host = (new URI(url)).getHost();
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        return host;
    }

    //set cookie for domain of current URL
    public static void setCookies(WebView webView, String url, List<HttpCookie> cookiesList) {
        String domain = Uri.parse(url).getHost();
        applyCookies(webView, domain, cookiesList, true);
    }

    /**
     * Order matters: stored cookies saved for this host (or a domain above it) are set first, then
     * only those cookiesList entries whose names are not among them.
     */
    private static void applyCookies(WebView webView, String domain, List<HttpCookie> cookiesList, boolean validateCookies) {

        List<HttpCookie> storedCookies = null;

        CookieManager cookieManager = CookieManager.getInstance();

        // Before Lollipop a CookieSyncManager must exist before sync() is called at the end.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(webView.getContext());
        }

        cookieManager.setAcceptCookie(true);

        if (validateCookies) {
            storedCookies = UserDataStore.getInstance(webView.getContext()).getCookies();

            //get the UserData cookies stored for this host and set them to cookieManager right after
            for (int i = 0; i < storedCookies.size(); i++) {
                HttpCookie httpCookie = storedCookies.get(i);
                String cookie = httpCookie.getName() + "=" + httpCookie.getValue();
                // A value of "-1" is never passed to CookieManager, here or below.
                if (!httpCookie.getValue().contentEquals("-1") && isSavedFor(domain, httpCookie)) {
                    try {
                        cookieManager.setCookie(domain, cookie);
                        log("Added cookie to URL:" + httpCookie.getName());
                    } catch (Exception e) {
                        if (BuildFlags.USE_MOCK_DATA) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }


        for (int i = 0; i < cookiesList.size(); i++) {

            boolean setCookie = true;

            if (validateCookies) {

                //avoid overriding of UserData stored cookies by same name
                for (int j = 0; j < storedCookies.size(); j++)
                    if (storedCookies.get(j).getName().contentEquals(cookiesList.get(i).getName()) && isSavedFor(domain, storedCookies.get(j))) {
                        setCookie = false;
                        break;
                    }
            }

            HttpCookie httpCookie = cookiesList.get(i);
            String cookie = httpCookie.getName() + "=" + httpCookie.getValue();
            // Stored cookies win: a name already stored for this host is skipped here even if
            // this value differs.
            if (setCookie && !httpCookie.getValue().contentEquals("-1")) {

                try {
                    cookieManager.setCookie(domain, cookie);
                    log("Added cookie to URL:" + httpCookie.getName());
                } catch (Exception e) {
                    if (BuildFlags.USE_MOCK_DATA) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Persists the cookies to storage. sync() is the pre-Lollipop path and flush() the later
        // one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }




    // A cookie saved for "site.example" belongs to that host and the hosts below it, such as
    // "www.site.example".
    private static boolean isSavedFor(String domain, HttpCookie cookie) {
        return ("." + domain).endsWith("." + cookie.getDomain());
    }

    private static void log(String text) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("Utils", text);
        }
    }
}
