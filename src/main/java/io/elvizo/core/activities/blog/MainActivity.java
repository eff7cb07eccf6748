/*
 * Runs the blog's single content area. onCreate restores ApiClient and any saved fragments.
 * initViews inflates the layout ApiClient picks, then builds the page menu, toolbar and loading
 * indicator and shows the first configured page. Pages go through showPageFragment, which empties
 * the back stack and puts the fragment in main_content under the tag "PAGE". Posts go through
 * openPost and showFragment, which push onto the back stack under "POST". Intent links and the
 * "showPost" extra are handled at creation and in onNewIntent, ending in openPage or an
 * asynchronous post lookup.
 */
package io.elvizo.core.activities.blog;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.elvizo.a2416.R;
import io.elvizo.core.CalligraphyActivity;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.TutorialFragment;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;
import io.elvizo.core.fragments.BaseFragment;
import io.elvizo.core.fragments.FilterScreenFragment;
import io.elvizo.core.fragments.FilterFragment;
import io.elvizo.core.fragments.HtmlPageFragment;
import io.elvizo.core.fragments.PlusFragment;
import io.elvizo.core.fragments.PostListScreenFragment;
import io.elvizo.core.fragments.PostListFragment;
import io.elvizo.core.fragments.ReadLaterScreenFragment;
import io.elvizo.core.fragments.WebPageScreenFragment;
import io.elvizo.core.fragments.SearchScreenFragment;
import io.elvizo.core.fragments.SettingsScreenFragment;
import io.elvizo.core.fragments.ShareAppScreenFragment;
import io.elvizo.core.fragments.TwitterScreenFragment;
import io.elvizo.core.fragments.post.PostFragment;
import io.elvizo.core.fragments.post.PostScreenFragment;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.views.themes.bluelion.BlueLionPostLoadingIndicator;
import io.elvizo.core.views.themes.generic.PageMenuView;
import io.elvizo.core.views.themes.generic.SearchBarView;
import io.elvizo.core.views.themes.generic.SimpleLayout;

import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;

public class MainActivity extends CalligraphyActivity {
    /**
     * Static handle for code outside the activity. onResume points it at this instance, and
     * onPause and onDestroy clear it, so get() returns null while the activity is paused or
     * destroyed.
     */
    public static WeakReference<MainActivity> activityRef = new WeakReference<>(null);

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;

    @BindView(R.id.tutorial_container)
    public FrameLayout tutorialContainer;

    @BindView(R.id.screen_container)
    public RelativeLayout screenContainer;

    @BindView(R.id.main_content)
    public FrameLayout contentHost;

    @BindView(R.id.header_bar)
    public FrameLayout toolbarContainer;

    /**
     * The page currently shown as the root screen. initViews sets it to the first configured page
     * unless the UI was restored, and openPage replaces it. Posts fetched from links and extras
     * are opened with this page's id as read when the response arrives.
     */
    public AppInfo.Page currentPage;

    /**
     * Saved to and read back from the instance state by MainActivity_ along with currentPage.
     */
    public Post openedPost;

    public SearchBarView toolbar;
    public PageMenuView navigationView;

    /**
     * Sits at the bottom of screenContainer. setLoading(true) calls setup() on it;
     * setLoading(false), page switches and default back presses call refresh().
     */
    private SimpleLayout loadingIndicator;

    // Scroll and position
    private int lastScrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init crash reporting
        if (!Fabric.isInitialized()) {
            // The isInitialized guard keeps a recreated activity from setting up crash reporting a
            // second time, so the commit string is attached only on the first setup.
            Fabric.with(this, new Crashlytics());
            Crashlytics.setString("commit_hash", "1334a20");
        }

        // restored becomes true only when there is saved state and the fragment manager still
        // holds a fragment tagged "PAGE". initViews then keeps the currentPage that MainActivity_
        // unwrapped and creates no new page fragment.
        boolean restored = false;
        // Restore global api client
        if (savedInstanceState != null) {
            // Runs only on recreation and before initViews, because initViews asks ApiClient for
            // the main layout, the page list and the toolbar factory.
            ApiClient.init(this);
            ApiClient.restore(this);

            // Check if we have saved screen fromm fragment manager
            if (getFragmentManager().findFragmentByTag("PAGE") != null) {
                restored = true;
            }
        }

        initViews(restored);

        // Add back stack listener
        getFragmentManager().addOnBackStackChangedListener(BackStackListener.create(this));

