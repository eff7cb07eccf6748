/*
 * Drives the main screen through the same path a launch takes. Each test stores a saved state,
 * starts the splash activity with the test's intent, captures the intent the splash starts, builds
 * the main activity from it, and runs the main looper until idle. Links that arrive while the app
 * is open also go through the splash, then reach the running activity through newIntent. A stub
 * API server is started before every test and stopped after it. Helpers find the shown fragment in
 * main_content, menu rows in page_list and the loading indicator by its child position. Menu taps
 * are followed by simulated frames so that the drawer's slide has finished before anything is
 * asserted.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.fragments.FilterScreenFragment;
import io.elvizo.core.fragments.HtmlPageFragment;
import io.elvizo.core.fragments.PostListScreenFragment;
import io.elvizo.core.fragments.PostListFragment;
import io.elvizo.core.fragments.ReadLaterScreenFragment;
import io.elvizo.core.fragments.WebPageScreenFragment;
import io.elvizo.core.fragments.SearchScreenFragment;
import io.elvizo.core.fragments.SettingsScreenFragment;
import io.elvizo.core.fragments.ShareAppScreenFragment;
import io.elvizo.core.fragments.TwitterScreenFragment;
import io.elvizo.core.fragments.post.PostScreenFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.bluelion.BlueLionMenuView;
import io.elvizo.core.views.themes.bluelion.BlueLionPostLoadingIndicator;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.bluelion.BlueLionToolbarView;
import io.elvizo.stub.server.ApiServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The main screen of app 1 (BlueLion), started from the launcher with the stub server answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Saved state for app 1 with the tutorial marked done, so launches skip the first-run
     * tutorial; tests that need the tutorial pass their own state.
     */
    private static final String DONE = "{\"identity\":{\"appId\":1,\"tutorialDone\":true}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestPlatform.startServer();
    }

    @After
    public void stopServer() throws Exception {
        TestPlatform.stop(server);
    }

    /**
     * The state is stored before the splash runs because the activities read it at start. setup
     * drives the activity through create, start and resume, and idle then runs posted work such as
     * fragment commits.
     */
    private ActivityController<MainActivity_> launch(String state, Intent intent) throws Exception {
        TestPlatform.storeState(app, state);
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class, viaSplash(intent)).setup();
        idle();
        return controller;
    }

    /** The launcher's part: the splash hands the intent on to the main screen. */
    private Intent viaSplash(Intent intent) throws Exception {
        // setClass points the test's intent, with its action, data and extras, at the splash; the
        // intent the splash starts afterwards is the one handed on.
        Robolectric.buildActivity(SplashScreen.class, intent.setClass(app, SplashScreen.class)).setup();
        // A one-element array lets the lambda store the captured intent, because a lambda may only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so polling keeps it in next[0];
        // the splash may start the main screen only after work of its own.
        TestPlatform.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens a link while the main screen runs: the splash brings it to the top with the new intent. */
    private void relaunch(ActivityController<MainActivity_> controller, Intent intent) throws Exception {
        // newIntent delivers the forwarded intent to the existing activity instead of building a
        // new one, as happens when a link opens an app that is already running.
        controller.newIntent(viaSplash(intent));
    }

    private MainActivity_ start(Intent intent) throws Exception {
        return launch(DONE, intent).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment content(MainActivity_ main) {
        return main.getFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The host's part: the frames in which the menu drawer slides. */
    private static void openMenu(MainActivity_ main) {
        // The click only starts the drawer's slide; drawFrames moves it to its end.
        main.toolbar.findViewById(R.id.menu_button).performClick();
        drawFrames(main);
    }

    private static void drawFrames(MainActivity_ main) {
        // 40 steps of 20 ms advance the clock by 800 ms. Each step runs due work and then
        // computeScroll, which moves the drawer's scroller one frame, so the drawer ends fully
        // open or fully closed.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.rootContainer.computeScroll();
        }
    }

    private static void tapMenuRow(MainActivity_ main, int row) {
        menuRow(main, row).performClick();
        drawFrames(main);
    }

    /** Added after main_content and header_bar. */
    private static View loadingIndicator(MainActivity_ main) {
        // Index 2 depends on main_content and header_bar being added first; any change in that
        // order breaks this lookup.
        return main.screenContainer.getChildAt(2);
    }

    private static View menuRow(MainActivity_ main, int row) {
        // Rows are counted from 0 in menu order, while the page ids these tests expect are row +
        // 1.
        return ((ViewGroup) main.navigationView.findViewById(R.id.page_list)).getChildAt(row);
    }

    private static void waitForPost(final MainActivity_ main, String postId) throws Exception {
        // Opening a post can need a server answer first, so the test waits for the post screen
        // before checking its post_id argument and its POST tag.
        TestPlatform.waitFor(() -> content(main) instanceof PostScreenFragment);
        assertEquals(postId, content(main).getArguments().getString("post_id"));
        assertSame(content(main), main.getFragmentManager().findFragmentByTag("POST"));
    }

    @Test
    public void opensWithTheThemesLayoutToolbarMenuIndicatorAndStatusBar() throws Exception {
        MainActivity_ main = start(new Intent(Intent.ACTION_MAIN));

        assertTrue(ApiClient.viewFactory instanceof BlueLionTheme);
        assertTrue(main.rootContainer instanceof DrawerLayout);
        assertTrue(main.toolbarContainer.getChildAt(0) instanceof BlueLionToolbarView);
        assertTrue(main.navigationView instanceof BlueLionMenuView);
        assertSame(main.rootContainer, main.navigationView.getParent());
        // The menu holds one row per configured page.
        assertEquals(AppState.config.pages.size(), ((ViewGroup) menuRow(main, 0).getParent()).getChildCount());
        assertTrue(loadingIndicator(main) instanceof BlueLionPostLoadingIndicator);
        assertEquals(View.GONE, loadingIndicator(main).getVisibility());
        assertEquals(Color.rgb(24, 109, 183), main.getWindow().getStatusBarColor());
        assertEquals("News", main.currentPage.title);
        assertTrue(content(main) instanceof PostListScreenFragment);
        assertSame(content(main), main.getFragmentManager().findFragmentByTag("PAGE"));
        // With tutorialDone already true, no tutorial fragment is added.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.tutorial_container));
    }

    @Test
    public void eachMenuPageShowsItsScreenMarksItsRowAndClosesTheMenu() throws Exception {
        MainActivity_ main = start(new Intent(Intent.ACTION_MAIN));
        DrawerLayout drawer = (DrawerLayout) main.rootContainer;
        // Screens in menu order: screens[row] is the fragment class for the page with id row + 1.
        Class<?>[] screens = {PostListScreenFragment.class, FilterScreenFragment.class, ReadLaterScreenFragment.class,
                SearchScreenFragment.class, TwitterScreenFragment.class, WebPageScreenFragment.class,
                ShareAppScreenFragment.class, SettingsScreenFragment.class};
        // Walking from the last row down means every tap changes the page: News, row 0, is shown
        // at launch, so the first tap goes to row 7 and the last goes back to row 0.
        for (int row = screens.length - 1; row >= 0; row--) {
            openMenu(main);
            assertTrue(drawer.isDrawerOpen(main.navigationView));
            tapMenuRow(main, row);
            assertEquals(row + 1, main.currentPage.id.intValue());
            assertEquals(screens[row], content(main).getClass());
            assertEquals(row + 1, content(main).getArguments().getInt("page_id"));
            assertFalse(drawer.isDrawerOpen(main.navigationView));
            // Only the tapped row carries the highlight. (row + 1) % 8 is the row tapped just
            // before in this descending loop, so its highlight must be gone; for row 7 it wraps to
            // row 0, the page shown at launch.
            assertEquals(0xFFF4F3F3, ((ColorDrawable) menuRow(main, row).getBackground()).getColor());
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) menuRow(main, (row + 1) % 8).getBackground()).getColor());
        }
    }

    @Test
    public void htmlAndListPagesOfTheSecondApp() throws Exception {
        // This state for app 2 has no tutorialDone flag. App 2's first page uses PostListFragment
        // directly rather than app 1's screen fragment.
        MainActivity_ main = launch("{\"identity\":{\"appId\":2}}", new Intent(Intent.ACTION_MAIN)).get();
        assertEquals(PostListFragment.class, content(main).getClass());
        tapMenuRow(main, 4);
        assertEquals("Imprint", main.currentPage.title);
        assertEquals(HtmlPageFragment.class, content(main).getClass());
        // The HTML is read back from the data the WebView was given through loadDataWithBaseURL.
        String html = shadowOf((WebView) content(main).getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Imprint"));
    }

    @Test
    public void firstRunShowsTheTutorialOnceUntilItsLastPageSettles() throws Exception {
        // Without tutorialDone the tutorial appears. It lives in the support fragment manager,
        // apart from the framework manager that holds pages.
        MainActivity_ main = launch("{\"identity\":{\"appId\":1}}", new Intent(Intent.ACTION_MAIN)).get();
        android.support.v4.app.Fragment tutorial = main.getSupportFragmentManager().findFragmentById(R.id.tutorial_container);
        assertTrue(tutorial instanceof TutorialFragment);
        View view = tutorial.getView();
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());

        // false turns off the smooth scroll, so the page changes at once and the dots update
        // immediately.
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.pointselected, shadowOf(view.findViewById(R.id.radio1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.pointnotselected, shadowOf(view.findViewById(R.id.radio0).getBackground()).getCreatedFromResId());
        assertFalse(AppState.identity.tutorialDone);

        pager.setCurrentItem(2, false);
        // On the last page the third dot is hidden and textView6 is gone.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.radio2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.textView6).getVisibility());
        ViewGroup rings = (ViewGroup) pager.findViewById(R.id.circleContainer);
        // The ring count is taken before the drag. A fake drag that ends on the last page adds six
        // ring views, but tutorialDone is set only after 1600 ms of clock time.
        int before = rings.getChildCount();
        pager.beginFakeDrag();
        pager.endFakeDrag();
        assertEquals(before + 6, rings.getChildCount());
        assertFalse(AppState.identity.tutorialDone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(AppState.identity.tutorialDone);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.tutorial_container));

        // Reloading from storage shows the flag was saved, and a fresh start then shows no
        // tutorial.
        AppState.load();
        assertTrue(AppState.identity.tutorialDone);
        main = TestPlatform.startMain(app, new Intent(Intent.ACTION_MAIN));
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.tutorial_container));
    }

    @Test
    public void pageLinksOpenTheirPageByIdOrNameAndUnknownPagesAreIgnored() throws Exception {
        // A page link with a number selects by id: page 2 is Topics.
        ActivityController<MainActivity_> controller = launch(DONE, new Intent(Intent.ACTION_VIEW, Uri.parse("blogapp://page/2")));
        MainActivity_ main = controller.get();
        assertEquals("Topics", main.currentPage.title);
        assertEquals(FilterScreenFragment.class, content(main).getClass());

        // The https form names the page instead of giving its id.
        relaunch(controller, new Intent(Intent.ACTION_VIEW, Uri.parse("https://1.app.blogapp.example/page/settings")));
        idle();
        assertEquals(SettingsScreenFragment.class, content(main).getClass());

        // Neither link changes the page: id 99 matches no page, and the second link's host starts
        // with 2 rather than this app's 1, so Settings stays shown.
        relaunch(controller, new Intent(Intent.ACTION_VIEW, Uri.parse("blogapp://page/99")));
        relaunch(controller, new Intent(Intent.ACTION_VIEW, Uri.parse("https://2.app.blogapp.example/page/1")));
        idle();
        assertEquals("Settings", main.currentPage.title);
        assertEquals(SettingsScreenFragment.class, content(main).getClass());
    }

    @Test
    public void otherLinksAndShowPostOpenThatPostAndUnknownOnesOnlyStopLoading() throws Exception {
        // An article link is resolved through the server to post 102.
        MainActivity_ main = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://127.0.0.1:8080/blog/1/three-days-in-the-hills/")));
        waitForPost(main, "102");

        // A second activity is built straight from a showPost extra, which opens that post by id.
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class,
                viaSplash(new Intent(Intent.ACTION_MAIN).putExtra("showPost", "103"))).setup();
        main = controller.get();
        waitForPost(main, "103");
        assertEquals("Tomatoes on a balcony", main.openedPost.title);

        final View loading = loadingIndicator(main);
        // For an unknown post the indicator is shown while the lookup runs and hidden once it
        // fails, and nothing new is opened.
        relaunch(controller, new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8080/blog/1/no-such-post/")));
        assertEquals(View.VISIBLE, loading.getVisibility());
        TestPlatform.waitFor(() -> loading.getVisibility() == View.GONE);
        relaunch(controller, new Intent(Intent.ACTION_MAIN).putExtra("showPost", "999"));
        assertEquals(View.VISIBLE, loading.getVisibility());
        TestPlatform.waitFor(() -> loading.getVisibility() == View.GONE);
        // After both failed lookups post 103 is still shown with a single back-stack entry, so
        // failures push nothing.
        assertEquals("103", content(main).getArguments().getString("post_id"));
        assertEquals(1, main.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backPopsThePostThenLeavesAndTheToolbarButtonOpensTheMenuAtTheRoot() throws Exception {
        ActivityController<MainActivity_> controller = launch(DONE, new Intent(Intent.ACTION_MAIN).putExtra("showPost", "101"));
        MainActivity_ main = controller.get();
        waitForPost(main, "101");
        // Back removes the post and returns to the list without finishing.
        main.onBackPressed();
        idle();
        assertTrue(content(main) instanceof PostListScreenFragment);
        assertFalse(main.isFinishing());

        relaunch(controller, new Intent(Intent.ACTION_MAIN).putExtra("showPost", "102"));
        waitForPost(main, "102");
        // While a post is shown, the menu button first returns to the list; only a later press at
        // the root opens the drawer.
        main.toolbar.findViewById(R.id.menu_button).performClick();
        idle();
        assertTrue(content(main) instanceof PostListScreenFragment);
        openMenu(main);
        assertTrue(((DrawerLayout) main.rootContainer).isDrawerOpen(main.navigationView));

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnAWebPageGoesBackInItsHistoryFirst() throws Exception {
        MainActivity_ main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("blogapp://page/about")));
        WebView web = (WebView) content(main).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/web/1/about"));
        // Two history entries are pushed onto the shadow WebView, so the first back is handled by
        // goBack exactly once and the screen stays.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:8080/blog/1/");
        main.onBackPressed();
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(main.isFinishing());
        assertTrue(content(main) instanceof WebPageScreenFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreationKeepsTheCurrentPageAndTheOpenedPost() throws Exception {
        ActivityController<MainActivity_> controller = launch(DONE, new Intent(Intent.ACTION_MAIN));
        MainActivity_ main = controller.get();
        // Row 2 is the Read later page.
        tapMenuRow(main, 2);
        relaunch(controller, new Intent(Intent.ACTION_MAIN).putExtra("showPost", "104"));
        waitForPost(main, "104");

        // recreate builds a new activity from the saved instance state, so the page and the opened
        // post must come back from that state.
        main = controller.recreate().get();
        idle();
        assertEquals("Read later", main.currentPage.title);
        assertEquals("104", main.openedPost.id);
        waitForPost(main, "104");
        // Back after recreation lands on Read later, which shows that the post's back-stack entry
        // was restored as well.
        main.onBackPressed();
        idle();
        assertEquals(ReadLaterScreenFragment.class, content(main).getClass());
    }

    @Test
    public void debugCloseButtonReturnsToAdminModeAndAnalyticsAndCrashReportingRun() throws Exception {
        MainActivity_ main = start(new Intent(Intent.ACTION_MAIN));
        // In a non-debuggable build the container holds three children and nothing is logged under
        // the analytics tag.
        assertEquals(3, main.screenContainer.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").isEmpty());

        // With the debuggable flag set, the next launch logs the analytics and crash-reporting
        // lines and adds a close button as the last child.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        main = start(new Intent(Intent.ACTION_MAIN));
        assertTrue(logged("GoogleAnalytics", "UA-00000000-0 exception reporting true"));
        assertTrue(logged("Crashlytics", "key commit_hash=1334a20"));
        tapMenuRow(main, 1);
        assertTrue(logged("Crashlytics", "Opening page #2"));

        View close = main.screenContainer.getChildAt(main.screenContainer.getChildCount() - 1);
        close.performClick();
        assertTrue(main.isFinishing());
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The close button stores appId -1 and reopens the splash; loading again shows the value
        // was saved.
        assertEquals(-1, AppState.identity.appId);
        AppState.load();
        assertEquals(-1, AppState.identity.appId);
    }

    /**
     * Matches whole messages only; a message that merely contains msg does not count.
     */
    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
