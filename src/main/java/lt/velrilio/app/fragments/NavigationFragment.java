/*
 * Shows a menu of nine items plus a close control and reports the user's choice as a number to a
 * NavigationListener. Views are bound when the layout is inflated and released when the view is
 * destroyed. Once the view exists, labels are filled from the application's localized strings, and
 * for site 4 items 7 and 8 and their paired views are hidden. Taps map to 1–9 for the items and 10
 * for close.
 */
package lt.velrilio.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import lt.velrilio.app.BuildFlags;
import lt.velrilio.app.CapitalApplication;
import lt.velrilio.app.R;
import lt.velrilio.app.c.UserDataStore;

public class NavigationFragment extends Fragment {
	@BindView(R.id.f_navigation_tv_1_icon)
	 TextView tvNavigation1Icon;
	@BindView(R.id.f_navigation_tv_1)
	 TextView tvNavigation1;
	@BindView(R.id.f_navigation_tv_2)
	 TextView tvNavigation2;
	@BindView(R.id.f_navigation_tv_3)
	 TextView tvNavigation3;
	@BindView(R.id.f_navigation_tv_4_icon)
	 TextView tvNavigation4Icon;
	@BindView(R.id.f_navigation_tv_4)
	 TextView tvNavigation4;
	@BindView(R.id.f_navigation_tv_5)
	 TextView tvNavigation5;
	@BindView(R.id.f_navigation_tv_6)
	 TextView tvNavigation6;
	@BindView(R.id.f_navigation_tv_7)
	 TextView tvNavigation7;
	@BindView(R.id.f_navigation_v_7)
	 View vNavigation7;
	@BindView(R.id.f_navigation_tv_8)
	 TextView tvNavigation8;
	@BindView(R.id.f_navigation_v_8)
	 View vNavigation8;
	@BindView(R.id.f_navigation_tv_9)
	 TextView tvNavigation9;
	/**
	 * May be null or set late; taps before it is set are ignored.
	 */
	private NavigationListener listener;
	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation, container, false);
		// Keeps the Unbinder so that onDestroyView can null the bound fields and click listeners.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this the bound view fields are null, so nothing may touch them until the view is
		// created again.
		unbinder.unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs here because the bound views must already exist; it runs again each time the view
		// is recreated.
		invalidateCurrentUserLanguage();
	}


	/**
	 * The fragment must be attached, or getActivity() is null. The application must be a
	 * CapitalApplication, or the cast throws ClassCastException.
	 */
	private void invalidateCurrentUserLanguage() {
		log("invalidateCurrentUserLanguage()");

		// The icon views get a single character through Html.fromHtml, not a localized string.
		tvNavigation1Icon.setText(Html.fromHtml("\uf006"));
		tvNavigation1.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_1));

		tvNavigation2.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_2));

		tvNavigation3.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_3));

		tvNavigation4Icon.setText(Html.fromHtml("\uf0ac"));
		tvNavigation4.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_4));

		tvNavigation5.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_5));

		tvNavigation6.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_6));

		tvNavigation7.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_7));

		tvNavigation8.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_8));

		tvNavigation9.setText(((CapitalApplication)getActivity().getApplication()).getLocalizedString(R.string.f_navigation_9));

		// Example: site 4 sets GONE on items 7 and 8 and their views, so they take no space. Any
		// other value, including the default 0, shows them.
		int site = UserDataStore.getInstance(getContext()).getSite();
		int visibility = View.VISIBLE;
		if(site == 4) {
			visibility = View.GONE;
		}

		tvNavigation7.setVisibility(visibility);
		vNavigation7.setVisibility(visibility);
		tvNavigation8.setVisibility(visibility);
		vNavigation8.setVisibility(visibility);
	}


	private void log(String text) {
		if(BuildFlags.USE_MOCK_DATA) {
			Log.e("NavigationFragment", text);
		}
	}

	public void setListener(NavigationListener listener) {
		this.listener = listener;
	}

	/**
	 * Items 1–4 listen on their ll_ views, while items 5–9 listen on their tv_ text views. The
	 * number passed is what the listener sees.
	 */
	@OnClick(R.id.f_navigation_ll_1)
	 void onClickNavigation1() {
		log("onClickNavigation1()");
		if(listener != null) listener.onNavigationSelected(1);
	}

	@OnClick(R.id.f_navigation_ll_2)
	 void onClickNavigation2() {
		log("onClickNavigation2()");
		if(listener != null) listener.onNavigationSelected(2);
	}

	@OnClick(R.id.f_navigation_ll_3)
	 void onClickNavigation3() {
		log("onClickNavigation3()");
		if(listener != null) listener.onNavigationSelected(3);
	}

	@OnClick(R.id.f_navigation_ll_4)
	 void onClickNavigation4() {
		log("onClickNavigation4()");
		if(listener != null) listener.onNavigationSelected(4);
	}

	@OnClick(R.id.f_navigation_tv_5)
	 void onClickNavigation5() {
		log("onClickNavigation5()");
		if(listener != null) listener.onNavigationSelected(5);
	}

	@OnClick(R.id.f_navigation_tv_6)
	 void onClickNavigation6() {
		log("onClickNavigation6()");
		if(listener != null) listener.onNavigationSelected(6);
	}

	@OnClick(R.id.f_navigation_tv_7)
	 void onClickNavigation7() {
		log("onClickNavigation7()");
		if(listener != null) listener.onNavigationSelected(7);
	}

	@OnClick(R.id.f_navigation_tv_8)
	 void onClickNavigation8() {
		log("onClickNavigation8()");
		if(listener != null) listener.onNavigationSelected(8);
	}

	@OnClick(R.id.f_navigation_tv_9)
	 void onClickNavigation9() {
		log("onClickNavigation9()");
		if(listener != null) listener.onNavigationSelected(9);
	}

	/**
	 * Close is reported as 10, after the nine items, through the same callback.
	 */
	@OnClick(R.id.f_navigation_rl_close)
	 void onClickNavigationClose() {
		log("onClickNavigationClose()");
		if(listener != null) listener.onNavigationSelected(10);
	}

}
