/*
 * Replaces Robolectric's back handling for Activity so that a back press first pops the framework
 * fragment back stack and finishes the activity only when nothing was popped.
 */
package io.elvizo.core;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host part: Robolectric's activity shadow only finishes on back, while Android first pops the
 * activity's fragment back stack and leaves the screen only when that is empty.
 */
@Implements(Activity.class)
public class BackPressShadow extends ShadowActivity {

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void onBackPressed() {
        // popBackStackImmediate returns false when the stack holds no entry, so only an empty
        // stack lets back leave the screen.
        if (!activity.getFragmentManager().popBackStackImmediate()) {
            activity.finish();
        }
    }
}
