/*
 * Entry activity that sets up fonts, crash reporting and the API client, shows a spinner
 * placeholder and any stored splash image, then routes. With app id -1 it sets up analytics and,
 * after 500 ms, opens the app list or the login screen depending on ApiSession.loggedIn. Otherwise
 * it sets the logo, lets AppExtension take over the start if it wants, and calls openNextScreen.
 * That method opens the main screen at once when a configuration is stored and refreshes it in the
 * background, or fetches it first and shows a retryable error on failure.
 */
package io.elvizo.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import io.elvizo.a2416.R;
import io.elvizo.core.activities.admin.AppListActivity;
import io.elvizo.core.activities.admin.LoginActivity;
import io.elvizo.core.activities.blog.MainActivity_;
import io.elvizo.core.api.ApiCallback;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.ApiSession;
import io.elvizo.core.api.DisqusTokenRefresher;
import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.extension.AppExtension;
import io.elvizo.core.helpers.AppState;
import io.elvizo.core.helpers.AppUtils;
import io.elvizo.core.helpers.Push;
import io.elvizo.core.views.themes.bluelion.BlueLionPlaceholderView;
import io.elvizo.core.views.themes.generic.EmptyStateView;
import io.fabric.sdk.android.Fabric;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Date;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class SplashScreen extends Activity {

  public EmptyStateView placeholderView;
  private ImageView logoView;
  @BindView(R.id.rootView) public RelativeLayout rootLayout;
  private String pendingLink = null;
  @BindView(R.id.splash) public ImageView splash;
  public static GoogleAnalytics analytics;
  public static Tracker tracker;

  /**
   * ButterKnife binding must precede any use of rootLayout or splash, which stay null until bound.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CalligraphyConfig.initDefault(
        new CalligraphyConfig.Builder().setDefaultFontPath(getString(R.string.font_raleway_light)).setFontAttrId(R.attr.fontPath).build());

    setContentView(R.layout.activity_splash_screen);
    ButterKnife.bind(this);

    placeholderView = new BlueLionPlaceholderView(this, EmptyStateView.LoadingType.SPINNER);
    rootLayout.addView(placeholderView);
    // addView on a RelativeLayout supplies RelativeLayout.LayoutParams when the view has none,
    // which is what lets this cast hold; the placeholder is then stretched over the whole root.
    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) placeholderView.getLayoutParams();
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    placeholderView.setLayoutParams(params);
    placeholderView.clear();
    placeholderView.setRefreshClickListener(SplashRetryListener.create(this));
    placeholderView.setBackgroundColor(getResources().getColor(android.R.color.white));
    placeholderView.setLoadingType(EmptyStateView.LoadingType.SPINNER);

    // init crashlytics.
    Fabric.with(this, new Crashlytics());
    Crashlytics.setString("commit_hash", "1334a20");

    // initialize the API client.
    ApiClient.init(getApplicationContext());

    // Each link is checked because the configuration, its splash entry and the URL may each be
    // missing; an empty URL also skips the load.
    if (AppState.isConfigured() && AppState.config.splash != null && AppState.config.splash.full != null && !AppState.config.splash.full.isEmpty()) {
      Glide.with(this).load(AppState.config.splash.full).apply(new RequestOptions().centerCrop()).into(splash);
    }

    // finish right away when started with the EXIT extra.
    if (getIntent().getBooleanExtra("EXIT", false)) {
      finish();
      return;
    }

    // The logo is square at a seventh of the screen height, e.g. 1920 gives 274 by 274; the app id
    // 42 branch below resizes it.
    logoView = (ImageView) findViewById(R.id.logo);
    logoView.getLayoutParams().height = ApiClient.ScreenSize.height / 7;
    logoView.getLayoutParams().width = ApiClient.ScreenSize.height / 7;

    // App id -1 skips branding and openNextScreen entirely; the return below stops them from also
    // running.
    if (AppState.identity.appId == -1) {
      analytics = GoogleAnalytics.getInstance(this);
      // Hits are batched and dispatched every 1800 seconds.
      analytics.setLocalDispatchPeriod(1800);

      tracker = analytics.newTracker("UA-XXXXXXXX-X");
      tracker.enableExceptionReporting(true);
      tracker.enableAdvertisingIdCollection(true);
      tracker.enableAutoActivityTracking(true);

      if (ApiSession.loggedIn) {
        new Handler(getMainLooper()).postDelayed(AppListRedirectRunnable.create(this), 500);
      } else {
        new Handler(getMainLooper()).postDelayed(LoginRedirectRunnable.create(this), 500);
      }
      return;
    }

    // App id 42 gets its own logo at half the screen height, e.g. 1920 / 100 = 19.2, times 50 =
    // 960, and a fixed root colour.
    if (AppState.identity.appId == 42) {
      logoView.setImageResource(0);
      logoView.setImageResource(R.drawable.greenpeacelogo);
      logoView.getLayoutParams().height = (int) (((float) ApiClient.ScreenSize.height / (float) 100) * 50);
      logoView.getLayoutParams().width = (int) (((float) ApiClient.ScreenSize.height / (float) 100) * 50);

      View v = findViewById(R.id.rootView);
      v.setBackgroundColor(Color.parseColor("#55B004"));
    } else if ((!AppState.isConfigured() || !AppState.config.hasBranding) && !AppUtils.isTablet()) {
      logoView.setBackgroundResource(0);
      logoView.setImageResource(0);
    } else {
      logoView.setBackgroundResource(0);
      logoView.setImageResource(0);
      logoView.setBackgroundResource(R.drawable.ic_launcher);
    }
    // A true result means the extension has handled the start itself, so the normal route is
    // skipped.
    if (new AppExtension(getApplicationContext()).onStart(this)) {
      return;
    }
    openNextScreen();
  }

  // opens the main screen; without a stored configuration it is fetched first.
  final void openNextScreen() {
    placeholderView.clear();

    ApiClient.attachActivity(this);

    // CLEAR_TOP with SINGLE_TOP reuses a main screen already in the task instead of stacking a new
    // one.
    final Intent mainIntent = new Intent(SplashScreen.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The data of a VIEW intent, such as a deep link, is passed on, and so is the showPost extra.
    if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
      mainIntent.setData(getIntent().getData());
    }

    if (getIntent().hasExtra("showPost")) {
      mainIntent.putExtra("showPost", getIntent().getStringExtra("showPost"));
    }

    // With a stored configuration the main screen opens at once; the fetch below then replaces
    // AppState.config, and a failed fetch keeps the stored one.
    if (AppState.isConfigured()) {
      startActivity(mainIntent);
      finish();

      //in the background we will fetch the latest configuration.
      ApiClient.communication.service.getAppInfo(AppState.identity.appId)
          .enqueue(new ApiCallback<ApiResponse<AppInfo>>() {
            @Override public void onSuccess(ApiResponse<AppInfo> appInfoApiResponse) {
              AppState.config = appInfoApiResponse.payload;
              AppState.save();

              // isConfigured is checked again because the new payload may not count as configured.
              if (AppState.isConfigured() && !AppState.identity.pushDisabled) {
                // re-register for push.
                Push.register(SplashScreen.this);
              }
            }

            @Override public void onFailure(Throwable t, ApiResponse error) {
            }
          });

      // refresh the disqus token in the background once it has expired.
      if (ApiSession.isDisqusLoggedIn() && AppState.userSettings.disqus.expiresAt <= new Date().getTime()) {
        ApiClient.communication.service.refreshDisqusToken(AppState.identity.appId, AppState.userSettings.disqus.token).enqueue(new DisqusTokenRefresher());
      }
    } else {
      // no stored configuration yet, fetch it before opening the main screen.
      ApiClient.communication.service.getAppInfo(AppState.identity.appId)
          .enqueue(new ApiCallback<ApiResponse<AppInfo>>() {
            // Here the main screen opens only once the fetched configuration has been saved and
            // the session refreshed.
            @Override public void onSuccess(ApiResponse<AppInfo> apiResponse) {
              AppState.config = apiResponse.payload;
              AppState.save();
              ApiClient.refreshSession();

              if (AppState.isConfigured() && !AppState.identity.pushDisabled) {
                // register for push.
                Push.register(SplashScreen.this);
              }

              startActivity(mainIntent);
              finish();
            }

            @Override public void onFailure(Throwable t, ApiResponse error) {
              // The splash stays open showing an error; its refresh action calls openNextScreen to
              // try again.
              placeholderView.showError();
            }
          });
    }
  }
}
