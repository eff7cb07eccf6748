/*
 * Shows one dashboard app in detail. The app arrives as Gson JSON in the "app" intent extra and is
 * parsed once in onCreate. That parsed object fills in the icon, name, latest-version label, three
 * statistic counters and the status dot colour. It stays in a field so that testApp can later hand
 * its id to ApiClient and restart from SplashScreen in a cleared task.
 */
package io.elvizo.core.activities.admin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import io.elvizo.a2416.R;
import io.elvizo.core.CalligraphyActivity;
import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.DashboardApp;
import io.elvizo.core.helpers.AppUtils;

import java.security.MessageDigest;

public class AppDetailActivity extends CalligraphyActivity {

    /**
     * Set from the intent in onCreate and read again by testApp; it is null until onCreate has
     * run.
     */
    DashboardApp app;

    @BindView(R.id.app_icon)
    ImageView appIcon;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.status_label)
    TextView appStatus;
    @BindView(R.id.download_count)
    TextView downloadCount;
    @BindView(R.id.user_day_count)
    TextView userDay;
    @BindView(R.id.user_month_count)
    TextView userMonth;
    @BindView(R.id.status_indicator)
    View statusIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_app_detail);
        ButterKnife.bind(this);

        // The extra must be the JSON written by AppListActivity.onItemClick. If it is absent, Gson
        // returns null and the first access to app below fails.
        String appString = getIntent().getStringExtra("app");
        app = CommunicationManager.getGson().fromJson(appString, DashboardApp.class);

        // The icon is requested as a square one tenth of the screen width, using integer division;
        // for example, 1080 px wide gives 108 by 108. Each decoded bitmap is then passed through
        // AppUtils.processIcon.
        Glide.with(this)
                .load(app.icons._120)
                .apply(
                        new RequestOptions()
                            .transform(new BitmapTransformation() {

                                @Override
                                public void updateDiskCacheKey(MessageDigest messageDigest) {
                                    // Nothing is added to the disk cache key
                                }

                                @Override
                                protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                                    // The pool and the target size are ignored, and whatever
                                    // processIcon returns becomes the displayed bitmap.
                                    return AppUtils.processIcon(bitmap);
                                }


                            })
                                .override(ApiClient.ScreenSize.width / 10, ApiClient.ScreenSize.width / 10))
                .into(appIcon);

        appName.setText(app.name);
        // The label is the version and the title joined by one space, for example "1.2 Beta".
        appStatus.setText(app.getLatestVersion().version + " " + app.getLatestVersion().title);

        AppUtils.setCount(app.statistics.installs.count.total, downloadCount);
        AppUtils.setCount(app.statistics.users.count.thisMonth, userMonth);
        AppUtils.setCount(app.statistics.users.count.today, userDay);

        // The cast requires the status_indicator background in the layout to be a
        // GradientDrawable; any other drawable throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable)statusIndicator.getBackground();
        // The stored colour has no leading hash, so one is prepended; for example, "4CAF50"
        // becomes "#4CAF50". Color.parseColor throws IllegalArgumentException on text it cannot
        // parse.
        drawable.setColor(Color.parseColor("#"+app.getLatestVersion().color));

    }
    @OnClick(R.id.back_button)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.test_app_button)
    public void testApp() {
        // The app id is set on ApiClient before SplashScreen is launched, so it is already in
        // place when the new task starts.
        ApiClient.setAppId(app.id);

        Intent intent = new Intent(this, SplashScreen.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task.
        // SplashScreen becomes the root, and Back cannot return to the admin screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

}
