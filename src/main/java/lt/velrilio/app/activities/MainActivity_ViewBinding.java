/*
 * Fills MainActivity's view fields from the inflated layout and connects the menu and logo taps to
 * its handlers. unbind removes those listeners again. Every lookup is required, so a layout that
 * lacks any id fails during binding instead of leaving a field null.
 */
package lt.velrilio.app.activities;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lt.velrilio.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View viewMenu;

    private View viewLogo;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class and fails with the field name in the
        // message when the view is not of that type.
        target.dlView = Utils.findRequiredViewAsType(source, R.id.a_main_dl, "field 'dlView'", DrawerLayout.class);
        target.vNavigation = Utils.findRequiredView(source, R.id.a_main_f_navigation, "field 'vNavigation'");
        target.vShadow = Utils.findRequiredView(source, R.id.a_main_v_shadow, "field 'vShadow'");
        target.wvMain = Utils.findRequiredViewAsType(source, R.id.a_main_wv, "field 'wvMain'", WebView.class);
        target.mpbMain = Utils.findRequiredViewAsType(source, R.id.a_main_mpb, "field 'mpbMain'", MaterialProgressBar.class);
        view = Utils.findRequiredView(source, R.id.a_main_rl_menu, "method 'onClickMenu'");
        viewMenu = view;
        // The listener is debounced, so a burst of taps on the menu toggles the drawer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.a_main_iv_logo, "method 'onClickLogo'");
        viewLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogo();
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null on the first call, so a repeat call throws. Only the two listeners
        // are removed; the activity's view fields keep their values.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewLogo.setOnClickListener(null);
        viewLogo = null;
    }
}
