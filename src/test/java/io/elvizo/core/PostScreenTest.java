/*
 * Drives the post screen through a Robolectric main activity backed by a local stub API server.
 * Each test stores an app state, starts the main screen and taps a row of the News list, then
 * inspects or drives the PostFragment found under the "POST" tag. The helpers share the server and
 * main fields, so start must run before tapPost. tapPost returns only once the fragment shows
 * either loaded HTML or its error state. Views are located by a depth-first search over the
 * fragment's view tree rather than by ids, and call talks to the stub server directly to seed or
 * check comments.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.EndlessScrollRecyclerView;
import io.elvizo.core.views.themes.bluelion.BlueLionImageLayout;
import io.elvizo.core.views.themes.bluelion.BlueLionShareModule;
import io.elvizo.core.views.themes.generic.CommentItemView;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.detail.CommentActionView;
import io.elvizo.core.views.themes.generic.detail.RelatedPostsView;
import io.elvizo.stub.server.ApiServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The post screen of app 1 (BlueLion), opened from the app's start by tapping a post in "News".
 */
@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {

    /**
     * Stub API server. It is null when stopped, so start knows to start a new one and the teardown
     * does not stop it twice.
     */
    private ApiServer server;
    /**
     * Main activity of the current test, set by start and read by every helper that looks up the
     * post fragment.
     */
    private MainActivity_ main;

    @After
    public void stopServer() throws Exception {
        // Tests that stop the server part-way through also set the field to null, and this check
        // relies on that.
        if (server != null) {
            TestPlatform.stop(server);
        }
    }

    /**
     * Starts the server only when none is running, stores app 1's state with the tutorial marked
     * done, and launches the main screen. userSettings is spliced raw into the JSON object, so it
     * must be empty or begin with a comma: passing ",\"userSettings\":{...}" yields
     * {"identity":{...},"userSettings":{...}}.
     */
    private void start(String userSettings) throws Exception {
        // Some tests start the server earlier to post comments or get a token, and reusing that
        // server keeps their data.
        if (server == null) {
            server = TestPlatform.startServer();
        }
        Application app = RuntimeEnvironment.getApplication();
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":1,\"tutorialDone\":true}" + userSettings + "}");
        main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Returns null while no post screen is open, which the waits in tapPost and the swipe test
     * rely on.
     */
    private PostFragment post() {
        return (PostFragment) main.getFragmentManager().findFragmentByTag("POST");
    }

    /** Taps the n-th post row of the News list (below its slider); returns the post screen once loaded. */
    private PostFragment tapPost(final int n) throws Exception {
        // The wait also requires that no post screen is open, so after goBack or a closing swipe
        // it does not tap a list that is still covered. A row counts only once the child at n + 1
        // is a PostItemView.
        TestPlatform.waitFor(() -> post() == null && main.findViewById(R.id.post_list) != null
                && ((ViewGroup) main.findViewById(R.id.post_list)).getChildAt(n + 1) instanceof PostItemView);
        ((ViewGroup) main.findViewById(R.id.post_list)).getChildAt(n + 1).performClick();
        // Passing null accepts whichever post opened.
        return waitForPost(null);
    }

    /**
     * Waits until the fragment has a view, matches id when one is given, and has either HTML
     * content or a visible error state. For example, waitForPost("104") keeps waiting while post
     * 103 is still on screen.
     */
    private PostFragment waitForPost(final String id) throws Exception {
        TestPlatform.waitFor(() -> post() != null && post().getView() != null && (id == null || id.equals(post().model.id))
                && (post().htmlContent != null || errorState(post()).getVisibility() == View.VISIBLE));
        return post();
    }

    /** The WebView never reports a loaded page here; this does what the platform would. */
    private static WebView pageFinished(PostFragment post) {
        // Uses the first WebView found and passes the post's share URL, which is the base URL the
        // content was loaded with. The comment, related-post, share and ad tests call this before
        // using those parts.
        WebView web = (WebView) find(post.getView(), v -> v instanceof WebView);
        shadowOf(web).getWebViewClient().onPageFinished(web, post.model.shareUrl);
        return web;
    }

    /**
     * Looks only at the latest toast, so a toast with the same text shown earlier still counts
     * until a newer toast replaces it.
     */
    private boolean toasted(int text) {
        return main.getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The post screen's error and retry view: the first EmptyStateView found depth-first.
     */
    private static EmptyStateView errorState(PostFragment post) {
        return (EmptyStateView) find(post.getView(), v -> v instanceof EmptyStateView);
    }

    /**
     * Pre-order depth-first search: a view is tested before its children, and children are visited
     * in index order. The first match is therefore the outermost and earliest one, and null means
     * nothing matched. For example, a predicate on v.getParent() == pager returns a whole page of
     * the pager, not a text view inside it.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches a TextView whose entire text equals the string; partial text never matches.
     */
    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /**
     * Sends a down, a move at the midpoint and an up, all at y = 300 and spread over 100 ms.
     * Moving from 100 to 400 is a rightward swipe, which closes the first post or goes back to the
     * previous one. Moving from 400 to 100 is leftward and goes to the next post.
     */
    private static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    private static String call(String method, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TestPlatform.PORT + path).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void tappingAPostShowsHeaderAndContentAndASecondOpenNeedsNoCall() throws Exception {
        // After checking the header and the HTML loaded with the share URL as base, the test stops
        // the server and opens the same post again. The content must still appear with no error,
        // so it cannot have come from a new request.
        start("");
        PostFragment post = tapPost(0);
        assertEquals("101", post.postId);
        assertNotNull(find(post.getView(), text("Sourdough at home")));
        WebView web = (WebView) find(post.getView(), v -> v instanceof WebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h2>Sourdough at home</h2>"));
        assertEquals(post.model.shareUrl, shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);

        // goBack closes the post so that tapPost's wait for no open post can pass.
        main.goBack();
        TestPlatform.stop(server);
        server = null;
        post = tapPost(0);
        assertTrue(post.htmlContent.startsWith("<h2>Sourdough at home</h2>"));
        assertEquals(View.GONE, errorState(post).getVisibility());
    }

    @Test
    public void aFailedContentLoadShowsTheErrorStateAndRetryLoadsIt() throws Exception {
        start("");
        // The server is stopped only after settle, so the News list is there to tap while the
        // post's content request has no server to reach.
        TestPlatform.settle();
        TestPlatform.stop(server);
        server = null;
        PostFragment post = tapPost(0);
        assertNull(post.htmlContent);
        assertNotNull(find(errorState(post), text(main.getString(R.string.empty_state_error))));

        // With the server back, tapping the error view must retry the content load and hide the
        // error state.
        server = TestPlatform.startServer();
        errorState(post).performClick();
        TestPlatform.waitFor(() -> post().htmlContent != null);
        assertEquals(View.GONE, errorState(post).getVisibility());
    }

    @Test
    public void theShareBarSharesThePostUrlThroughTheChooser() throws Exception {
        // The share tap must start a chooser that wraps an ACTION_SEND intent whose text is the
        // post's share URL.
        start("");
        PostFragment post = tapPost(0);
        pageFinished(post);
        find(post.getView(), v -> v instanceof BlueLionShareModule).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(post.model.shareUrl, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void relatedPostsLoadAndATapOpensOne() throws Exception {
        start("");
        PostFragment post = tapPost(0);
        pageFinished(post);
        // Related posts are searched inside the ViewPager of the RelatedPostsView. The second News
        // post's title must not be among them, and tapping the page holding the other title must
        // open post 104.
        final ViewPager pager = (ViewPager) find(find(post.getView(), v -> v instanceof RelatedPostsView), v -> v instanceof ViewPager);
        TestPlatform.waitFor(() -> find(pager, text("Grilled vegetables")) != null);
        assertNull(find(pager, text("Three days in the hills")));
        // The predicate picks a direct child page of the pager, so the click goes to the page
        // rather than to its TextView.
        find(pager, v -> v.getParent() == pager && find(v, text("Grilled vegetables")) != null).performClick();
        assertEquals("104", waitForPost("104").postId);
    }

    @Test
    public void previousAndNextOpenTheNeighbourPostsAlsoBySwiping() throws Exception {
        // The first rightward swipe on the first post closes it. Then the neighbour link carrying
        // the second post's title opens 102, leftward swipes go on to 103 and 104, and a final
        // rightward swipe returns to 103.
        start("");
        PostFragment post = tapPost(0);
        swipe(post.getView(), 100, 400);
        TestPlatform.waitFor(() -> post() == null);

        post = tapPost(0);
        pageFinished(post);
        ((View) find(post.getView(), text("Three days in the hills")).getParent()).performClick();
        post = waitForPost("102");
        swipe(post.getView(), 400, 100);
        post = waitForPost("103");
        swipe(post.getView(), 400, 100);
        post = waitForPost("104");
        swipe(post.getView(), 100, 400);
        assertEquals("103", waitForPost("103").postId);
    }

    @Test
    public void commentsArePagedByTime() throws Exception {
        // The server starts before start so that three comments can be posted to post 101 first.
        // With them, the adapter must first hold 6 items, and scrolling to position 5 must bring
        // in a comment text not shown yet.
        server = TestPlatform.startServer();
        for (String text : new String[]{"one", "two", "three"}) {
            // The "@" of the e-mail is sent as %40 because the body is form-encoded.
            call("POST", "/apps/1/posts/101/comments", "name=Kim&email=kim%40example.org&text=" + text);
        }
        start("");
        PostFragment post = tapPost(0);
        pageFinished(post);
        final RecyclerView comments = (RecyclerView) find(post.getView(), v -> v instanceof EndlessScrollRecyclerView);
        TestPlatform.waitFor(() -> comments.getAdapter().getItemCount() == 6);
        comments.scrollToPosition(5);
        TestPlatform.waitFor(() -> find(comments, text("Thanks, very useful.")) != null);
    }

    @Test
    public void aCommentIsWrittenAsAReplyWithNameAndEmail() throws Exception {
        // Tapping an existing comment turns the form into a reply to that comment's author.
        // Because no user settings are stored, focusing the comment field shows the name and
        // e-mail fields. After sending, the field is cleared, the e-mail is kept in
        // AppState.userSettings, and the stub server lists the new comment.
        start("");
        PostFragment post = tapPost(0);
        pageFinished(post);
        TestPlatform.waitFor(() -> find(post().getView(), text("Lea")) != null);
        find(post.getView(), v -> v instanceof CommentItemView && find(v, text("Lea")) != null).performClick();
        View form = find(post.getView(), v -> v instanceof CommentActionView);
        assertEquals(main.getString(R.string.answer_to, "Lea"), ((TextView) form.findViewById(R.id.answer_to)).getText().toString());

        TextView comment = form.findViewById(R.id.comment);
        assertTrue(comment.requestFocus());
        assertEquals(View.VISIBLE, form.findViewById(R.id.userdata).getVisibility());
        ((TextView) form.findViewById(R.id.username)).setText("Kim");
        ((TextView) form.findViewById(R.id.email)).setText("kim@example.org");
        comment.setText("Lovely bread.");
        form.findViewById(R.id.send_button).performClick();
        TestPlatform.waitFor(() -> toasted(R.string.comment_success));
        assertEquals("", comment.getText().toString());
        assertEquals("kim@example.org", AppState.userSettings.email);
        assertTrue(call("GET", "/apps/1/posts/101/comments", null).contains("\"name\":\"Kim\",\"content\":\"Lovely bread.\""));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        // With a name and e-mail already stored, sending without text must show the failure toast
        // and leave the server's total at 3.
        start(",\"userSettings\":{\"username\":\"Kim\",\"email\":\"kim@example.org\"}");
        PostFragment post = tapPost(0);
        pageFinished(post);
        View form = find(post.getView(), v -> v instanceof CommentActionView);
        form.findViewById(R.id.send_button).performClick();
        TestPlatform.waitFor(() -> toasted(R.string.comment_fail));
        assertTrue(call("GET", "/apps/1/posts/101/comments", null).contains("\"total\":3"));
    }

    @Test
    public void withADisqusTokenTheCommentGoesAsTheDisqusUser() throws Exception {
        server = TestPlatform.startServer();
        // A token is obtained from the stub server first. The regex pulls the hex access_token out
        // of the JSON reply; a reply without one would leave the whole string unchanged.
        String grant = call("POST", "/apps/1/disqus/token", "code=abcdef123");
        String token = grant.replaceAll(".*\"access_token\":\"([0-9a-f]+)\".*", "$1");
        // The token is stored with an expiry 3600000 ms (one hour) ahead. With it, the name and
        // e-mail fields stay hidden, and the server records the comment under a Disqus user name.
        start(",\"userSettings\":{\"username\":\"\",\"email\":\"\",\"disqus\":{\"token\":\"" + token + "\",\"expiresAt\":"
                + (System.currentTimeMillis() + 3600000) + "}}");
        PostFragment post = tapPost(0);
        pageFinished(post);
        View form = find(post.getView(), v -> v instanceof CommentActionView);
        TextView comment = form.findViewById(R.id.comment);
        comment.requestFocus();
        assertEquals(View.GONE, form.findViewById(R.id.userdata).getVisibility());
        comment.setText("Sent through Disqus.");
        form.findViewById(R.id.send_button).performClick();
        TestPlatform.waitFor(() -> toasted(R.string.comment_success));
        assertTrue(call("GET", "/apps/1/posts/101/comments", null).contains("\"name\":\"Disqus user abcdef\",\"content\":\"Sent through Disqus.\""));
    }

    @Test
    public void linksInThePostAreRouted() throws Exception {
        // Covers the WebView client's routing. An image URL returns true and opens a dialog
        // holding an image layout. An outside URL starts ACTION_VIEW. A blog link on the local
        // host opens post 105. App page URLs and the custom scheme switch the main page, to page 8
        // for settings and page 3 for page/3.
        start("");
        PostFragment post = tapPost(0);
        WebView web = pageFinished(post);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/img/bread.JPG"));
        View image = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof BlueLionImageLayout);
        assertEquals("http://127.0.0.1:8080/img/bread.JPG", ((BlueLionImageLayout) image).imageUrl);

        client.shouldOverrideUrlLoading(web, "https://www.example.org/elsewhere");
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.example.org/elsewhere", outside.getDataString());
        // checkActivities(true) makes startActivity fail when no activity resolves the intent,
        // which drives the second outside link into the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client.shouldOverrideUrlLoading(web, "https://www.example.org/elsewhere");
        assertTrue(toasted(R.string.link_open_error));

        client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8080/blog/1/packing-light/");
        waitForPost("105");

        client.shouldOverrideUrlLoading(web, "https://1.app.elvizo.io/page/settings");
        assertEquals(8, (int) main.currentPage.id);
        client.shouldOverrideUrlLoading(web, "elvizo://page/3");
        assertEquals(3, (int) main.currentPage.id);
    }

    @Test
    public void adBannersShowWhenConfiguredAndOnlineOnly() throws Exception {
        // With no active network, no AdView is built. Online, the header ad's container starts
        // GONE and becomes VISIBLE only after pageFinished, and the footer is whichever other
        // AdView is found.
        start("");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored for the second half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PostFragment post = tapPost(0);
        assertNull(find(post.getView(), v -> v instanceof AdView));

        main.goBack();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        post = tapPost(0);
        View header = find(post.getView(), v -> v instanceof AdView);
        assertEquals(View.GONE, ((View) header.getParent()).getVisibility());
        pageFinished(post);
        assertEquals(View.VISIBLE, ((View) header.getParent()).getVisibility());
        View footer = find(post.getView(), v -> v instanceof AdView && v != header);
        assertEquals(View.VISIBLE, ((View) footer.getParent()).getVisibility());
    }
}
