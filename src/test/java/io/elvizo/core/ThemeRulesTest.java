/*
 * Checks per-design behaviour that the parameterized walk-through in ThemesTest leaves out. This
 * covers the Curved and Red Eagle toolbar modes across list, menu, category and post screens; how
 * a row resets when it is rebound to another post; the Blogger time format; the search toolbar and
 * header; the Green Zebra menu colour; and dimming after a post is read. Every test starts through
 * ThemesTest.startDesign, which sets the shared ThemesTest.server that the @After method stops.
 * Helpers find rows by their visible text and rebind them with bind and then bindViews.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.fragments.SearchFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.generic.PostItemView;
import io.elvizo.core.views.themes.generic.SearchBarView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {

    @After
    public void stopServer() throws Exception {
        // Relies on every test here having called startDesign; stop lets in-flight calls answer
        // before the server shuts down.
        TestPlatform.stop(ThemesTest.server);
    }

    private static void tapRow(MainActivity_ main, String text) {
        // Clicks only the first row whose text matches; when no row matches, nothing is clicked.
        for (PostItemView row : ThemesTest.find(main.findViewById(R.id.main_content), PostItemView.class)) {
            if (ThemesTest.shows(row, text)) {
                row.performClick();
                return;
            }
        }
    }

    /** Checks the Curved-style toolbar through the modes the screens ask for. */
    private static void followTheScreens(MainActivity_ main) throws Exception {
        View titles = main.toolbar.findViewById(R.id.title_container);
        View share = main.toolbar.findViewById(R.id.right_button);
        View button = main.findViewById(R.id.menu_button);
        View triangle = main.findViewById(R.id.triangleOverlay);
        // MODE_1 is the mode of the main list, where the title block stays hidden.
        assertEquals(SearchBarView.Mode.MODE_1, main.toolbar.mode);
        assertEquals(View.INVISIBLE, titles.getVisibility());

        // The menu button opens the menu and shows the close icon; a second tap closes it.
        button.performClick();
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        // A scale of 1.3 marks the open state with the close icon; 1 is the resting menu icon.
        assertEquals(1.3f, button.getScaleX(), 0f);
        button.performClick();
        TestPlatform.waitFor(() -> main.navigationView.getVisibility() == View.GONE);
        assertEquals(1f, button.getScaleX(), 0f);

        // Opened again while it still closes, the menu stays open.
        button.performClick();
        // Three quick taps open the menu, start closing it and reopen it mid-animation. After 600
        // ms of looper time the menu must still be visible, so the pending close must not hide it.
        button.performClick();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, main.navigationView.getVisibility());
        button.performClick();
        TestPlatform.waitFor(() -> main.navigationView.getVisibility() == View.GONE);

        ThemesTest.openFromMenu(main, "Categories");
        // The categories page uses MODE_4 with the uppercased page title and no detail line.
        assertEquals(SearchBarView.Mode.MODE_4, main.toolbar.mode);
        assertEquals(View.VISIBLE, titles.getVisibility());
        assertEquals("CATEGORIES", ((TextView) main.toolbar.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, main.toolbar.findViewById(R.id.detail).getVisibility());

        // Opening a category switches to MODE_5, whose detail line holds the post count: 4 for
        // Software in the sample data.
        tapRow(main, "Software");
        TestPlatform.waitFor(() -> main.toolbar.mode == SearchBarView.Mode.MODE_5);
        assertEquals("SOFTWARE", ((TextView) main.toolbar.findViewById(R.id.title)).getText().toString());
        TextView detail = main.toolbar.findViewById(R.id.detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(main.getString(R.string.postcount, 4), detail.getText().toString());
        // Null for designs whose layout has no triangle view, so this check only runs where one
        // exists, such as Red Eagle.
        if (triangle != null) {
            assertEquals(View.VISIBLE, triangle.getVisibility());
        }

        // The category's rows load after the mode changes, so the test waits for them before
        // tapping a post.
        TestPlatform.waitFor(() -> !ThemesTest.find(main.findViewById(R.id.main_content), PostItemView.class).isEmpty());
        tapRow(main, "Five free photo editors");
        TestPlatform.waitFor(() -> main.toolbar.mode == SearchBarView.Mode.MODE_3);
        // MODE_3 is the post screen; settle lets the post's loading calls finish so the share
        // button's state is final before it is checked.
        TestPlatform.settle();
        assertEquals(View.VISIBLE, share.getVisibility());
        // The share button blends from white over the post's header to black once the white backdrop is in.
        scrollPost(main, 600);
        // Scrolled 600 px down, the share button must carry a black SRC_ATOP filter; back at 0 it
        // must carry a white one.
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), ((ImageView) share).getColorFilter());
        scrollPost(main, 0);
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), ((ImageView) share).getColorFilter());
        assertEquals(View.INVISIBLE, titles.getVisibility());
        if (triangle != null) {
            assertEquals(View.VISIBLE, triangle.getVisibility());
        }

        // On the post screen the menu button goes back to the category, which returns to MODE_5
        // and hides the share button.
        button.performClick();
        TestPlatform.waitFor(() -> main.toolbar.mode == SearchBarView.Mode.MODE_5);
        assertEquals(View.INVISIBLE, share.getVisibility());
    }

    /** Scrolls the open post as a long post would; the frame's draw reports the scroll. */
    private static void scrollPost(MainActivity_ main, int y) {
        // The post page is a framework fragment tagged POST; its first NestedScrollView is taken
        // as the scrolling body.
        NestedScrollView post = ThemesTest.find(main.getFragmentManager().findFragmentByTag("POST").getView(), NestedScrollView.class).get(0);
        // A minimum content height of 3000 px gives the view a scroll range, so scrollTo(0, 600)
        // moves instead of being clamped to 0.
        post.getChildAt(0).setMinimumHeight(3000);
        // Idling lays out the new height before the scroll.
        shadowOf(Looper.getMainLooper()).idle();
        post.scrollTo(0, y);
        // Calls the hidden ViewTreeObserver method that notifies scroll-changed listeners, in
        // place of the draw Robolectric does not perform here; without it the share button's
        // colour would not follow the scroll.
        ReflectionHelpers.callInstanceMethod(post.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void theCurvedToolbarFollowsTheScreens() throws Exception {
        followTheScreens(ThemesTest.startDesign(6, "", null));
    }

    @Test
    public void theRedEagleToolbarFollowsTheScreensWithItsTriangle() throws Exception {
        // Design 4 is Red Eagle. Its triangle starts hidden on the main list, and followTheScreens
        // then expects it on the category and post screens.
        MainActivity_ main = ThemesTest.startDesign(4, "", null);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.triangleOverlay).getVisibility());
        followTheScreens(main);
    }

    /** Rebinds the first row of a design from a post without thumbnail to one with; the date tile goes. */
    private static PostItemView rowReboundToAThumbnail(int design) throws Exception {
        MainActivity_ main = ThemesTest.startDesign(design, "", null);
        // The row that shows FIRST, which the sample data gives the id 201.
        PostItemView row = row(main, ThemesTest.FIRST);
        // Post 204 has no thumbnail, so the row shows its alternative background. Rebinding the
        // same row to 201 must hide it again, which catches state left over from the earlier
        // binding.
        show(row, post(main, "204"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.background_alternative).getVisibility());
        show(row, post(main, "201"));
        assertEquals(View.GONE, row.findViewById(R.id.background_alternative).getVisibility());
        return row;
    }

    @Test
    public void aRedEagleRowThatHadNoThumbnailShowsTheNextPostsImageAndDate() throws Exception {
        PostItemView row = rowReboundToAThumbnail(4);
        // After the rebind, Red Eagle keeps the date visible and scales the new thumbnail with a
        // matrix.
        assertEquals(View.VISIBLE, row.findViewById(R.id.date).getVisibility());
        assertEquals(ImageView.ScaleType.MATRIX, ((ImageView) row.findViewById(R.id.background)).getScaleType());
    }

    @Test
    public void aCurvedRowThatHadNoThumbnailHidesItsDateTileForTheNextPostsImage() throws Exception {
        // The helper's own assertions are the whole check for Curved.
        rowReboundToAThumbnail(6);
    }

    @Test
    public void bloggerSlidesAndRowsShowA24HourTimeAndRowsTheirImageAgain() throws Exception {
        MainActivity_ main = ThemesTest.startDesign(3, "", null);
        Post first = post(main, "201");
        // post.time is in seconds, so it is multiplied by 1000 before Date. It is formatted with
        // the default locale and zone, which gives text such as "14:05" followed by the time
        // string resource.
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(first.time * 1000)) + " " + main.getString(R.string.time);
        PostItemView row = row(main, ThemesTest.FIRST);
        assertTrue(ThemesTest.shows(row, time));
        assertTrue(ThemesTest.shows(main.findViewById(R.id.slider_pager), time));

        // Binding the imageless 204 and then 201 again checks that the image hidden for 204 comes
        // back.
        show(row, post(main, "204"));
        show(row, first);
        assertEquals(View.VISIBLE, row.findViewById(R.id.background).getVisibility());
    }

    @Test
    public void theSearchThemesButtonAndHeaderOpenTheSearch() throws Exception {
        // A second categories page with a header image gets the search header.
        MainActivity_ main = ThemesTest.startDesign(7, "", (JsonObject app) -> {
            // The tweak edits app 2's JSON before the server starts: a copy of page 1 gets a new
            // id, a new title and a header_url so that it renders a search header.
            JsonArray pages = app.getAsJsonObject("info").getAsJsonArray("pages");
            // deepCopy leaves the original page unchanged while the copy is edited.
            JsonObject topics = pages.get(1).getAsJsonObject().deepCopy();
            topics.addProperty("id", 27);
            topics.addProperty("title", "Topics");
            topics.addProperty("header_url", "{base}/img/topics.png?w=640&h=200");
            pages.add(topics);
        });
        View searchButton = main.toolbar.findViewById(R.id.right_button);
        assertEquals(View.VISIBLE, searchButton.getVisibility());
        searchButton.performClick();
        // The search page replaces the content in main_content in the framework fragment manager.
        TestPlatform.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.main_content) instanceof SearchFragment);
        // From the search page the menu button acts as back; the wait ends once the back stack is
        // empty.
        main.findViewById(R.id.menu_button).performClick();
        TestPlatform.waitFor(() -> !main.hasBackStack());

        // Without a header the categories page hides the search button.
        ThemesTest.openFromMenu(main, "Categories");
        assertEquals(View.INVISIBLE, searchButton.getVisibility());

        ThemesTest.openFromMenu(main, "Topics");
        // The header page is a support fragment whose view appears only after the fragment is
        // created.
        TestPlatform.waitFor(() -> ThemesTest.lastHeaderPage(main).getView() != null);
        View header = ThemesTest.lastHeaderPage(main).getView();
        assertTrue(ThemesTest.shows(header, main.getString(R.string.vaude_header)));
        main.findViewById(R.id.search_bar).performClick();
        TestPlatform.waitFor(() -> main.getFragmentManager().findFragmentById(R.id.main_content) instanceof SearchFragment);

        // The query searches the app's posts.
        EditText box = main.toolbar.findViewById(R.id.search_text);
        box.setText("laptop");
        // Fires the editor's search action as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly two sample posts match "laptop", and they are expected in this order.
        TestPlatform.waitFor(() -> ThemesTest.rows(main).size() == 2);
        assertTrue(ThemesTest.shows(ThemesTest.rows(main).get(0), "Choosing a laptop for school"));
        assertTrue(ThemesTest.shows(ThemesTest.rows(main).get(1), "Keeping a laptop cool"));
    }

    @Test
    public void theGreenZebraMenuStepsFromTheFirstColourAtItsCloseRow() throws Exception {
        MainActivity_ main = ThemesTest.startDesign(5, "", null);
        TextView close = main.navigationView.findViewById(R.id.page_title);
        // Index 0 of the configured colorset. The close row's background must be a plain
        // ColorDrawable for the cast to hold.
        assertEquals(AppState.config.design.colorset.colors.get(0).getColor(), ((ColorDrawable) close.getBackground()).getColor());
    }

    @Test
    public void anOpenedPostIsDimmedInTheListAfterwards() throws Exception {
        MainActivity_ main = ThemesTest.startDesign(6, "", null);
        String title = "Choosing a laptop for school";
        // startDesign turns on posts_dim_read, so opening the post marks it read and its row gets
        // a colour filter once the list is shown again.
        assertFalse(dimmed(main, title));
        row(main, title).performClick();
        // Opening the post adds a back-stack entry, which the menu button then pops.
        TestPlatform.waitFor(() -> main.hasBackStack());
        main.findViewById(R.id.menu_button).performClick();
        TestPlatform.waitFor(() -> !main.hasBackStack());
        assertTrue(dimmed(main, title));
    }

    private static PostItemView row(MainActivity_ main, String title) {
        for (PostItemView row : ThemesTest.rows(main)) {
            if (ThemesTest.shows(row, title)) {
                return row;
            }
        }
        // Unlike tapRow, a missing row fails at once, with the title in the message.
        throw new AssertionError(title + " is not in the list");
    }

    /** Binds a row to another post as the list's adapter does. */
    private static void show(PostItemView row, Post post) {
        // Position 0 is passed for every post, as these tests only rebind the first row.
        row.bind(post, 0);
        row.bindViews();
    }

    private static Post post(MainActivity_ main, String id) {
        // Finds only posts already loaded into the current page's feed state; ids are compared as
        // strings.
        for (Post post : AppState.getFeedState(main.currentPage.id).items) {
            if (post.id.equals(id)) {
                return post;
            }
        }
        throw new AssertionError(id + " is not in the list");
    }

    private static boolean dimmed(MainActivity_ main, String title) {
        // A row counts as dimmed when any colour filter is set on its background image.
        return ((ImageView) row(main, title).findViewById(R.id.background)).getColorFilter() != null;
    }
}
