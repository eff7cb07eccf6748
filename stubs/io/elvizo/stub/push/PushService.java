// Stand-in for a push service, which the project does not name: it keeps the topics this device is
// subscribed to in memory, so the app's push settings can be checked. Nothing is received.
package io.elvizo.stub.push;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PushService {

    private static final String TAG = "PushService";
    private static final Set<String> subscribed = new LinkedHashSet<>();

    private PushService() {
    }

    public static synchronized void subscribe(String topic) {
        if (subscribed.add(topic)) {
            Log.i(TAG, "subscribed to " + topic);
        }
    }

    public static synchronized void unsubscribe(String topic) {
        if (subscribed.remove(topic)) {
            Log.i(TAG, "unsubscribed from " + topic);
        }
    }

    public static synchronized Set<String> topics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(subscribed));
    }
}
