/*
 * Connects the four site rows of the chooser layout to ChooseSiteActivity's click handlers and
 * disconnects them again on unbind. The constructor looks up each row by id, keeps a reference to
 * it and attaches a listener that calls the matching method. unbind drops those listeners and
 * references.
 */
package lt.velrilio.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lt.velrilio.app.R;

public class ChooseSiteActivity_ViewBinding implements Unbinder {
    private ChooseSiteActivity target;

    private View viewSiteLt;

    private View viewSiteLv;

    private View viewSiteEs;

    private View viewSiteUk;

    public ChooseSiteActivity_ViewBinding(final ChooseSiteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the inflated layout, naming the
        // bound method in the message.
        view = Utils.findRequiredView(source, R.id.a_cs_ll_lt, "method 'onClickSiteLt'");
        viewSiteLt = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
        // so a double tap stores the site and starts MainActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSiteLt();
            }
        });
        view = Utils.findRequiredView(source, R.id.a_cs_ll_lv, "method 'onClickSiteLv'");
        viewSiteLv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSiteLv();
            }
        });
        view = Utils.findRequiredView(source, R.id.a_cs_ll_es, "method 'onClickSiteEs'");
        viewSiteEs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSiteEs();
            }
        });
        view = Utils.findRequiredView(source, R.id.a_cs_ll_uk, "method 'onClickSiteUk'");
        viewSiteUk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSiteUk();
            }
        });
    }

    @Override
    public void unbind() {
        // The first unbind sets target to null, so any later call throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewSiteLt.setOnClickListener(null);
        viewSiteLt = null;
        viewSiteLv.setOnClickListener(null);
        viewSiteLv = null;
        viewSiteEs.setOnClickListener(null);
        viewSiteEs = null;
        viewSiteUk.setOnClickListener(null);
        viewSiteUk = null;
    }
}
