// Stand-in for the Fabric SDK, which is not served: with() starts the given kits once per process,
// isInitialized() tells whether that has happened. Nothing leaves the device.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Context is ignored; first call's kits are only logged, not started as Fabric would.
 */
public class Fabric {

    private static final String TAG = "Fabric";
    private static Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
            for (Kit kit : kits) {
                Log.i(TAG, "Initialized kit " + kit.getClass().getSimpleName());
            }
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }
}
