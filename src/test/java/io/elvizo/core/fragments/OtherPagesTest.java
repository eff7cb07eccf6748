package io.elvizo.core.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.TestPlatform;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.bluelion.BlueLionPostLoadingIndicator;
import io.elvizo.stub.push.PushService;
import io.elvizo.stub.server.ApiServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The search, settings, share app, twitter and web pages of app 1 (BlueLion), each opened from the
 * menu after a start from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherPagesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private MainActivity_ main;

    @After
    public void stopServer() throws Exception {
        TestPlatform.stop(server);
    }

    private void start() throws Exception {
        if (server == null) {
            server = TestPlatform.startServer();
        }
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1,\"tutorialDone\":true}}");
        main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
    }

    /** Opens the page as the menu does. */
    private <T> T show(String title) {
        main.openPage(AppState.config.pageForName(title));
        idle();
        return (T) main.getFragmentManager().findFragmentByTag("PAGE");
    }

    private <T> T open(String title) throws Exception {
        start();
        return show(title);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void search(String query) {
        EditText box = main.toolbar.findViewById(R.id.search_text);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The platform's input method: it shows the keyboard for the window that asks. */
    @Implements(InputMethodManager.class)
    public static class Keyboard extends ShadowInputMethodManager {
        static IBinder window;

        @Implementation
        protected void toggleSoftInputFromWindow(IBinder windowToken, int showFlags, int hideFlags) {
            window = windowToken;
            toggleSoftInput(showFlags, hideFlags);
        }
    }

    @Test
    @Config(shadows = Keyboard.class)
    public void searchShowsMatchingPostsPageByPageAndOpensOne() throws Exception {
        SearchScreenFragment page = open("search");
        assertTrue(shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        assertEquals(main.toolbar.getApplicationWindowToken(), Keyboard.window);

        search("the");
        TestPlatform.waitFor(() -> page.adapter.posts.size() == 7);
        page.postListView.scrollToPosition(6);
        TestPlatform.waitFor(() -> page.adapter.empty);
        page.postListView.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        assertEquals("107", ((PostFragment) main.getFragmentManager().findFragmentByTag("POST")).model.id);
    }

    @Test
    public void searchWithoutMatchOrServerShowsItsEmptyState() throws Exception {
        SearchScreenFragment page = open("search");
        View empty = page.getView().findViewById(R.id.empty_state_text);
        search("zucchini bread");
        TestPlatform.waitFor(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.empty_state_no_results), ((TextView) empty).getText().toString());
        assertEquals(0, page.adapter.posts.size());

        TestPlatform.stop(server);
        search("the");
        TestPlatform.waitFor(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
    }

    @Test
    public void settingsAreKeptAndAppliedOnLeaving() throws Exception {
        SettingsScreenFragment page = open("settings");
        View root = page.getView();
        root.findViewById(R.id.only_important).performClick();
        root.findViewById(R.id.article_only).performClick();
        root.findViewById(R.id.video_only).performClick();
        ((EditText) root.findViewById(R.id.username)).setText("Ann");
        ((EditText) root.findViewById(R.id.email)).setText("ann@example.org");

        show("news");
        AppState.userSettings = null;
        AppState.load();
        assertTrue(AppState.userSettings.onlyImportant && AppState.userSettings.articleOnly && AppState.userSettings.videoOnly);
        assertEquals("Ann", AppState.userSettings.username);
        assertEquals("ann@example.org", AppState.userSettings.email);
        assertTrue(PushService.topics().containsAll(Arrays.asList("app_1_important", "app_1_article", "app_1_video")));
        assertFalse(PushService.topics().contains("app_1"));
    }

    @Test
    public void disqusLoginExchangesTheRedirectCodeAndLogoutClearsTheToken() throws Exception {
        SettingsScreenFragment page = open("settings");
        View root = page.getView();
        root.findViewById(R.id.disqus).performClick();
        WebView web = find(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("client_id=local-disqus-key"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://publisher.example/?code=abc123"));
        TestPlatform.waitFor(ApiSession::isDisqusLoggedIn);
        assertEquals(app.getString(R.string.logout_disqus), text(root, R.id.disqus));
        assertEquals(View.GONE, root.findViewById(R.id.username).getVisibility());

        root.findViewById(R.id.disqus).performClick();
        assertFalse(ApiSession.isDisqusLoggedIn());
        assertEquals(app.getString(R.string.login_disqus), text(root, R.id.disqus));
        assertEquals(View.VISIBLE, root.findViewById(R.id.email_warning).getVisibility());

        TestPlatform.stop(server);
        root.findViewById(R.id.disqus).performClick();
        web = find(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://publisher.example/?code=abc123");
        TestPlatform.waitFor(() -> app.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ApiSession.isDisqusLoggedIn());
    }

    @Test
    public void settingsRowsFollowTheConfigAndTheSocialLogoutRestarts() throws Exception {
        start();
        AppState.config.settings.pagesSettingsTopicselectionDisable = true;
        AppState.config.settings.postsCommentsDisable = true;
        AppState.identity.appId = 1015;
        ApiClient.preferences.edit().putString("gpat_facebookData", "{}").putBoolean("gpat_showedScreen", true).commit();
        AppState.config.wpBlog.disqusUrl = "";
        View root = this.<SettingsScreenFragment>show("settings").getView();
        assertEquals(View.INVISIBLE, root.findViewById(R.id.topicsContainer).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.disqus).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.commentContainer).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.socialContainer).getVisibility());

        FacebookSdk.setApplicationId("1015");
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(app);
        root.findViewById(R.id.logoutSocial).performClick();
        assertFalse(ApiClient.preferences.contains("gpat_facebookData"));
        assertFalse(ApiClient.preferences.contains("gpat_showedScreen"));
        assertEquals(SplashScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareAppShowsThePageAndSharesTheAppLink() throws Exception {
        ShareAppScreenFragment page = open("share");
        View root = page.getView();
        assertEquals("Like this app?", text(root, R.id.title));
        assertEquals("Tell your friends about Kitchen & Trail.", text(root, R.id.subTitle));
        TestPlatform.waitFor(() -> ((ImageView) root.findViewById(R.id.headerImage)).getDrawable() != null);

        root.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppState.config.shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void twitterShowsTheHeaderAndTweetsPageByPage() throws Exception {
        TwitterScreenFragment page = open("twitter");
        TestPlatform.waitFor(() -> page.postAdapter.tweets.size() == 7);
        View header = page.headerView;
        assertEquals("Kitchen & Trail", text(header, R.id.name));
        assertEquals("@kitchentrail", text(header, R.id.twitterName));

        header.findViewById(R.id.follow).performClick();
        Intent follow = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://twitter.com/intent/follow?screen_name=kitchentrail", follow.getDataString());
    }

    @Test
    public void twitterShowsItsEmptyStateWithoutTweetsOrServer() throws Exception {
        JsonObject data = TestPlatform.sampleData();
        data.getAsJsonArray("apps").get(0).getAsJsonObject().remove("tweets");
        server = TestPlatform.startServer(data);
        TwitterScreenFragment page = open("twitter");
        View empty = page.loadingView;
        TestPlatform.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.empty_state_twitter), text(empty, R.id.empty_state_text));

        TestPlatform.stop(server);
        View failed = this.<TwitterScreenFragment>show("twitter").loadingView;
        TestPlatform.waitFor(() -> failed.getVisibility() == View.VISIBLE);
    }

    @Test
    public void webPageLoadsItsUrlAndRoutesLinks() throws Exception {
        open("about");
        WebView web = (WebView) main.getFragmentManager().findFragmentByTag("PAGE").getView();
        View progress = find(main.getWindow().getDecorView(), BlueLionPostLoadingIndicator.class);
        String base = "http://127.0.0.1:" + TestPlatform.PORT;
        assertEquals(base + "/web/1/about", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, base + "/web/1/about");
        assertEquals(View.GONE, progress.getVisibility());

        assertTrue(client.shouldOverrideUrlLoading(web, base + "/img/photo.jpg"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/elsewhere"));
        assertEquals(View.VISIBLE, progress.getVisibility());

        shadowOf(web).pushEntryToHistory(base + "/web/1/about");
        assertTrue(client.shouldOverrideUrlLoading(web, base + "/blog/1/no-such-post/"));
        TestPlatform.waitFor(() -> (base + "/blog/1/no-such-post/?no_post").equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).pushEntryToHistory(base + "/blog/1/no-such-post/?no_post");
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());

        assertTrue(client.shouldOverrideUrlLoading(web, base + "/blog/1/packing-light/"));
        TestPlatform.waitFor(() -> main.getFragmentManager().findFragmentByTag("POST") != null);
        assertEquals("105", ((PostFragment) main.getFragmentManager().findFragmentByTag("POST")).model.id);
        main.goBack();
        idle();

        // Page links open the page their id names, whatever follows it.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://1.app.platform.example/page/3/?ref=about"));
        idle();
        assertEquals("Read later", main.currentPage.title);
        assertTrue(client.shouldOverrideUrlLoading(web, "mobileapp://page/7/"));
        idle();
        assertEquals("Share", main.currentPage.title);
    }
}
