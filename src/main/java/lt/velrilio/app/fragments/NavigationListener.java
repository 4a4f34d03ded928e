/*
 * Menu choice callback: 1 to 9 for items, 10 for close.
 */
package lt.velrilio.app.fragments;

public interface NavigationListener {
	void onNavigationSelected(int item);
}
