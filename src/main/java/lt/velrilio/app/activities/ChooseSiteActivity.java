/*
 * Decides at launch whether the user still has to pick a site and, once one is known, hands off to
 * MainActivity. onCreate reads an optional url extra, then either forwards at once when the stored
 * site is non-zero or shows the chooser layout. A tap stores the site number and its language,
 * then forwards the same url.
 */
package lt.velrilio.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.CapitalApplication;
import lt.velrilio.app.R;
import lt.velrilio.app.c.UserDataStore;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Choose site activity
 */
public class ChooseSiteActivity extends AppCompatActivity {

    /**
     * The url from the launching intent's extras, kept so startMainActivity can pass it on; it
     * stays null when the extra is absent.
     */
    private String url = null;

    @OnClick
    void onClickSiteEs() {
        log("onClickSiteEs()");
        // Each button passes a fixed site number, which selectSite maps to a language; for example
        // 3 gives "es" and 4 gives "en".
        selectSite(3);
    }

    @OnClick
    void onClickSiteLt() {
        log("onClickSiteLt()");
        selectSite(1);
    }

    @OnClick
    void onClickSiteLv() {
        log("onClickSiteLv()");
        selectSite(2);
    }

    @OnClick
    void onClickSiteUk() {
        log("onClickSiteUk()");
        selectSite(4);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        log("onCreate()");
        super.onCreate(savedInstanceState);
        ((CapitalApplication) getApplication()).startPushServiceIfNeeded();
        // readExtras must run before the site check, because an immediate forward to MainActivity
        // carries this url.
        readExtras();
        if (isSiteSet()) {
            startMainActivity();
        } else {
            // The layout is inflated and bound only when a choice is still needed, so the click
            // handlers are attached only in that case.
            setContentView(R.layout.activity_choose_site);
            ButterKnife.bind(this);
        }
    }

    private void readExtras() {
        log("checkExtras()");
        String url = null;
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("url")) {
            url = getIntent().getStringExtra("url");
        }
        log("checkExtras() url=" + url);
        this.url = url;
    }

    private boolean isSiteSet() {
        // 0 means no site has been chosen yet
        boolean isSet = UserDataStore.getInstance(getApplicationContext()).getSite() != 0;
        log("checkSite() siteSet=" + isSet);
        return isSet;
    }

    private void log(final String message) {
        // Messages are written only when BuildFlags.USE_MOCK_DATA is set; otherwise log does
        // nothing.
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("ChooseLanguageActivity", message);
        }
    }

    private void selectSite(final int site) {
        log("onSiteSelected() site=" + site);
        // The site is stored before MainActivity starts, because MainActivity reads it to choose
        // the home page when no url is passed.
        UserDataStore.getInstance(getApplicationContext()).setSite(site);
        // This default applies to any site number outside 1–4.
        String currentUserLanguage = "lt";
        switch (site) {
            case 1: {
                currentUserLanguage = "lt";
                break;
            }
            case 2: {
                currentUserLanguage = "lv";
                break;
            }
            case 3: {
                currentUserLanguage = "es";
                break;
            }
            case 4: {
                currentUserLanguage = "en";
                break;
            }
        }
        UserDataStore.getInstance(getApplicationContext()).setCurrentUserLanguage(currentUserLanguage);
        startMainActivity();
    }

    private void startMainActivity() {
        log("startMainActivity()");
        Intent intent = new Intent(this, MainActivity.class);
        // An empty url is not forwarded, so MainActivity falls back to the stored site's home
        // page.
        if (url != null && url.length() > 0) {
            intent.putExtra("url", url);
        }
        startActivity(intent);
        // finish removes the chooser, so pressing back from MainActivity does not return here.
        finish();
    }
}
