package io.elvizo.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.elvizo.stub.server.ApiServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Test side of the app's host: runs the platform API replacement on the port that the app's
 * api_base_url setting names, and lets the main looper run until the app's calls have answered.
 */
public final class TestPlatform {

    public static final int PORT = 8080;

    private TestPlatform() {
    }

    public static ApiServer startServer() throws IOException {
        return ApiServer.start(PORT, new File("stubs/data/sample.json"));
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
