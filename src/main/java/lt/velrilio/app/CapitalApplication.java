/*
 * Application subclass that, when the app is created, turns on crash reporting if its build flag
 * allows and sets a default font for Calligraphy. It also resolves string resources in the user's
 * stored language, falling back to the system locale. It starts the push token service only while
 * no token is stored.
 */
package lt.velrilio.app;

import io.fabric.sdk.android.Fabric;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.crashlytics.android.Crashlytics;

import java.util.Locale;

import lt.velrilio.app.c.UserDataStore;
import lt.velrilio.app.notifications.CapitalFirebaseInstanceIDService;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CapitalApplication extends Application {

    private void initCrashReporting(){
        if (BuildFlags.CRASH_REPORTING_ENABLED)
            Fabric.with(this, new Crashlytics());
    }

    private void initCalligraphy(){
        //Setup default font
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    /**
     * Any exception from the user store is swallowed, so currentLanguage stays null and the system
     * locale is used instead.
     */
    public String getLocalizedString(int resId){
        String currentLanguage = null;
        try{
            currentLanguage = UserDataStore.getInstance(getApplicationContext()).getCurrentUserLanguage();
        } catch (Exception ex){}

        // With no stored language, a device whose first locale is Spanish gives "es".
        if (currentLanguage == null || currentLanguage.length() == 0) {
            //Get default locale from system
            Locale defaultLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                defaultLocale = getResources().getConfiguration().getLocales().get(0);
            else
                defaultLocale = getResources().getConfiguration().locale;
            currentLanguage = defaultLocale.getLanguage();
        }

        // On API 17 and later a copied configuration builds a separate context, so the app's
        // shared Resources keep their own locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration configuration = new Configuration(
                    getResources().getConfiguration());
            configuration.setLocale(new Locale(currentLanguage));
            Context localizedContext = createConfigurationContext(configuration);
            return localizedContext.getText(resId).toString();
        }
        else {
            // Older versions have no configuration context, so the shared configuration is
            // switched to the language, read, and then switched back.
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            Locale savedLocale = configuration.locale;
            configuration.locale = new Locale(currentLanguage);
            resources.updateConfiguration(configuration, null);
            String result = resources.getString(resId);
            // Restoring the saved locale keeps later lookups elsewhere in the app from coming back
            // in this language.
            configuration.locale = savedLocale;
            resources.updateConfiguration(configuration, null);
            return result;

        }
    }

    public void   startPushServiceIfNeeded(){
        // An empty or missing token means registration has not finished yet, so the service is
        // started to obtain one.
        String fcmToken = UserDataStore.getInstance(getApplicationContext()).getFcmToken();
        if ( fcmToken == null || fcmToken.length() == 0)
            startService(new Intent(getApplicationContext(), CapitalFirebaseInstanceIDService.class));

    }

    @Override
    public void onCreate() {
        // The superclass runs first, then the crash reporter is set up ahead of the font config.
        super.onCreate();
        initCrashReporting();
        initCalligraphy();

    }
}
