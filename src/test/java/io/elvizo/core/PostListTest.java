/*
 * Checks app 1's post lists from a real start: cached posts are replaced by server pages, paging
 * continues to the end, the slider header responds to touch, and pages link on through categories
 * and read later. Each test starts the stub server itself, sometimes with changed sample data or
 * stopped on purpose, and stores the config before start. The helpers read the fragment shown in
 * main_content and its post_list rows, while titles and row find rows by their title text. Waits
 * go through TestPlatform.waitFor because loading finishes off the main thread.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.fragments.FilterScreenFragment;
import io.elvizo.core.fragments.PostListScreenFragment;
import io.elvizo.core.fragments.post.PostScreenFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The post lists of app 1 (BlueLion) from the app's start: the News page, its paging and slider,
 * the Topics categories and the Read later page.
 */
@RunWith(RobolectricTestRunner.class)
public class PostListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;
    private MainActivity_ main;

    /**
     * The server may already be stopped and set to null by a test, so it is stopped only when
     * still set.
     */
    @After
    public void stopServer() throws Exception {
        if (server != null) {
            TestPlatform.stop(server);
        }
    }

    private void start() throws Exception {
        main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Every page with a matching title is opened; idling then commits the fragment.
     */
    private void open(String title) {
        for (AppInfo.Page page : AppState.config.pages) {
            if (page.title.equals(title)) {
                main.openPage(page);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.main_content);
    }

    private RecyclerView list() {
        return (RecyclerView) shown().getView().findViewById(R.id.post_list);
    }

    /** The titles of the post or category rows on screen, header aside. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            // Header rows have their own title view, so skipping them keeps slider titles out of
            // the list.
            if (!(row instanceof HeaderView)) {
                titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Only rows laid out on screen are searched. When no row matches, the error lists the titles
     * that are shown.
     */
    private PostItemView row(String title) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (!(row instanceof HeaderView) && ((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                return (PostItemView) row;
            }
        }
        throw new AssertionError("no row " + title + " in " + titles());
    }

    private TextView emptyState() {
        return (TextView) shown().getView().findViewById(R.id.empty_state_text);
    }

    private boolean retryShown() {
        return shown().getView().findViewById(R.id.empty_state_retry).isShown();
    }

    /** The paging spinner (list_loading) that the list puts beside itself. */
    private boolean spinnerShown() {
        ViewGroup root = (ViewGroup) shown().getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            // The first ProgressBar child is taken as the paging spinner.
            if (root.getChildAt(i) instanceof ProgressBar) {
                return root.getChildAt(i).isShown();
            }
        }
        return false;
    }

    private TextView toolbarText(int id) {
        return (TextView) main.toolbar.findViewById(id);
    }

    private static void touch(View view, int action, float y) {
        // Down time and event time are equal; x stays at 100 and no meta state is set.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void newsShowsTheCachedPostsAtOnceThenPageOneFromTheServer() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        Post cached = new Post();
        cached.id = "900";
        cached.title = "Cached post";
        cached.time = 1L;
        cached.contentType = 0;
        // The cached post is saved into feed state 1 before start, so the list can show it before
        // any network answer.
        AppState.getFeedState(1).items.add(cached);
        AppState.save();
        // The server answers one request at a time under its own lock: holding it keeps page 1 back.
        synchronized (server) {
            start();
            // While the lock is held the server cannot answer, so the cached post and the spinner
            // must be shown.
            assertEquals(Arrays.asList("Cached post"), titles());
            assertTrue(spinnerShown());
        }
        // Once the lock is released, page 1 from the server replaces the cached post.
        TestPlatform.waitFor(() -> titles().contains("Sourdough at home"));
        assertEquals(Arrays.asList("Sourdough at home", "Three days in the hills", "Tomatoes on a balcony"), titles().subList(0, 3));
        assertFalse(titles().contains("Cached post"));
        assertFalse(spinnerShown());
    }

    @Test
    public void aPageWithoutPostsShowsThePostListEmptyState() throws Exception {
        JsonObject data = TestPlatform.sampleData();
        // The first app's posts are replaced by an empty array.
        data.getAsJsonArray("apps").get(0).getAsJsonObject().add("posts", new JsonArray());
        server = TestPlatform.startServer(data);
        TestPlatform.storeConfig(app, 1);
        start();
        TestPlatform.waitFor(() -> emptyState().isShown());
        assertEquals(app.getString(R.string.empty_state_post_list), emptyState().getText().toString());
        assertFalse(retryShown());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadShowsTheErrorStateWhoseTapReloads() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        // The server is stopped before start, so the first load fails and the error state appears.
        TestPlatform.stop(server);
        start();
        TestPlatform.waitFor(() -> retryShown());
        assertEquals(app.getString(R.string.empty_state_error), emptyState().getText().toString());
        assertTrue(titles().isEmpty());

        server = TestPlatform.startServer();
        ((View) emptyState().getParent()).performClick();
        TestPlatform.waitFor(() -> titles().contains("Sourdough at home"));
        assertFalse(emptyState().isShown());
    }

    @Test
    public void scrollingToTheEndAppendsTheOlderPostsUntilAnEmptyPage() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        start();
        TestPlatform.waitFor(() -> titles().contains("Sourdough at home"));
        // A large scroll reaches the end and asks for page 2; the count 1 + 8 is the header plus
        // eight posts.
        list().scrollBy(0, 100000);
        TestPlatform.waitFor(() -> list().getAdapter().getItemCount() == 1 + 8);
        list().scrollBy(0, 100000);
        assertEquals(Arrays.asList("Herbs for the kitchen", "Apple cake, the easy way", "Night train notes"),
                titles().subList(titles().size() - 3, titles().size()));
        // The third page is empty: once it has come, reaching the end asks for nothing more.
        TestPlatform.waitFor(() -> !spinnerShown());
        // Scrolling back and reaching the end again must not show the spinner or add items.
        list().scrollBy(0, -300);
        list().scrollBy(0, 100000);
        assertFalse(spinnerShown());
        assertEquals(1 + 8, list().getAdapter().getItemCount());
    }

    @Test
    public void theSliderHeaderShowsTheSliderPostsStretchesOnPullAndScrollingMovesTheToolbar() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        start();
        TestPlatform.waitFor(() -> titles().contains("Sourdough at home"));
        // Child 0 of the list is the slider header.
        HeaderView.SliderHeaderView header = (HeaderView.SliderHeaderView) list().getChildAt(0);
        assertEquals(3, header.vp.getAdapter().getCount());
        assertEquals("Sourdough at home", ((TextView) header.findViewById(R.id.title)).getText().toString());

        int height = header.getHeight();
        View menuButton = main.toolbar.findViewById(R.id.menu_button);
        // A pull from y 100 to y 400 in steps of 50 px stretches the header and fades the menu
        // button.
        touch(list(), MotionEvent.ACTION_DOWN, 100);
        for (int y = 150; y <= 400; y += 50) {
            touch(list(), MotionEvent.ACTION_MOVE, y);
        }
        assertTrue(header.getLayoutParams().height > height);
        assertTrue(menuButton.getAlpha() < 1);
        touch(list(), MotionEvent.ACTION_UP, 400);
        // After release the header returns to its measured height.
        TestPlatform.waitFor(() -> header.getLayoutParams().height == height);

        list().scrollBy(0, 80);
        // Scrolling by 80 px moves the toolbar's menu button up by the same 80 px.
        assertEquals(-80, menuButton.getTranslationY(), 0.5);

        // The slide timer stops while a post covers the list and runs again after back.
        header.setAutoSlide(true);
        row("Three days in the hills").performClick();
        TestPlatform.waitFor(() -> !header.isAttachedToWindow());
        // A cancelled Timer throws IllegalStateException on schedule, which proves the slide timer
        // was stopped while the post was shown.
        Timer stopped = ReflectionHelpers.getField(header, "timer");
        assertThrows(IllegalStateException.class, () -> stopped.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
        main.onBackPressed();
        TestPlatform.waitFor(header::isAttachedToWindow);
        // After back, the header runs a new timer instead of the stopped one.
        assertNotSame(stopped, ReflectionHelpers.getField(header, "timer"));
    }

    @Test
    public void aTapOpensThePostAndALongPressSavesItForLaterOrRemovesIt() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        start();
        TestPlatform.waitFor(() -> titles().contains("Three days in the hills"));
        // A long press saves post 102 for later and briefly lays an indicator over the row, which
        // is then removed.
        row("Three days in the hills").performLongClick();
        assertEquals("102", AppState.getReadLaterPosts().posts.get(0).id);
        ViewGroup overlay = (ViewGroup) row("Three days in the hills").findViewById(R.id.blend_view);
        assertTrue(overlay.getChildAt(0) instanceof ReadLaterIndicator);
        TestPlatform.waitFor(() -> overlay.getChildCount() == 0);
        // A second long press on a saved post removes it again.
        row("Three days in the hills").performLongClick();
        assertTrue(AppState.getReadLaterPosts().posts.isEmpty());

        row("Three days in the hills").performClick();
        TestPlatform.waitFor(() -> main.getFragmentManager().findFragmentByTag("POST") != null);
        assertEquals("102", ((PostScreenFragment) main.getFragmentManager().findFragmentByTag("POST")).model.id);
    }

    @Test
    public void theCategoriesPageOpensTheNextLevelThenALeafsPostsWithTitleAndCount() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        start();
        open("Topics");
        assertTrue(shown() instanceof FilterScreenFragment);
        assertEquals(Arrays.asList("Cooking", "Travel", "Gardening"), titles());
        row("Cooking").performClick();
        // Cooking opens its next level, Baking and Grilling, in the same screen.
        TestPlatform.waitFor(() -> titles().equals(Arrays.asList("Baking", "Grilling")));
        row("Baking").performClick();
        TestPlatform.waitFor(() -> shown() instanceof PostListScreenFragment && titles().size() == 2);
        assertEquals(Arrays.asList("Sourdough at home", "Apple cake, the easy way"), titles());
        // A leaf category opens its posts with the upper-cased name as title and the post count as
        // detail.
        assertEquals("BAKING", toolbarText(R.id.title).getText().toString());
        assertEquals("2 posts", toolbarText(R.id.detail).getText().toString());
    }

    @Test
    public void aLongPressOnACategoryRowSavesNothingForLater() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        // Post 102 is fetched straight from the API service and saved before start.
        AppState.getReadLaterPosts().posts.add(ApiClient.communication.service.getPostInfo(1, 102).execute().body().payload);
        AppState.save();
        start();
        open("Topics");
        // The long press on a category leaves the saved list at one post.
        row("Cooking").performLongClick();
        assertEquals(1, AppState.getReadLaterPosts().posts.size());
        open("Read later");
        assertEquals(Arrays.asList("Three days in the hills"), titles());
    }

    @Test
    public void aCategoryWithThePageIdOfASliderPageShowsNoSlider() throws Exception {
        // App 2's category "Phones" has id 21, as has its first page "Latest", which has a slider.
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 2);
        start();
        TestPlatform.waitFor(() -> list().getChildAt(0) instanceof HeaderView);
        open("Categories");
        // Tapping the first category opens its posts, which must not show the slider of the page
        // sharing its id.
        list().getChildAt(0).performClick();
        TestPlatform.waitFor(() -> shown() instanceof PostListScreenFragment && !spinnerShown());
        assertEquals(3, list().getAdapter().getItemCount());
        assertFalse(list().getChildAt(0) instanceof HeaderView);
    }

    @Test
    public void readLaterShowsTheSavedPostsWithoutNetworkAndALongPressRemovesOne() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        AppState.getReadLaterPosts().posts.addAll(
                ApiClient.communication.service.getPostList(1, 1).execute().body().payload.posts.subList(0, 2));
        AppState.save();
        // The server is stopped and set to null, so the read-later list must come from saved state
        // and the After method skips stopping it.
        TestPlatform.stop(server);
        server = null;
        start();
        open("Read later");
        assertEquals(Arrays.asList("Sourdough at home", "Three days in the hills"), titles());
        assertFalse(emptyState().isShown());
        // A long press on the read-later page removes the post from the list and from the saved
        // posts.
        row("Sourdough at home").performLongClick();
        TestPlatform.waitFor(() -> titles().size() == 1);
        assertEquals("Three days in the hills", titles().get(0));
        assertEquals("102", AppState.getReadLaterPosts().posts.get(0).id);
    }

    @Test
    public void readLaterWithNothingSavedShowsItsEmptyState() throws Exception {
        server = TestPlatform.startServer();
        TestPlatform.storeConfig(app, 1);
        start();
        open("Read later");
        // With nothing saved, the read-later page shows its own empty-state text.
        assertTrue(emptyState().isShown());
        assertEquals(app.getString(R.string.empty_state_read_later), emptyState().getText().toString());
    }
}
