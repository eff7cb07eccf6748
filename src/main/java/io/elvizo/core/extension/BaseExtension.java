/*
 * Gives extensions the application context and a hook that the splash screen calls on start. The
 * base onStart acts only for app 1015: it sets up the Facebook SDK. Then, until the
 * gpat_showedScreen preference is true, it replaces the splash screen with SocialLoginActivity and
 * returns true.
 */
package io.elvizo.core.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.FacebookSdk;

import io.elvizo.core.api.ApiClient;
import io.elvizo.core.extension.gpat.SocialLoginActivity;
import io.elvizo.core.helpers.AppState;

/**
 * Base of the app's extensions: an extension gets the application context and runs when the
 * splash screen starts. The social login extension (gpat) belongs to app 1015, whose settings
 * offer the Facebook logout.
 */
public abstract class BaseExtension {

    protected final Context context;

    public BaseExtension(Context context) {
        this.context = context;
    }

    /**
     * Returns true when the extension opened its own screen instead of the app's next screen; that
     * screen starts the splash screen again when it is done. The social login screen shows until
     * gpat_showedScreen is stored.
     */
    public boolean onStart(Activity splash) {
        if (AppState.identity.appId != 1015) {
            return false;
        }
        // Runs on every start of that app, before the preference check, so the SDK is set up even
        // when the login screen is skipped.
        FacebookSdk.sdkInitialize(context);
        if (ApiClient.preferences.getBoolean("gpat_showedScreen", false)) {
            return false;
        }
        splash.startActivity(new Intent(splash, SocialLoginActivity.class));
        // Finishing the splash screen means back navigation from the login screen does not return
        // to it.
        splash.finish();
        return true;
    }
}
