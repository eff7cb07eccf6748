/*
 * Checks push topic subscriptions and notification handling through the main activity and the stub
 * PushService. Topic names combine the app id with a setting: app 1 with articleOnly and videoOnly
 * stored gives app_1_article and app_1_video. Changing toggles on settings page 8 and returning to
 * page 1 must replace that set. A notification is modelled as a launch intent with a showPost
 * extra, which must open that post's screen.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.stub.push.PushService;
import io.elvizo.stub.server.ApiServer;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private ApiServer server;

    @After
    public void stopServer() throws Exception {
        // Both tests assign the server first, so it is always stopped here.
        TestPlatform.stop(server);
    }

    @Test
    public void theStartAndTheSettingsPageSubscribeToTheTopicsOfTheSettings() throws Exception {
        server = TestPlatform.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1,\"tutorialDone\":true},"
                + "\"userSettings\":{\"articleOnly\":true,\"videoOnly\":true}}");
        MainActivity_ main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
        assertEquals(new HashSet<>(Arrays.asList("app_1_article", "app_1_video")), PushService.topics());

        main.openPage(AppState.config.pageForId(8));
        // Running the main looper completes the page switch before its toggles are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking video_only and only_important must drop the video topic and add the important
        // one, leaving article.
        main.findViewById(R.id.video_only).performClick();
        main.findViewById(R.id.only_important).performClick();
        main.openPage(AppState.config.pageForId(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(Arrays.asList("app_1_important", "app_1_article")), PushService.topics());
    }

    @Test
    public void aNotificationOpensItsPost() throws Exception {
        server = TestPlatform.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1,\"tutorialDone\":true}}");
        Intent notification = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("showPost", "103");
        final MainActivity_ main = TestPlatform.startMain(app, notification);
        // The post screen opens asynchronously, so its fragment is waited for before its model id
        // is read.
        TestPlatform.waitFor(() -> main.getFragmentManager().findFragmentByTag("POST") != null);
        assertEquals("103", ((PostFragment) main.getFragmentManager().findFragmentByTag("POST")).model.id);
    }
}
