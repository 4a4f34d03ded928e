/*
 * Hosts the site in a WebView with a side drawer and connects page events to native actions.
 * onCreate binds the views, sets up the clients and the drawer width, then loads either the
 * intent's url or the stored site's home page, with an app cookie set first. After each finished
 * page it asks the page whether setFcmToken exists, and onPageReady passes the stored token in
 * once. Drawer items load menu links or return to the site chooser, and mail, phone and share
 * links are handed to other apps.
 */
package lt.velrilio.app.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.CapitalApplication;
import lt.velrilio.app.R;
import lt.velrilio.app.c.UserDataStore;
import lt.velrilio.app.fragments.NavigationFragment;
import lt.velrilio.app.fragments.NavigationListener;
import lt.velrilio.app.menu.Menus;
import lt.velrilio.app.d.CookieUtils;
import lt.velrilio.app.d.ScreenMetrics;
import lt.velrilio.app.b.CustomJsInterface;
import lt.velrilio.app.b.CustomWebViewClient;
import lt.velrilio.app.b.PageReadyListener;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Main activity containing {@link WebView}.
 */
public class MainActivity extends AppCompatActivity implements CustomWebViewClient.WebViewListener, PageReadyListener, NavigationListener {

    /**
     * These fields are filled by MainActivity_ViewBinding during ButterKnife.bind in onCreate and
     * are null before that.
     */
    @BindView(R.id.a_main_wv)
    WebView wvMain;
    @BindView(R.id.a_main_mpb)
    MaterialProgressBar mpbMain;
    @BindView(R.id.a_main_dl)
    DrawerLayout dlView;
    @BindView(R.id.a_main_v_shadow)
    View vShadow;
    @BindView(R.id.a_main_f_navigation)
    View vNavigation;

    /**
     * The wall-clock time of the first load that showed the spinner; it is set only while still 0,
     * so later loads keep the first value.
     */
    private long loadStartTime = 0;

    /**
     * True while no load is showing the spinner; the chrome client flips it so the show and hide
     * branches each run only once per load.
     */
    private boolean progressIdle = true;

    private CustomWebViewClient webViewClient;

    /**
     * Set once the token has been passed to the page; after that onPageFinished stops probing for
     * setFcmToken.
     */
    private boolean fcmTokenSent = false;

    @OnClick(R.id.a_main_iv_logo)
    void onClickLogo() {
        log("onClickLogo()");
        // always load home page if clicked logo
        webViewClient.enableClearHistory();
        // loadPage(false) ignores the intent's url, so the stored site's home page loads even when
        // the activity was started with a url extra.
        loadPage(false/*fromIntent*/);
    }

    @OnClick(R.id.a_main_rl_menu)
    void onClickMenu() {
        log("onClickMenu()");
        if (dlView.isDrawerOpen(vNavigation)) {
            dlView.closeDrawer(vNavigation);
        } else {
            dlView.openDrawer(vNavigation);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onNavigationSelected(final int navigationItem) {
        log("onNavigationFragmentItemClick() navigationItem=" + navigationItem);
        // Items 1–3 and 5–9 open the menu link at index item−1, so item 5 loads index 4. Item 4
        // reopens the site chooser, item 10 only closes the drawer, and any other number does
        // nothing.
        switch (navigationItem) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                // Cookies are set for the url before loading it, so the first request already
                // carries them.
                injectCookies(Menus.MenuLinks.getUrl(getApplicationContext(), navigationItem - 1));
                wvMain.loadUrl(Menus.MenuLinks.getUrl(getApplicationContext(), navigationItem - 1));
                closeNavigation();
                break;
            }
            case 10: {
                closeNavigation();
                break;
            }
            case 4: {
                openChooseSite();
                break;
            }
        }
    }

    @Override
    public void onPageStarted(String url) {
        log("onStarted() url=" + url);
    }

    @Override
    public void onFacebookShare(final String url) {
        log("onFacebookShare() url=" + url);
        // If starting the activity fails, for example because no app handles the link, a toast is
        // shown instead of crashing; the mail and phone handlers work the same way.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.general_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageFinished() {
        log("onFinished()");
        if (!fcmTokenSent) {
            log("onFinished() checking if JavaScript function setFcmToken is defined");
            // The result of typeof is reported to the object registered under "Android" in
            // initializeViews.
            wvMain.loadUrl("javascript:Android.onLoaded(typeof setFcmToken)");
        }
    }

