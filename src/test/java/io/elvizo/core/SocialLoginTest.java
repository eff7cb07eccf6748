/*
 * Checks the social-login gating of app 1015. A splash launch must start SocialLoginActivity until
 * that screen is skipped; skipping records gpat_showedScreen in ApiClient.preferences and hands on
 * to the main screen. The social logout on page 152 removes that key, so the next splash launch
 * shows the social screen again. Each step takes the next started activity from the application
 * shadow, so the launches must happen in this order.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.extension.gpat.SocialLoginActivity;
import io.elvizo.core.helpers.AppState;
import io.elvizo.stub.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private ApiServer server;

    @After
    public void stopServer() throws Exception {
        TestPlatform.stop(server);
    }

    @Test
    public void theSocialScreenShowsUntilSkippedAndAgainAfterTheSocialLogout() throws Exception {
        server = TestPlatform.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1015,\"tutorialDone\":true}}");
        Robolectric.buildActivity(SplashScreen.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent social = shadowOf(app).getNextStartedActivity();
        assertEquals(SocialLoginActivity.class.getName(), social.getComponent().getClassName());

        SocialLoginActivity screen = Robolectric.buildActivity(SocialLoginActivity.class, social).setup().get();
        screen.findViewById(R.id.skipButton).performClick();
        // Runs queued main-thread work so the skip's preference write and finish are done before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApiClient.preferences.getBoolean("gpat_showedScreen", false));
        assertTrue(screen.isFinishing());

        // The intent started by the skip is reused to launch the main screen, whose first page
        // must be "Club news".
        MainActivity_ main = TestPlatform.startMain(app, shadowOf(app).getNextStartedActivity());
        assertEquals("Club news", main.currentPage.title);

        main.openPage(AppState.config.pageForId(152));
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.logoutSocial).performClick();
        // Lets the logout finish before checking that the key is gone and feeding the started
        // intent back into the splash screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ApiClient.preferences.contains("gpat_showedScreen"));
        Robolectric.buildActivity(SplashScreen.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(SocialLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
