/*
 * Stores user settings and saved web cookies in one private SharedPreferences file, reached
 * through a single lazily created instance. Site, FCM token and language are kept under fixed
 * keys. Each cookie takes a numbered group of keys (name, value, domain, expiry) for indexes 0 to
 * cookies_count-1. saveCookies updates or appends these groups, and getCookies rebuilds HttpCookie
 * objects from them. clear wipes everything, including the count.
 */
package lt.velrilio.app.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import lt.velrilio.app.BuildFlags;

public class UserDataStore {
    private static UserDataStore instance;

    /**
     * Synchronized so that concurrent first calls create only one instance. Only the first call's
     * context opens the preferences; later contexts are ignored.
     */
    public static synchronized UserDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserDataStore(context);
        }
        return instance;
    }

    private final SharedPreferences prefs;

    private void log(String text) {
        if (BuildFlags.USE_MOCK_DATA && text != null) {
            Log.e("UserData", text);
        }
    }

    private UserDataStore(Context context) {
        prefs = context.getSharedPreferences("prefs_user_data", Context.MODE_PRIVATE);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public void setSite(int site) {
        log("setSite() site=" + site);
        prefs.edit().putInt("prefs_site", site).apply();
    }

    public void setFcmToken(String fcmToken) {
        log("setFcmToken() fcmToken set=" + (fcmToken != null));
        prefs.edit().putString("prefs_fcm_token", fcmToken).apply();
    }

    public String getFcmToken() {
        String fcmToken = prefs.getString("prefs_fcm_token", null);
        log("getFcmToken() fcmToken set=" + (fcmToken != null));
        return fcmToken;
    }

    public void setCurrentUserLanguage(String language) {
        log("setCurrentUserLanguage() language=" + language);
        prefs.edit().putString("prefs_language", language).apply();
    }

    public String getCurrentUserLanguage() {
        // Falls back to "lt" when no language has been set, or after clear.
        String language = prefs.getString("prefs_language", "lt");
        log("getCurrentUserLanguage() language=" + language);
        return language;
    }

    public int getSite() {
        // Falls back to 0 when no site has been set.
        int site = prefs.getInt("prefs_site", 0);
        log("getSite() site=" + site);
        return site;
    }

    //updates stored cookies with the same name, appends the others
    public void saveCookies(List<HttpCookie> cookies) {

        // Slots 0 to currentCount-1 are in use, and a new cookie goes into slot currentCount.
        int currentCount = prefs.getInt("cookies_count", 0);

        for (HttpCookie cookie : cookies) {

            boolean updated = false;

            // Searches by name only, not domain. Example: with [sid, lang] stored, saving sid
            // rewrites slot 0 and the count stays 2. The bound grows as cookies are appended, so a
            // name repeated in one list updates the slot added earlier.
            for (int i = 0; i < currentCount; i++) {

                if (prefs.getString("cookie_name_" + i, "").contentEquals(cookie.getName().trim())) {
                    updated = true;

                    prefs.edit().putString("cookie_value_" + i, cookie.getValue().trim()).apply();
                    prefs.edit().putString("cookie_domain_" + i, cookie.getDomain().trim()).apply();
                    // Expiry is always written as empty.
                    prefs.edit().putString("cookie_expiry_date_" + i, "").apply();

                    break;
                }

            }

            if (!updated) {

                prefs.edit().putString("cookie_name_" + currentCount, cookie.getName().trim()).apply();
                prefs.edit().putString("cookie_value_" + currentCount, cookie.getValue().trim()).apply();
                prefs.edit().putString("cookie_domain_" + currentCount, cookie.getDomain().trim()).apply();
                prefs.edit().putString("cookie_expiry_date_" + currentCount, "").apply();

                currentCount++;
            }

        }

        // The count is written after the slots it covers.
        prefs.edit().putInt("cookies_count", currentCount).apply();
    }

    public ArrayList<HttpCookie> getCookies() {
        int cookiesCount = prefs.getInt("cookies_count", 0);

        ArrayList<HttpCookie> cookies = new ArrayList<>(cookiesCount);

        for (int i = 0; i < cookiesCount; i++) {
            // Slots with an empty name or value are skipped, so the list can be shorter than
            // cookies_count.
            if (!prefs.getString("cookie_name_" + i, "").contentEquals("") && !prefs.getString("cookie_value_" + i, "").contentEquals("")) {
                HttpCookie cookie = new HttpCookie(prefs.getString("cookie_name_" + i, ""), prefs.getString("cookie_value_" + i, ""));
                cookie.setDomain(prefs.getString("cookie_domain_" + i, ""));
                cookies.add(cookie);
            }
        }

        return cookies;
    }



}
