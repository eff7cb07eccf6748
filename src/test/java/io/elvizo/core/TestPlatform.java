/*
 * Runs the app under Robolectric against a local stub API server. Each server start first lets
 * calls left over from the previous test answer and resets the shared theme factory, then serves
 * either the stock sample JSON or an edited copy written to a temp file. Tests store state or
 * config, launch through the splash screen, and pump the main looper with settle and waitFor until
 * OkHttp's dispatcher is idle or a condition holds. ApiClient.communication, ApiClient.viewFactory
 * and AppState are static and shared across tests, so the order start, store, launch, stop
 * matters.
 */
package io.elvizo.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;

import io.elvizo.stub.server.ApiServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test side of the app's host: runs the platform API replacement on the port that the app's
 * api_base_url setting names, and lets the main looper run until the app's calls have answered.
 */
public final class TestPlatform {

    public static final int PORT = 8080;

    /**
     * Application seen by the last newProcess call; Robolectric gives each test a new one, so a
     * change marks the first start within a new test.
     */
    private static Application lastApplication;

    private TestPlatform() {
    }

    public static ApiServer startServer() throws Exception {
        newProcess();
        return ApiServer.start(PORT, new File("stubs/data/sample.json"));
    }

    /**
     * Stops the server once the app's calls in flight have answered.
     */
    public static void stop(ApiServer server) throws Exception {
        settle();
        server.stop();
    }

    public static JsonObject sampleData() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data/sample.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Starts the server with changed sample data.
     */
    public static ApiServer startServer(JsonObject data) throws Exception {
        // The temp file is removed when the JVM exits; the JSON is written as UTF-8, the same
        // charset sampleData reads with.
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        newProcess();
        return ApiServer.start(PORT, file);
    }

    /**
     * Starts each test as a new process of the app would: the answers to an earlier test's calls
     * are handed on first, and no theme is built yet.
     */
    public static void newProcess() throws Exception {
        // A second start within the same test sees the same Application and leaves the running
        // theme and calls alone.
        if (RuntimeEnvironment.getApplication() == lastApplication) {
            return;
        }
        lastApplication = RuntimeEnvironment.getApplication();
        // Settling before clearing lets callbacks from the earlier test's calls land before the
        // factory is reset, not after.
        settle();
        ApiClient.viewFactory = null;
    }

    /**
     * Lets the app's calls in flight answer and their callbacks run.
     */
    public static void settle() throws Exception {
        // Null until ApiClient.init has run, for example before any launch, and then there is
        // nothing to wait for.
        if (ApiClient.communication != null) {
            final Dispatcher dispatcher = ApiClient.communication.httpClient.dispatcher();
            waitFor(() -> dispatcher.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms. The condition is checked at least once even when the deadline
        // has already passed, and each pass sleeps 20 ms so OkHttp's threads can progress.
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

    /**
     * Stores the app's state as JSON before the launch, e.g. {"identity":{"appId":2}}. Like a new
     * process, the launch then builds its theme from that state.
     */
    public static void storeState(Application app, String json) {
        ApiClient.viewFactory = null;
        // commit writes synchronously, so the activity started next reads this state rather than
        // an older one.
        app.getSharedPreferences("app_state", Context.MODE_PRIVATE).edit().putString("state", json).commit();
    }

    /**
     * Stores an app's config from the server as a first launch does, with the tutorial done.
     */
    public static void storeConfig(Application app, int appId) throws Exception {
        // Needs a running server: the app-info call runs synchronously, and the payload of its
        // body becomes the config that is saved with the identity.
        ApiClient.init(app);
        AppState.config = ApiClient.communication.service.getAppInfo(appId).execute().body().payload;
        AppState.identity.appId = appId;
        AppState.identity.tutorialDone = true;
        AppState.save();
    }

    /**
     * Starts the app from its launcher and returns the main screen it opens, once its first
     * page has been shown.
     */
    public static MainActivity_ startMain(final Application app, Intent launch) throws Exception {
        // setup runs create, start and resume. The splash screen starts the main screen from its
        // own work, hence the wait that follows. launch is changed in place to target
        // SplashScreen.
        Robolectric.buildActivity(SplashScreen.class, launch.setClass(app, SplashScreen.class)).setup();
        // A one-element array, because the lambda can only assign through an effectively final
        // holder.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Built from the captured intent so its extras reach MainActivity_; the idle then runs
        // work posted while the first page is shown.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
