// Stand-in for the Crashlytics SDK, which is not served: keys and log lines are kept in memory and
// written to android.util.Log; no crash report is sent anywhere.
package com.crashlytics.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> keys = new LinkedHashMap<>();

    public static void setString(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
        Log.i(TAG, "key " + key + "=" + value);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
