/*
 * Drives the admin flow end to end under Robolectric against a stub API server: the splash
 * launched in admin mode, login, the app list, an app's detail, test-running an app and logout.
 * Each activity is built from the intent the previous one started, and the open helper first
 * checks that intent's target class. The main looper is advanced by hand with idleFor, while
 * network results are awaited with TestPlatform.waitFor. The server is stopped after each test
 * unless the test already stopped it and set the field to null.
 */
package io.elvizo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.admin.AppDetailActivity;
import io.elvizo.core.activities.admin.AppListActivity;
import io.elvizo.core.activities.admin.LoginActivity;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.AppState;
import io.elvizo.stub.server.ApiServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdminModeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null when no server runs, which tells stopServer there is nothing to stop.
     */
    private ApiServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            TestPlatform.stop(server);
        }
    }

    /**
     * Moves the paused main looper's clock forward, running every task posted or delayed within
     * that span.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the oldest intent Robolectric recorded as started, or returns null when none is left,
     * so each call consumes one.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Null means no snackbar is on screen in that activity.
        return text == null ? null : text.getText().toString();
    }

    /** Launches the app in admin mode and returns what the splash opens. */
    private Intent launch() {
        // Stored before the splash is built, so the splash finds it when it starts.
        TestPlatform.storeState(app, "{\"identity\":{\"appId\":-1}}");
        Robolectric.buildActivity(SplashScreen.class, new Intent(app, SplashScreen.class).setAction(Intent.ACTION_MAIN)).setup();
        // Gives the splash's posted work time to start the next activity.
        idleFor(600);
        return nextStarted();
    }

    /** Types the credentials, taps login and waits for the progress dialog to close. */
    private static void logIn(LoginActivity login, String user, String pass) throws Exception {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(pass);
        login.findViewById(R.id.login).performClick();
        // Taken right after the click, while this dialog is the latest one shown.
        final ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.wait), shadowOf(dialog).getMessage());
        TestPlatform.waitFor(() -> !dialog.isShowing());
    }

    /** From the app's start: logs in as admin and waits for the app list to load. */
    private AppListActivity openAppList() throws Exception {
        // Started before launching, so the login request has a server to reach.
        server = TestPlatform.startServer();
        LoginActivity login = open(LoginActivity.class, launch());
        logIn(login, "admin", "secret");
        idleFor(500);
        // A successful login finishes LoginActivity and starts the app list.
        assertTrue(login.isFinishing());
        return loaded(open(AppListActivity.class, nextStarted()));
    }

    private static AppListActivity loaded(final AppListActivity list) throws Exception {
        // The stub server serves two apps, so a count of 2 means the list has loaded.
        TestPlatform.waitFor(() -> listView(list).getCount() == 2);
        idleFor(200);
        return list;
    }

    private static ListView listView(Activity activity) {
        return activity.findViewById(R.id.app_list);
    }

    /** Does what the layout does once the user has pulled it down: calls its refresh listener. */
    private static void swipeDown(View layout) throws Exception {
        // Reads the support SwipeRefreshLayout's private listener field by reflection; a rename of
        // that field in the library breaks this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void loginOpensTheAppListAndALaterLaunchKeepsTheSession() throws Exception {
        openAppList();
        // The stored session sends this second launch straight to the app list, which open
        // confirms.
        loaded(open(AppListActivity.class, launch()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndNoNetworkShowsNetworkError() throws Exception {
        server = TestPlatform.startServer();
        LoginActivity login = open(LoginActivity.class, launch());
        logIn(login, "admin", "wrong");
        TestPlatform.waitFor(() -> snackbar(login) != null);
        assertEquals("Wrong user name or password.", snackbar(login));

        // With the server down the next login fails on the network; nulling the field keeps
        // stopServer from stopping it twice.
        TestPlatform.stop(server);
        server = null;
        login.findViewById(R.id.snackbar_action).performClick();
        logIn(login, "admin", "secret");
        TestPlatform.waitFor(() -> login.getString(R.string.network_error).equals(snackbar(login)));
        idleFor(500);
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void appListShowsTheRowsAndReloadsOnSwipe() throws Exception {
        AppListActivity list = openAppList();
        View row = listView(list).getChildAt(0);
        assertEquals("io.elvizo.sample1", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("1.1.0 Android", ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals(0xff43a047, dotColor(row));
        View icon = row.findViewById(R.id.app_icon);
        // Equal width and height params mean the icon is laid out square.
        assertEquals(icon.getLayoutParams().width, icon.getLayoutParams().height);
        assertEquals(0xffe53935, dotColor(listView(list).getChildAt(1)));

        final ListView apps = listView(list);
        ((ArrayAdapter<?>) apps.getAdapter()).clear();
        swipeDown(list.findViewById(R.id.swiperefresh));
        TestPlatform.waitFor(() -> apps.getCount() == 2);
    }

    @Test
    public void failedLoadShowsARetryThatReloads() throws Exception {
        AppListActivity list = openAppList();
        final ListView apps = listView(list);
        ((ArrayAdapter<?>) apps.getAdapter()).clear();
        // With the server down, the swipe's reload fails and shows the network error.
        TestPlatform.stop(server);
        swipeDown(list.findViewById(R.id.swiperefresh));
        TestPlatform.waitFor(() -> snackbar(list) != null);
        assertEquals(list.getString(R.string.network_error), snackbar(list));
        assertEquals(0, apps.getCount());

        // The restarted server has forgotten the session.
        server = TestPlatform.startServer();
        // Logs in again directly through the API client, synchronously, and stores the new session
        // id so the retry is authorised.
        ApiSession.token = ApiClient.communication.service.authenticate("admin", "secret").execute().body().payload.sessionId;
        // The snackbar action retries the load, which refills the two rows.
        list.findViewById(R.id.snackbar_action).performClick();
        TestPlatform.waitFor(() -> apps.getCount() == 2);
    }

    @Test
    public void tappingARowOpensItsDetailAndBackClosesIt() throws Exception {
        ListView apps = listView(openAppList());
        apps.performItemClick(apps.getChildAt(0), 0, apps.getItemIdAtPosition(0));
        Intent intent = nextStarted();
        // The detail intent carries the app as Gson-serialised JSON under the "app" extra.
        assertEquals("Kitchen & Trail", CommunicationManager.getGson().fromJson(intent.getStringExtra("app"), DashboardApp.class).name);

        AppDetailActivity detail = open(AppDetailActivity.class, intent);
        assertEquals("Kitchen & Trail", text(detail, R.id.app_name));
        assertEquals("1.1.0 Android", text(detail, R.id.status_label));
        // The download count is shown with a thousands separator.
        assertEquals("1,380", text(detail, R.id.download_count));
        assertEquals("51", text(detail, R.id.user_day_count));
        assertEquals("610", text(detail, R.id.user_month_count));
        assertEquals(0xff43a047, dotColor(detail.getWindow().getDecorView()));

        detail.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
        // Lets the looper run the work queued by finishing.
        idleFor(10);
    }

    @Test
    public void testAppRunsTheChosenAppInANewTask() throws Exception {
        ListView apps = listView(openAppList());
        apps.performItemClick(apps.getChildAt(0), 0, apps.getItemIdAtPosition(0));
        AppDetailActivity detail = open(AppDetailActivity.class, nextStarted());
        detail.findViewById(R.id.test_app_button).performClick();
        idleFor(10);
        assertTrue(detail.isFinishing());
        // Testing an app switches the stored identity to the chosen app's id.
        assertEquals(1, AppState.identity.appId);

        Intent splash = nextStarted();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        // Exact equality: the splash intent carries these two flags and no others, so it starts in
        // a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        final SplashScreen screen = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        // The splash finishes once it has loaded the chosen app's config, after which the main
        // activity is started.
        TestPlatform.waitFor(screen::isFinishing);
        assertEquals("Kitchen & Trail", AppState.config.name);
        assertEquals(MainActivity_.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndLaterLaunchesAskToLogIn() throws Exception {
        AppListActivity list = openAppList();
        list.findViewById(R.id.logout).performClick();
        assertFalse(ApiSession.loggedIn);
        // Logout also resets the stored session token.
        assertEquals("", ApiSession.token);
        // Gives the delayed finish and the start of LoginActivity time to run.
        idleFor(1000);
        assertTrue(list.isFinishing());
        open(LoginActivity.class, nextStarted());

        // A fresh launch lands on login again, since no session remains.
        open(LoginActivity.class, launch());
    }

    private static int dotColor(View view) {
        // Requires the indicator's background to be a GradientDrawable; its ColorStateList's
        // default colour is the fill being compared.
        return ((GradientDrawable) view.findViewById(R.id.status_indicator).getBackground()).getColor().getDefaultColor();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
