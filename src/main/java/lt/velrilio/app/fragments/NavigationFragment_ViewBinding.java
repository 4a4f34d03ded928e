/*
 * Connects a NavigationFragment to its inflated layout. The constructor finds each view by id,
 * puts it in the fragment's field, and attaches debounced click listeners that call the fragment's
 * click methods. It keeps its own references to the clicked views so that unbind can detach their
 * listeners. unbind clears the fragment's fields, and a second call throws IllegalStateException.
 */
package lt.velrilio.app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lt.velrilio.app.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NavigationFragment target;

  /**
   * The item and close views have no field in the fragment, so these references are the only way
   * unbind can reach them.
   */
  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View tv9View;

  private View closeView;

  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in the message.
    target.tvNavigation1Icon = Utils.findRequiredViewAsType(source, R.id.f_navigation_tv_1_icon, "field 'tvNavigation1Icon'", TextView.class);
    target.tvNavigation1 = Utils.findRequiredViewAsType(source, R.id.f_navigation_tv_1, "field 'tvNavigation1'", TextView.class);
    target.tvNavigation2 = Utils.findRequiredViewAsType(source, R.id.f_navigation_tv_2, "field 'tvNavigation2'", TextView.class);
    target.tvNavigation3 = Utils.findRequiredViewAsType(source, R.id.f_navigation_tv_3, "field 'tvNavigation3'", TextView.class);
    target.tvNavigation4Icon = Utils.findRequiredViewAsType(source, R.id.f_navigation_tv_4_icon, "field 'tvNavigation4Icon'", TextView.class);
    target.tvNavigation4 = Utils.findRequiredViewAsType(source, R.id.f_navigation_tv_4, "field 'tvNavigation4'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.f_navigation_tv_5, "field 'tvNavigation5' and method 'onClickNavigation5'");
    target.tvNavigation5 = Utils.castView(view, R.id.f_navigation_tv_5, "field 'tvNavigation5'", TextView.class);
    tv5View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap normally
    // reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation5();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_navigation_tv_6, "field 'tvNavigation6' and method 'onClickNavigation6'");
    target.tvNavigation6 = Utils.castView(view, R.id.f_navigation_tv_6, "field 'tvNavigation6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation6();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_navigation_tv_7, "field 'tvNavigation7' and method 'onClickNavigation7'");
    target.tvNavigation7 = Utils.castView(view, R.id.f_navigation_tv_7, "field 'tvNavigation7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation7();
      }
    });
    // Bound without a cast or click handler; the fragment only shows or hides this view.
    target.vNavigation7 = Utils.findRequiredView(source, R.id.f_navigation_v_7, "field 'vNavigation7'");
    view = Utils.findRequiredView(source, R.id.f_navigation_tv_8, "field 'tvNavigation8' and method 'onClickNavigation8'");
    target.tvNavigation8 = Utils.castView(view, R.id.f_navigation_tv_8, "field 'tvNavigation8'", TextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation8();
      }
    });
    target.vNavigation8 = Utils.findRequiredView(source, R.id.f_navigation_v_8, "field 'vNavigation8'");
    view = Utils.findRequiredView(source, R.id.f_navigation_tv_9, "field 'tvNavigation9' and method 'onClickNavigation9'");
    target.tvNavigation9 = Utils.castView(view, R.id.f_navigation_tv_9, "field 'tvNavigation9'", TextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation9();
      }
    });
    // Only a click target; the fragment holds no field for this view.
    view = Utils.findRequiredView(source, R.id.f_navigation_rl_close, "method 'onClickNavigationClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationClose();
      }
    });
    // Items 1–4 listen on their containers, while items 5–9 listen on the text views bound above.
    view = Utils.findRequiredView(source, R.id.f_navigation_ll_1, "method 'onClickNavigation1'");
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation1();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_navigation_ll_2, "method 'onClickNavigation2'");
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation2();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_navigation_ll_3, "method 'onClickNavigation3'");
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation3();
      }
    });
    view = Utils.findRequiredView(source, R.id.f_navigation_ll_4, "method 'onClickNavigation4'");
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigation4();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fragment's fields can still be
    // cleared.
    NavigationFragment target = this.target;
    // Makes unbind single-use. NavigationFragment calls it from onDestroyView once for each
    // created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavigation1Icon = null;
    target.tvNavigation1 = null;
    target.tvNavigation2 = null;
    target.tvNavigation3 = null;
    target.tvNavigation4Icon = null;
    target.tvNavigation4 = null;
    target.tvNavigation5 = null;
    target.tvNavigation6 = null;
    target.tvNavigation7 = null;
    target.vNavigation7 = null;
    target.tvNavigation8 = null;
    target.vNavigation8 = null;
    target.tvNavigation9 = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
