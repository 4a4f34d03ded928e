/*
 * CustomJsInterface calls this when the page's JavaScript function is defined.
 */
package lt.velrilio.app.b;

public interface PageReadyListener {
    void onPageReady();
}
