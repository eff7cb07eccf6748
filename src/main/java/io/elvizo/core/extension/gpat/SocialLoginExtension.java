/*
 * Keeps one Facebook CallbackManager and one LoginManager for the whole process in static fields,
 * created when the class is first loaded. It also declares the callback for a profile fetch and a
 * plain holder for the fetched Facebook profile.
 */
package io.elvizo.core.extension.gpat;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

/**
 * The social login extension's shared Facebook objects and the profile it stores.
 */
public final class SocialLoginExtension {

    /**
     * The screen that starts a Facebook login must pass its activity results to this same
     * instance, or the login callbacks never fire.
     */
    public static CallbackManager callbackManager = CallbackManager.Factory.create();
    public static LoginManager loginManager = LoginManager.getInstance();

    private SocialLoginExtension() {
    }

    public interface ProfileCallback {
        void onSuccess();

        void onError(String error);
    }

    public static class FacebookUserData {
        public String id;
        public String email;
        public String name;
        public String gender;
        public String firstName;
        public String lastName;
        public String locale;
        public String pictureUrl;
    }
}
