/*
 * Compile-time switches for mock data and crash reporting.
 */
package lt.velrilio.app;

public final class BuildFlags {

    public  static final Boolean USE_MOCK_DATA = false;

    public static final Boolean CRASH_REPORTING_ENABLED = true;

}
