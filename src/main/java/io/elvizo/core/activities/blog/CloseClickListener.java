/*
 * Click handler for the close button that MainActivity adds in debug builds. It sets the API
 * client's app id to -1, starts SplashScreen, then finishes this activity, so the user lands back
 * on the splash screen.
 */
package io.elvizo.core.activities.blog;

import android.content.Intent;
import android.view.View;

import io.elvizo.core.SplashScreen;
import io.elvizo.core.api.ApiClient;

final class CloseClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private CloseClickListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new CloseClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        ApiClient.setAppId(-1);
        activity.startActivity(new Intent(activity, SplashScreen.class));
        activity.finish();
    }
}
