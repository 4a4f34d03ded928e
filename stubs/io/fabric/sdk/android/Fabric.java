/*
 * Stand-in for Fabric, written from this app's calls: the crash reporting service can't be had
 * here. with() sets up nothing and sends nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static final Fabric singleton = new Fabric();

    public static Fabric with(Context context, Object... kits) {
        // Kits are neither checked nor started, unlike Fabric, whose with() starts each kit passed
        // in.
        return singleton;
    }
}
