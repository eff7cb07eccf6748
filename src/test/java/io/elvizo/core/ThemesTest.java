/*
 * Runs one walk-through of the app for each design id in designs(). App 2 of the sample data is
 * served with its design changed and launched from the launcher. The test checks the theme's view
 * classes, list scrolling, dimming of read posts, the read-later long press, opening a post from
 * the slider, and switching pages from the menu. The static helpers and the server field are
 * shared with ThemeRulesTest, which starts its designs through startDesign and stops the same
 * server. Pages live in the framework fragment manager, while slides and post headers live in the
 * support one.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.fragments.FilterFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.ReadLaterIndicator;
import io.elvizo.core.views.themes.generic.ContentFragment;
import io.elvizo.core.views.themes.generic.HeaderView;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each design from the app's start: app 2 of the sample data with its design id changed.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ThemesTest {

    /**
     * Title of the sample post with id 201, expected both in the first row and on the first slide.
     */
    static final String FIRST = "A week with a small phone";
    static ApiServer server;

    /** Per design: toolbar, menu, list row, slide, post header and read-later indicator classes. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "design {0}")
    public static Collection<Object[]> designs() {
        // Each entry holds the design id, six simple class names in one space-separated string,
        // the id of the menu's parent view, and whether read posts are dimmed. Designs 4 and 7
        // skip the dimming checks.
        return Arrays.asList(new Object[][] {
                {3, "CurvedToolbarView CurvedMenuView BloggerListPostView BloggerSliderFragment BloggerPostFragment FlatReadLaterIndicator", R.id.menu_container, true},
                {4, "RedEagleToolbarView RedEagleMenuView RedEagleListPostView SliderPostFragment HeaderPostFragment BasicReadLaterIndicator", R.id.menu_container, false},
                {5, "BlueLionToolbarView GreenZebraMenuView GreenZebraListPostView GreenzebraSliderPostFragment GreenzebraPostFragment BasicReadLaterIndicator", R.id.root_container, true},
                {6, "CurvedToolbarView CurvedMenuView CurvedListPostView CurvedSliderPageFragment CurvedPostFragment FlatReadLaterIndicator", R.id.menu_container, true},
                {7, "SearchToolbarView BlueLionMenuView BlueLionListPostView BlueLionSliderArticleFragment BlueLionSliderPostFragment BasicReadLaterIndicator", R.id.root_container, false},
                {8, "BlueLionToolbarView GreenZebraMenuView ThunnydListPostView GreenzebraSliderPostFragment GreenzebraPostFragment BasicReadLaterIndicator", R.id.root_container, true},
        });
    }

    private final int design;
    private final String[] classes;
    private final int menuParent;
    private final boolean dimsRead;

    public ThemesTest(int design, String classes, int menuParent, boolean dimsRead) {
        this.design = design;
        // Split on single spaces, so classes[0] to classes[5] follow the order in which the test
        // reads them.
        this.classes = classes.split(" ");
        this.menuParent = menuParent;
        this.dimsRead = dimsRead;
    }

    @After
    public void stopServer() throws Exception {
        TestPlatform.stop(server);
    }

    /**
     * Starts app 2 from the launcher with the given design; the slider does not slide by itself
     * and read posts are dimmed. tweak may change app 2 before the server starts.
     */
    static MainActivity_ startDesign(int design, String storedState, Consumer<JsonObject> tweak) throws Exception {
        JsonObject data = TestPlatform.sampleData();
        // Index 1 of the apps array; storeState below sets identity.appId to 2 to match it.
        JsonObject app = data.getAsJsonArray("apps").get(1).getAsJsonObject();
        JsonObject info = app.getAsJsonObject("info");
        info.getAsJsonObject("design").addProperty("id", design);
        // With autoslide off, the slider stays on its first slide, so FIRST remains on the visible
        // slide. Turning dim-read on makes the dimming checks meaningful.
        info.getAsJsonObject("settings").addProperty("pages_slider_autoslide", false);
        info.getAsJsonObject("settings").addProperty("posts_dim_read", true);
        if (tweak != null) {
            tweak.accept(app);
        }
        // Starting the server also settles and resets the previous test's state through
        // newProcess.
        server = TestPlatform.startServer(data);
        Application application = RuntimeEnvironment.getApplication();
        // storedState is spliced inside the top-level object, so it must be empty or begin with a
        // comma. For example, the readPostIds string the main test passes yields
        // {"identity":{...},"readPostIds":{"201":1700000000}}.
        TestPlatform.storeState(application, "{\"identity\":{\"appId\":2,\"tutorialDone\":true}" + storedState + "}");
        MainActivity_ main = TestPlatform.startMain(application, new Intent(Intent.ACTION_MAIN));
        // The list loads after launch; waiting for one row keeps callers from seeing it empty.
        TestPlatform.waitFor(() -> !rows(main).isEmpty());
        return main;
    }

    static List<PostItemView> rows(MainActivity_ main) {
        List<PostItemView> rows = new ArrayList<>();
        for (View view : find(main.findViewById(R.id.post_list), PostItemView.class)) {
            // Header items are PostItemViews too; skipping them makes index 0 the first real post
            // row.
            if (!(view instanceof HeaderView)) {
                rows.add((PostItemView) view);
            }
        }
        return rows;
    }

    /**
     * Searches depth-first in pre-order: the view itself comes before its children, and children
     * come in index order. A null view yields an empty list.
     */
    static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    static boolean shows(View view, String text) {
        for (TextView textView : find(view, TextView.class)) {
            // Compares the whole text ignoring case, so "Software" matches "SOFTWARE", but partial
            // matches do not count.
            if (textView.getText().toString().equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

    /** The newest slide or post header page the themes put into the header views. */
    static ContentFragment lastHeaderPage(MainActivity_ main) {
        ContentFragment last = null;
        // Takes the last ContentFragment in getFragments order, or null when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentFragment) {
                last = (ContentFragment) fragment;
            }
        }
        return last;
    }

    static void openFromMenu(MainActivity_ main, String title) throws Exception {
        main.findViewById(R.id.menu_button).performClick();
        // Idling builds the opened menu's items before they are searched by their AppInfo.Page
        // tags.
        shadowOf(Looper.getMainLooper()).idle();
        for (View item : find(main.navigationView, View.class)) {
            if (item.getTag() instanceof AppInfo.Page && ((AppInfo.Page) item.getTag()).title.equals(title)) {
                item.performClick();
            }
        }
        // Waits both for the new current page and for the PAGE fragment's view, because the view
        // exists only after the fragment is created.
        TestPlatform.waitFor(() -> main.currentPage.title.equals(title) && main.getFragmentManager().findFragmentByTag("PAGE").getView() != null);
    }

    private void assertDimmedOnlyIfRead(MainActivity_ main) {
        for (PostItemView view : rows(main)) {
            ImageView background = view.findViewById(R.id.background);
            // A row is dimmed only if its background is both shown and filtered. With post 201
            // read, only the FIRST row may be, so a recycled row showing another post after the
            // 5000 px scroll must have no filter.
            assertEquals(shows(view, FIRST), background.getVisibility() == View.VISIBLE && background.getColorFilter() != null);
        }
    }

    @Test
    public void theDesignShowsItsListsAndPostsFromTheAppsStart() throws Exception {
        // Marks post 201 as read before launch so that dimming can be checked on the first row.
        MainActivity_ main = startDesign(design, ",\"readPostIds\":{\"201\":1700000000}", null);

        assertEquals(classes[0], main.toolbar.getClass().getSimpleName());
        assertEquals(classes[1], main.navigationView.getClass().getSimpleName());
        // Depending on the design, the menu sits in menu_container or directly in root_container.
        assertEquals(menuParent, ((View) main.navigationView.getParent()).getId());
        // Before any post is opened, the last header page is the slider's slide.
        assertEquals(classes[3], lastHeaderPage(main).getClass().getSimpleName());
        PostItemView first = rows(main).get(0);
        assertEquals(classes[2], first.getClass().getSimpleName());
        assertTrue(shows(first, FIRST));

        // The toolbar follows the list; rows reused further down are not dimmed like the read one.
        RecyclerView list = main.findViewById(R.id.post_list);
        // A 100 px list scroll must move the toolbar's right button up by the same 100 px.
        list.scrollBy(0, 100);
        assertEquals(-100f, main.toolbar.findViewById(R.id.right_button).getTranslationY(), 0f);
        if (dimsRead) {
            assertDimmedOnlyIfRead(main);
            list.scrollBy(0, 5000);
            assertDimmedOnlyIfRead(main);
        }
        // Scrolls back 100 + 5000 px so the list is at the top again before the long press.
        list.scrollBy(0, -5100);
        shadowOf(Looper.getMainLooper()).idle();

        // A long press saves the post and shows the theme's indicator until its animation ends.
        PostItemView top = rows(main).get(0);
        // Post 201 is first again. The long press saves it to read-later and adds the theme's
        // indicator inside the row, which the wait below expects to be removed when its animation
        // ends.
        top.performLongClick();
        ReadLaterIndicator indicator = find(top, ReadLaterIndicator.class).get(0);
        assertEquals(classes[5], indicator.getClass().getSimpleName());
        assertEquals("201", AppState.getReadLaterPosts().posts.get(0).id);
        TestPlatform.waitFor(() -> find(top, ReadLaterIndicator.class).isEmpty());

        // A tap on the slide opens its post with the theme's post header.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Slides are support fragments; the one whose view shows FIRST gets the tap.
            if (page.getView() != null && shows(page.getView(), FIRST)) {
                page.getView().performClick();
            }
        }
        // The post's header page is added after the slide, so it becomes the last ContentFragment
        // once its view shows FIRST.
        TestPlatform.waitFor(() -> lastHeaderPage(main).getView() != null && shows(lastHeaderPage(main).getView(), FIRST));
        assertEquals(classes[4], lastHeaderPage(main).getClass().getSimpleName());
        assertNotNull(main.getFragmentManager().findFragmentByTag("POST"));

        // Back from the post, then the menu opens another page.
        main.findViewById(R.id.menu_button).performClick();
        // On the post screen the menu button goes back to the list, emptying the back stack.
        TestPlatform.waitFor(() -> !main.hasBackStack());
        openFromMenu(main, "Categories");
        assertTrue(main.getFragmentManager().findFragmentByTag("PAGE") instanceof FilterFragment);

        // The indicator shows its circle again when reused, and adds with no colours configured.
        indicator.animateIn(() -> { });
        // The indicator kept from the long press is detached by now; animateIn on it must leave
        // the circle at full scale.
        assertEquals(1f, indicator.findViewById(R.id.circleBackground).getScaleX(), 0f);
        // Clears the shared config's colours; setStatus(ADD) must then finish without throwing,
        // which is the entire check.
        AppState.config.design.colorset.colors.clear();
        indicator.setStatus(ReadLaterIndicator.IndicatorStatus.ADD);
    }
}