        // Show tutorial if we have one and didn't show yet
        if (AppState.config.tutorial && !AppState.identity.tutorialDone && !AppState.config.settings.generalTutorialDisable) {
            // Shown only when the config has a tutorial, the identity has not finished it and the
            // settings do not disable it. It goes through the support fragment manager into its
            // own container, apart from the framework manager that holds pages and posts.
            final TutorialFragment tutorial = new TutorialFragment();
            tutorial.finishListener = () -> getSupportFragmentManager().beginTransaction().remove(tutorial).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.tutorial_container, tutorial).commit();
        }

        // Handled after initViews so that currentPage, toolbar, navigationView and
        // loadingIndicator exist when openPage, openPost or setLoading run.
        handleIntent(getIntent());

        // On recreation the back stack is cleared and the surviving fragment is shown again. A
        // "POST" fragment goes back on top through showFragment with one back-stack entry;
        // otherwise the "PAGE" fragment is put back into main_content without one.
        if (savedInstanceState != null) {
            if (getFragmentManager().findFragmentByTag("POST") != null) {
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showFragment(getFragmentManager().findFragmentByTag("POST"), "POST");
            } else if (getFragmentManager().findFragmentByTag("PAGE") != null) {
                getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getFragmentManager().beginTransaction().replace(R.id.main_content, getFragmentManager().findFragmentByTag("PAGE"), "PAGE").commit();
            }
        }
    }

    /**
     * Builds the whole UI and must run before anything that touches toolbar, navigationView or
     * loadingIndicator. With restored true, currentPage is left as it is and no page fragment is
     * created, because onCreate re-attaches the saved one.
     */
    public final void initViews(boolean restored) {
        setContentView(ApiClient.get(this).getMainLayout());
        // Binding has to follow setContentView, since it looks up root_container, main_content,
        // header_bar and the other ids in the inflated layout.
        ButterKnife.bind(this);

        loadingIndicator = new BlueLionPostLoadingIndicator(this);
        screenContainer.addView(loadingIndicator);
        // addView has already given the indicator default RelativeLayout params, so they are cast
        // and given bottom alignment rather than replaced.
        RelativeLayout.LayoutParams loadingParams = ((RelativeLayout.LayoutParams) loadingIndicator.getLayoutParams());
        loadingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        loadingIndicator.setLayoutParams(loadingParams);

        // Init analytics
        if (AppState.config.analyticsId != null || AppUtils.isDebug()) {
            // A tracker is created when the config has an analytics id or the build is debug.
            // Debug builds use the literal id below instead of the configured one.
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(this);
            // Hits are kept locally and dispatched every 1800 seconds, that is every 30 minutes.
            googleAnalytics.setLocalDispatchPeriod(1800);

            String analyticsId = (!AppUtils.isDebug()) ? AppState.config.analyticsId : "UA-00000000-0";
            Tracker tracker = googleAnalytics.newTracker(analyticsId);
            tracker.enableExceptionReporting(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(true);
        }

        if (!restored) {
            // get(0) means the configured page list must not be empty on a fresh start.
            currentPage = AppState.config.pages.get(0);
        }

        // The menu is created and attached through ApiClient before updateButtons runs on it.
        navigationView = ApiClient.get(this).createPageList(this, AppState.config.pages);
        ApiClient.get(this).attachPageList(this, navigationView);
        navigationView.updateButtons();

        // The toolbar must exist before showPageFragment reads isExpanded() and before
        // BackStackListener can collapse it.
        toolbar = ApiClient.viewFactory.createToolbar(this);
        toolbarContainer.addView(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the status bar takes the first colorset color, darkened by
            // scaling its HSV value by 0.8. For example, a value of 1.0 becomes 0.8 while hue and
            // saturation stay the same.
            final float[] hsv = new float[3];
            int color = AppState.config.design.colorset.colors.get(0).getColor();
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.8f; // value component
            color = Color.HSVToColor(hsv);
            getWindow().setStatusBarColor(color);
        }

        // Skipped on restore, where onCreate re-attaches the saved "PAGE" fragment instead.
        if (!restored) {
            // Show first page to start application
            showPageFragment();
        }

        // Add close button for debugging
        if (AppUtils.isDebug()) {
            // Debug builds get a 75dp-square close button in the bottom-right corner of
            // screenContainer, wired to CloseClickListener.
            ImageView close = new ImageView(this);
            close.setImageResource(R.drawable.close);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    AppUtils.dpToPx(this, 75), AppUtils.dpToPx(this, 75));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            screenContainer.addView(close);
            close.setLayoutParams(params);
            close.setOnClickListener(CloseClickListener.create(this));
        }
    }

    /**
     * Shows currentPage as the root screen. The content area fills the container while the toolbar
     * is expanded and sits below header_bar otherwise. The fragment is chosen by page type, and it
     * replaces main_content only after the whole back stack is popped. Opening a page therefore
     * discards every open post, and back from the page never returns to one.
     */
    private void showPageFragment() {
        if (toolbar.isExpanded()) {
            contentHost.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            contentParams.addRule(RelativeLayout.BELOW, R.id.header_bar);
            contentHost.setLayoutParams(contentParams);
        }

        Fragment fragment;
        Bundle bundle = new Bundle();
        // page_id is the one argument every page fragment gets. Only FilterScreenFragment also
        // receives the page's content directly.
        bundle.putInt("page_id", currentPage.id);
        switch (currentPage.getPageType()) {
            case AppInfo.Page.PageType.TYPE_1:
                fragment = new PostListScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_2:
                fragment = new PostListFragment();
                break;
            case AppInfo.Page.PageType.TYPE_4:
                fragment = new ReadLaterScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_9:
                fragment = new WebPageScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_7:
                fragment = new ShareAppScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_3:
                fragment = new FilterScreenFragment();

                // If we want to use FilterScreenFragment inside root FrameLayout
                // we need to pass our page contents like it's content element
                AppInfo.Content content = new AppInfo.Content();
                content.children = currentPage.content;
                ((FilterFragment) fragment).content = content;
                break;
            case AppInfo.Page.PageType.TYPE_5:
                fragment = new SearchScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_6:
                fragment = new SettingsScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_8:
                fragment = new TwitterScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_11:
                fragment = new PostScreenFragment();
                break;
            case AppInfo.Page.PageType.TYPE_10:
                fragment = new HtmlPageFragment();
                break;
            case AppInfo.Page.PageType.TYPE_12:
                // TYPE_12 shows PlusFragment only when the settings enable it; otherwise it shows
                // the same post list as TYPE_1.
                fragment = AppState.config.settings.pagesPlusEnable ? new PlusFragment() : new PostListScreenFragment();
                break;
            default:
                // Page types not listed fall back to the post list.
                fragment = new PostListScreenFragment();
                break;
        }

        // Set args and navigate
        fragment.setArguments(bundle);

        // A null name with POP_BACK_STACK_INCLUSIVE removes every entry. The replace is not added
        // to the stack, so the page becomes the new root under the tag that onCreate looks for.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.main_content, fragment, "PAGE").commit();

        // The same indicator call that setLoading(false) makes, so a page switch never leaves it
        // in the loading state.
        loadingIndicator.refresh();
    }

    /**
     * When the page draws under the status bar, on KitKat and later the status bar turns
     * translucent and the header and menu are pushed down by its height so they are not drawn
     * beneath it. Otherwise both go back to zero offset.
     */
    public final void applyToolbarMode(int mode) {
        // Runs before drawsUnderStatusBar() and isExpanded() are queried below; those two calls
        // decide the header offset and where the content sits.
        toolbar.setMode(mode);
        toolbar.setButtonColor(Color.WHITE);

        // Статус бар с разворной кнопкой
        boolean underStatusBar = toolbar.drawsUnderStatusBar();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (underStatusBar) {
                // The offset equals the platform status_bar_height dimension, or 0 when the
                // platform has none.
                int height = this.getStatusBarHeight();

                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // Сдвигаем все вмему меню под статус бар
                RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbarContainer.getLayoutParams();
                toolbarParams.topMargin = height;
                toolbarContainer.setLayoutParams(toolbarParams);

                // Сдвигаем левое меню под статус бар
                navigationView.setPadding(0, height, 0, 0);
            } else {
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // Сдвигаем все вмему меню с под статус бара
                RelativeLayout.LayoutParams toolbarParams = (RelativeLayout.LayoutParams) toolbarContainer.getLayoutParams();
                toolbarParams.topMargin = 0;
                toolbarContainer.setLayoutParams(toolbarParams);

                // Сдвигаем левое меню с под статус бара
                navigationView.setPadding(0, 0, 0, 0);
            }
        }

        // Same placement rule as showPageFragment: with the toolbar expanded the content fills the
        // container, otherwise it is laid out below header_bar.
        if (toolbar.isExpanded()) {
            contentHost.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            contentParams.addRule(RelativeLayout.BELOW, R.id.header_bar);
            contentHost.setLayoutParams(contentParams);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. getIdentifier returns 0 when it is
     * missing, in which case this method returns 0 rather than throwing.
     */
    public final int getStatusBarHeight() {
        int height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }

        return height;
    }

    /**
     * Replaces the root screen with page and empties the back stack through showPageFragment, then
     * refreshes the menu title and hides the menu. handleIntent calls it for page links.
     */
    public final void openPage(AppInfo.Page page) {
        Crashlytics.log("Opening page #" + page.id);
        currentPage = page;
        showPageFragment();

        navigationView.updateTitle();
        navigationView.hideMenu();
    }

    public final void onContentScrolled(int scrollY) {
        // The offset is skipped only when scrollY is 0, lastScrollY is at most 0 and the jump is
        // over 50, which means lastScrollY is below -50. For example, last -80 then 0 is ignored,
        // while last 120 then 0 is applied and stored.
        if (Math.abs(scrollY - lastScrollY) <= 50 || scrollY != 0 || lastScrollY > 0) {
            toolbar.setScrollOffset(scrollY);

            this.lastScrollY = scrollY;
        }
    }

    /**
     * Posts always open in PostScreenFragment. The post is handed over directly and its id is also
     * put in the arguments. resetBackStack drops earlier posts so back returns straight to the
     * page.
     */
    public final void openPost(int pageId, Post post, boolean resetBackStack) {
        Crashlytics.log("Opening post #" + post.id + " on page #" + pageId);
        // Lists of themes that dim read posts show this one dimmed from now on.
        AppState.readPostIds.put(post.id, System.currentTimeMillis() / 1000);
        // The entry just written holds the open time in whole seconds since the epoch, and it is
        // passed to AppState.save() before navigating.
        AppState.save();

        PostFragment postFragment = new PostScreenFragment();
        postFragment.model = post;

        // Set args and navigate
        Bundle bundle = new Bundle();
        // Both ids go into the arguments: page_id as an int and post_id as a String, matching the
        // type of Post.id.
        bundle.putInt("page_id", pageId);
        bundle.putString("post_id", post.id);
        postFragment.setArguments(bundle);

        // Navigate to post
        if (resetBackStack) {
            // Without a reset, the post is pushed on top of whatever is showing, so back walks
            // through earlier posts one at a time.
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        showFragment(postFragment, "POST");
    }

    /**
     * Pushes fragment into main_content with a back-stack entry, so back or goBack restores the
     * previous fragment. Nothing happens once the activity is finishing, a state the asynchronous
     * callbacks that call openPost can reach.
     */
    public final void showFragment(Fragment fragment, String tag) {
        if (!this.isFinishing()) {
            // The argument order is enter, exit, pop-enter, pop-exit: pushing uses the left slides
            // and popping uses the right ones.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(
                            R.animator.fragment_slide_left_enter,
                            R.animator.fragment_slide_left_exit,
                            R.animator.fragment_slide_right_enter,
                            R.animator.fragment_slide_right_exit)
                    .replace(R.id.main_content, fragment, tag)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * True while anything pushed by showFragment sits above the root page; showPageFragment and
     * openPost with reset empty the stack again.
     */
    public final boolean hasBackStack() {
        return getFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * popBackStack is asynchronous. This path also clears the loading state, but unlike
     * onBackPressed it never asks the current BaseFragment first.
     */
    public final void goBack() {
        getFragmentManager().popBackStack();
        setLoading(false);
    }

    /**
     * Each setLoading(true) in this class is matched by setLoading(false) in both the success and
     * the failure callback of its request.
     */
    public final void setLoading(boolean value) {
        if (value) {
            loadingIndicator.setup();
        } else {
            loadingIndicator.refresh();
        }
    }

    /**
     * Fetches a post by name for the current app id and opens it without clearing the back stack.
     * The link path itself is used as the name. currentPage is read in onSuccess, when the
     * response arrives, not when the request starts.
     */
    public final void openPostByName(String name) {
        setLoading(true);
        ApiClient.communication.service.getPostInfo(AppState.identity.appId, name).enqueue(new ApiCallback<ApiResponse<Post>>() {
            @Override
            public void onSuccess(ApiResponse<Post> response) {
                openPost(currentPage.id, response.payload, false);
                setLoading(false);
            }

            @Override
            public void onFailure(Throwable exception, ApiResponse errResponse) {
                setLoading(false);
            }
        });
    }

    /**
     * Turns an intent into navigation. A data URI wins over the "showPost" extra, and the extra is
     * read as a numeric post id. An empty deepLink and a postId of 0 both mean there is nothing to
     * open, so an extra of "0" is ignored.
     */
    private void handleIntent(Intent intent) {
        String deepLink = "";
        int postId = 0;

        if (intent.getData() != null) {
            try {
                if (intent.getData().toString().startsWith("http")) {
                    deepLink = intent.getData().toString();
                } else {
                    deepLink = intent.getData().toString().substring(intent.getScheme().length() + 3);
                }
            } catch (Exception ignored) {

            }
        } else if (intent.hasExtra("showPost")) {
            postId = Integer.parseInt(intent.getStringExtra("showPost"));
        }

        if (!deepLink.isEmpty()) {
            // Page links resolve by id when the rest is numeric and by name otherwise; a page that
            // does not resolve is ignored. replace removes every "page/" in the string, so
            // "page/news" becomes "news".
            if ("blogapp".equals(intent.getScheme()) && deepLink.startsWith("page/")) {
                // Custom scheme link to a page by id or name
                String pageName = deepLink.replace("page/", "");
                AppInfo.Page page;
                if (AppUtils.isNumeric(pageName)) {
                    page = AppState.config.pageForId(Integer.valueOf(pageName));
                } else {
                    page = AppState.config.pageForName(pageName);
                }
                if (page != null) {
                    openPage(page);
                }
            } else if (deepLink.startsWith("https://" + AppState.identity.appId + ".app.blogapp.example/page/")) {
                // Web link to a page by id or name
                String pageName = deepLink.replace("https://" + AppState.identity.appId + ".app.blogapp.example/page/", "");
                AppInfo.Page page;
                if (AppUtils.isNumeric(pageName)) {
                    page = AppState.config.pageForId(Integer.valueOf(pageName));
                } else {
                    page = AppState.config.pageForName(pageName);
                }
                if (page != null) {
                    openPage(page);
                }
            } else {
                // Every other non-empty link is sent whole as a post name. That includes web links
                // that do not match this app id's page prefix.
                openPostByName(deepLink);
            }
        }

        if (postId != 0) {
            setLoading(true);
            // Request for the post id from the extra. Like openPostByName, it opens the post on
            // currentPage and keeps the back stack.
            ApiClient.communication.service.getPostInfo(AppState.identity.appId, postId).enqueue(new ApiCallback<ApiResponse<Post>>() {
                @Override
                public void onSuccess(ApiResponse<Post> response) {
                    openPost(currentPage.id, response.payload, false);
                    setLoading(false);
                }

                @Override
                public void onFailure(Throwable exception, ApiResponse errResponse) {
                    setLoading(false);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Lets an already running instance act on a new link or extra without being recreated.
        // getIntent() still returns the original intent, because setIntent is not called.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // ApiClient.viewFactory is static and received this activity through createToolbar, so
        // clearContext is called on it before the activity is destroyed.
        if (ApiClient.viewFactory != null) {
            ApiClient.viewFactory.clearContext();
        }

        activityRef.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels every queued and running call on the shared HTTP client's dispatcher when the
        // activity pauses, including pending post lookups.
        CommunicationManager communication = ApiClient.communication;
        if (communication.httpClient != null) {
            communication.httpClient.dispatcher().cancelAll();
        }

        activityRef.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        activityRef = new WeakReference<>(this);
    }

    @Override
    public void onBackPressed() {
        // When the fragment in main_content is a BaseFragment whose handleBackPressed() is true,
        // back is swallowed. Otherwise normal back handling runs and the indicator is refreshed.
        Fragment current = getFragmentManager().findFragmentById(R.id.main_content);
        // When main_content is empty or holds a fragment that is not a BaseFragment, the
        // instanceof test is false, so default back handling and refresh always run.
        if (((current instanceof BaseFragment) && ((BaseFragment) current).handleBackPressed()) == false) {
            super.onBackPressed();
            loadingIndicator.refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the result to the registered listener
        if (ApiClient.networkState.resultListener != null) {
            // The listener receives every result after the default dispatch; when none is
            // registered, results stop here.
            ApiClient.networkState.resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
