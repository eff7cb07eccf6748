/*
 * Holds the app-wide static state that the other classes read: the application context,
 * preferences, HTTP client, billing helper and the lazily built theme. init must run before
 * anything touches preferences, communication or NetworkState.isOffline, because ApiSession and
 * isOffline read these fields. The theme is cached in viewFactory and is set to null by restore,
 * refreshSession and setAppId. The next get then builds a new theme from the stored design id;
 * otherwise get rebinds the cached theme to the new activity.
 */
package io.elvizo.core.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import io.elvizo.core.activities.blog.MainActivity;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.BillingManager;
import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.Theme;
import io.elvizo.core.views.themes.blogger.BloggerTheme;
import io.elvizo.core.views.themes.bluelion.BlueLionTheme;
import io.elvizo.core.views.themes.curved.CurvedTheme;
import io.elvizo.core.views.themes.custom.search.SearchTheme;
import io.elvizo.core.views.themes.custom.thunnyd.vaude.ThunnydTheme;
import io.elvizo.core.views.themes.greenzebra.GreenZebraTheme;
import io.elvizo.core.views.themes.redeagle.RedEagleTheme;

import java.lang.ref.WeakReference;

/**
 * Static entry point of the app: the platform API client, the stored preferences, the screen
 * size and the theme that builds the screens for the configured design.
 */
public final class ApiClient {

    /**
     * Set by init to the application context, not the activity it was given, so this static field
     * does not hold a screen alive.
     */
    public static Context context;
    public static SharedPreferences preferences;
    public static CommunicationManager communication;
    public static Theme viewFactory;
    public static BillingManager subscriptionHelper;
    public static NetworkState networkState = new NetworkState();
    /**
     * Weak, so a finished activity can still be collected; get() returns null before
     * attachActivity and once the activity has been collected.
     */
    public static WeakReference<Activity> activity = new WeakReference<>(null);

    private ApiClient() {
    }

    /**
     * Sets up storage, the stored state, the fonts, the screen size and the HTTP client. Safe to
     * call again: it rebuilds everything from storage but keeps the theme, which a running main
     * screen still uses (a link opened through the splash screen reaches it with onNewIntent).
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
        // Must follow the preferences line above, like the loads after it: ApiSession.load reads
        // ApiClient.preferences.
        ScreenSize.measure(context);
        Fonts.init(context);
        AppState.load();
        ApiSession.load();
        // Built after the session is loaded; its interceptor reads ApiSession.token on every
        // request, so it also picks up a token set later.
        communication = new CommunicationManager(context);
        // The configuration names no store licence key or product, so nothing can be bought.
        subscriptionHelper = new BillingManager(context, null, null);
        // Replaces any listener set by an earlier init, so after a second call activity results go
        // to the new BillingManager.
        networkState.resultListener = subscriptionHelper;
    }

    /**
     * Reloads the stored state after the process was recreated.
     */
    public static void restore(MainActivity mainActivity) {
        // Needs ApiClient.preferences, so init must already have run in this process.
        AppState.load();
        ApiSession.load();
        // Dropping the cached theme makes get build a fresh one for the recreated activity instead
        // of reusing one bound to the old context.
        viewFactory = null;
        get(mainActivity);
    }

    public static void attachActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    /**
     * Rebuilds the HTTP client and drops the theme, so both follow the configuration just stored.
     */
    public static void refreshSession() {
        // Requests already made on the previous service keep the old client; only later requests
        // use this one.
        communication = new CommunicationManager(context);
        viewFactory = null;
    }

    /**
     * Switches to another app (-1 is the admin mode). The previous app's stored data is dropped,
     * so the splash screen fetches the new app's configuration.
     */
    public static void setAppId(Integer appId) {
        // AppState.reset does the dropping; clearing the theme makes the next get build the new
        // app's design.
        AppState.reset(appId);
        viewFactory = null;
    }

    /**
     * Returns the theme of the configured design, bound to the given activity.
     */
    public static Theme get(MainActivity mainActivity) {
        // The first call after a reset builds the theme from AppState.config.design.id; later
        // calls only rebind the context, so the same theme object is returned across activities.
        if (viewFactory == null) {
            viewFactory = createTheme(mainActivity, AppState.config.design.id);
        } else {
            viewFactory.setContext(mainActivity);
        }
        return viewFactory;
    }

    static Theme createTheme(Context themeContext, int designId) {
        // Ids 3 to 8 each pick their own theme, and every other id falls back to BlueLionTheme;
        // for example, designId 6 gives a CurvedTheme and 42 gives a BlueLionTheme.
        switch (designId) {
            case 3:
                return new BloggerTheme(themeContext);
            case 4:
                return new RedEagleTheme(themeContext);
            case 5:
                return new GreenZebraTheme(themeContext);
            case 6:
                return new CurvedTheme(themeContext);
            case 7:
                return new SearchTheme(themeContext);
            case 8:
                return new ThunnydTheme(themeContext);
            default:
                return new BlueLionTheme(themeContext);
        }
    }

    public static final class ScreenSize {
        public static int width;
        public static int height;
        /**
         * The theme's base unit, the screen width: Theme.getDefaultMargin gives half of it, the
         * height of list and post headers.
         */
        public static int marginUnit;

        static void measure(Context context) {
            // These values are only written here, so they keep the display size measured at the
            // last init.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            marginUnit = metrics.widthPixels;
        }
    }

    public static final class NetworkState {
        /**
         * Receives every activity result of the main screen, for example the billing library's.
         */
        public ActivityResultListener resultListener;

        /**
         * Static, so it is called without an instance, but it reads ApiClient.context and needs
         * init first. Returns true when there is no connectivity manager, no active network, or an
         * active network that is not connected.
         */
        public static boolean isOffline() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null || !info.isConnected();
        }

        public interface ActivityResultListener {
            void onActivityResult(int requestCode, int resultCode, Intent data);
        }
    }
}