    @Override
    public void onPageReady() {
        log("onJavaScriptFunctionDefined()");
        if (!isFinishing()) {
            // WebView must be used from the UI thread, so reading the token and calling the script
            // are posted there; nothing runs once the activity is finishing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String fcmToken = UserDataStore.getInstance(getApplicationContext()).getFcmToken();
                    // With no stored token, fcmTokenSent stays false, so the next finished page
                    // probes again.
                    if (fcmToken != null && fcmToken.length() > 0) {
                        log("onJavaScriptFunctionDefined() sent fcmToken=" + fcmToken);
                        fcmTokenSent = true;
                        wvMain.loadUrl("javascript:setFcmToken('" + fcmToken + "')");
                    }
                }
            });
        }
    }

    @Override
    public void onMailLink(String url) {
        log("onEmail() url=" + url);
        try {
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.general_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTelLink(String url) {
        log("onDial() url=" + url);
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.general_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then steps back in the WebView history, and leaves the
        // activity only when neither applies.
        if (dlView.isDrawerOpen(vNavigation)) {
            dlView.closeDrawer(vNavigation);
        } else if (wvMain.canGoBack()) {
            wvMain.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ((CapitalApplication) getApplication()).startPushServiceIfNeeded();
        // The views must be bound before these calls use them, and the WebView client must be set
        // before loadPage starts a load.
        initializeViews();
        initializeNavigationParams();
        // Passing true lets a url extra in the intent take the place of the site's home page.
        loadPage(true);
    }

    private void loadPage(final boolean fromIntent) {
        log("loadPage()");
        // url starts as "" so a call with fromIntent false goes straight to the site switch. A
        // missing extra sets null, which takes the same path.
        String url = "";
        if (fromIntent) {
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("url")) {
                url = getIntent().getStringExtra("url");
            } else {
                url = null;
            }
        }
        // For example, site 2 with no extra loads the lv home page. A site number outside 0–4
        // leaves url as it was, either "" or null.
        if (url == null || url.length() == 0) {
            // no chosen site (0) falls back to the first site
            switch (UserDataStore.getInstance(getApplicationContext()).getSite()) {
                case 0:
                case 1: {
                    url = "https://m.site-lt.example";
                    break;
                }
                case 2: {
                    url = "http://m.site-lv.example";
                    break;
                }
                case 3: {
                    url = "http://m.site-es.example";
                    break;
                }
                case 4: {
                    url = "http://m.site-uk.example";
                    break;
                }
            }
        }
        injectCookies(url);
        wvMain.loadUrl(url);
    }

    private void injectCookies(String url) {
        // A null url is skipped; any other url gets a cookie "app" with value "1" through
        // CookieUtils.
        if (url != null) {
            List<HttpCookie> cookies = new ArrayList<>();
            cookies.add(new HttpCookie("app", "1"));
            CookieUtils.setCookies(wvMain, url, cookies);
        }
    }

    private void log(final String message) {
        if (BuildFlags.USE_MOCK_DATA) {
            Log.e("MainActivity", message);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initializeViews() {
        log("initializeViews()");
        setSupportActionBar(findViewById(R.id.a_main_toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            // NOTE extra toolbar shadow for devices <5.0
            vShadow.setVisibility(View.VISIBLE);
        }
        NavigationFragment navigation = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.a_main_f_navigation);
        if (navigation != null) {
            navigation.setListener(this);
        }
        // configure WebView client
        webViewClient = new CustomWebViewClient(this);
        wvMain.setWebViewClient(webViewClient);
        wvMain.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 50 while idle hides the page and shows the spinner, and reaching
                // 100 while busy reverses this. Values from 50 to 99 change nothing, so a load
                // first reported above 50 never shows the spinner.
                if (newProgress < 50 && progressIdle) {
                    progressIdle = false;
                    if (loadStartTime == 0) {
                        loadStartTime = System.currentTimeMillis();
                    }
                    log("progress:" + newProgress);
                    wvMain.setVisibility(View.INVISIBLE);
                    mpbMain.setVisibility(View.VISIBLE);
                } else if (newProgress == 100 && !progressIdle) {
                    progressIdle = true;
                    log("progress:" + newProgress);
                    wvMain.setVisibility(View.VISIBLE);
                    mpbMain.setVisibility(View.INVISIBLE);
                }
            }
        });
        WebSettings webSettings = wvMain.getSettings();
        // JavaScript must be enabled for the javascript: urls used in onPageFinished and
        // onPageReady, and "Android" is the name those scripts call.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        wvMain.addJavascriptInterface(new CustomJsInterface(this), "Android");
    }

    private void initializeNavigationParams() {
        log("initializeNavigationParams()");
        // NOTE fixed width of navigation view
        int navigationViewWidth = getResources().getDisplayMetrics().widthPixels - ScreenMetrics.getInstance(getApplicationContext()).dpToPx(96);
        DrawerLayout.LayoutParams navigationViewParams = (DrawerLayout.LayoutParams) vNavigation.getLayoutParams();
        navigationViewParams.width = navigationViewWidth;
        vNavigation.setLayoutParams(navigationViewParams);
    }

    private void closeNavigation() {
        log("closeNavigation()");
        if (dlView.isDrawerOpen(vNavigation)) {
            dlView.closeDrawer(vNavigation);
        }
    }

    private void openChooseSite() {
        log("openChooseSite()");
        // The store is cleared before the chooser starts, so its site check reads the cleared data
        // rather than the old site.
        UserDataStore.getInstance(getApplicationContext()).clear();
        startActivity(new Intent(this, ChooseSiteActivity.class));
        finish();
    }
}
