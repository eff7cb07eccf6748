package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.fragments.PostListFilterFragment;
import io.elvizo.stub.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {

    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theAppStartsOnItsFirstPage() throws Exception {
        server = TestPlatform.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1,\"tutorialDone\":true}}");
        MainActivity_ main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
        assertEquals("News", main.currentPage.title);
        assertNotNull(main.getFragmentManager().findFragmentByTag("PAGE"));
        assertEquals(PostListFilterFragment.class, main.getFragmentManager().findFragmentByTag("PAGE").getClass());
    }
}
