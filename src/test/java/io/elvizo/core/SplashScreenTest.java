/*
 * Tests the splash screen's start-up routing. With no stored config it fetches one from the stub
 * server, stores it and opens the main screen. With a stored config it opens the main screen at
 * once and refreshes the config and Disqus token afterwards. A failed fetch or an error envelope
 * leaves it on an error state that retries when tapped. The EXIT extra, admin mode (app id -1),
 * and forwarded links and showPost extras are covered too; nextStarted returns null when nothing
 * was started.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.admin.AppListActivity;
import io.elvizo.core.activities.admin.LoginActivity;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.helpers.AppState;
import io.elvizo.stub.server.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Robolectric's application for the test; launch, nextStarted and the stored state all go
     * through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            TestPlatform.stop(server);
        }
    }

    /**
     * setClass points the given intent at SplashScreen, so tests can pass a plain action intent
     * carrying data or extras.
     */
    private SplashScreen launch(Intent intent) {
        return Robolectric.buildActivity(SplashScreen.class, intent.setClass(app, SplashScreen.class)).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Stores app 1's config the way a first launch does. */
    private void storeConfig() throws Exception {
        TestPlatform.storeConfig(app, 1);
        // Renaming the stored config to "Stored" lets a test tell a refreshed config apart from
        // the stored one.
        AppState.config.name = "Stored";
        AppState.save();
    }

    private static boolean errorShown(SplashScreen splash) {
        // The placeholder is also visible while loading, so the error state counts as shown only
        // when its retry view is visible.
        return splash.placeholderView.findViewById(R.id.empty_state_retry).getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstLaunchFetchesAndStoresTheConfigThenOpensTheMainScreen() throws Exception {
        server = TestPlatform.startServer();
        final SplashScreen splash = launch(new Intent(Intent.ACTION_MAIN));
        assertEquals(View.VISIBLE, splash.placeholderView.getVisibility());

        TestPlatform.waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity_.class.getName(), nextStarted().getComponent().getClassName());
        // The name is checked in memory, then again after clearing AppState.config and loading,
        // which proves it was saved.
        assertEquals("Kitchen & Trail", AppState.config.name);
        AppState.config = null;
        AppState.load();
        assertEquals("Kitchen & Trail", AppState.config.name);
    }

    @Test
    public void storedConfigOpensTheMainScreenAtOnceAndRefreshesInTheBackground() throws Exception {
        server = TestPlatform.startServer();
        storeConfig();
        // A token is requested from the stub server and stored with expiresAt 1, a moment long
        // past. The background refresh must replace it with a new token whose expiry lies in the
        // future.
        final String oldToken = ApiClient.communication.service.requestDisqusToken(1, "abc").execute().body().payload.accessToken;
        AppState.userSettings.disqus.token = oldToken;
        AppState.userSettings.disqus.expiresAt = 1;
        AppState.save();

        SplashScreen splash = launch(new Intent(Intent.ACTION_MAIN));
        // Finishing right after setup, before any wait, shows the stored config is used without
        // waiting for the network.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity_.class.getName(), nextStarted().getComponent().getClassName());

        TestPlatform.waitFor(() -> "Kitchen & Trail".equals(AppState.config.name)
                && !oldToken.equals(AppState.userSettings.disqus.token));
        assertTrue(AppState.userSettings.disqus.expiresAt > System.currentTimeMillis());
    }

    @Test
    public void failedFetchShowsTheErrorStateAndATapRetries() throws Exception {
        // No server is running, so the fetch fails and the splash screen must stay open.
        final SplashScreen splash = launch(new Intent(Intent.ACTION_MAIN));
        TestPlatform.waitFor(() -> errorShown(splash));
        assertFalse(splash.isFinishing());

        server = TestPlatform.startServer();
        splash.placeholderView.performClick();
        TestPlatform.waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void errorEnvelopeShowsTheErrorState() throws Exception {
        server = TestPlatform.startServer();
        // App id 999 must lead to the error state with no config kept and no activity started.
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":999}}");
        final SplashScreen splash = launch(new Intent(Intent.ACTION_MAIN));
        TestPlatform.waitFor(() -> errorShown(splash));
        assertNull(AppState.config);
        assertNull(nextStarted());
    }

    @Test
    public void exitExtraFinishesAndOpensNothing() {
        SplashScreen splash = launch(new Intent(Intent.ACTION_MAIN).putExtra("EXIT", true));
        // One second of looper time lets any delayed start run, so a null result means none was
        // scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void adminModeOpensLoginOrTheStoredSessionsAppList() {
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":-1}}");
        launch(new Intent(Intent.ACTION_MAIN));
        // Nothing has started at 400 ms and the login screen has started by 600 ms, so the start
        // is delayed by more than 400 and at most 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // session_logged_in in the app_state preferences marks a stored session, which sends the
        // next launch to the app list.
        app.getSharedPreferences("app_state", Context.MODE_PRIVATE).edit().putBoolean("session_logged_in", true).commit();
        launch(new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(AppListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void linkAndShowPostAreHandedOnToTheMainScreen() throws Exception {
        server = TestPlatform.startServer();
        storeConfig();
        // A VIEW intent's data must reach the main screen unchanged. A showPost extra is passed on
        // while the started intent is not a VIEW intent.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("blogapp://page/2")));
        assertEquals(Uri.parse("blogapp://page/2"), nextStarted().getData());

        launch(new Intent(Intent.ACTION_MAIN).putExtra("showPost", "101"));
        Intent main = nextStarted();
        assertEquals("101", main.getStringExtra("showPost"));
        assertNotEquals(Intent.ACTION_VIEW, main.getAction());
    }
}
