/*
 * Keeps the admin session in static fields mirrored under the session_logged_in and session_token
 * preferences. load and save copy between the two and need ApiClient.preferences to be set. clear
 * removes only the stored keys; the static fields keep their values in memory. Disqus login state
 * is read from AppState.userSettings instead.
 */
package io.elvizo.core.api;

import io.elvizo.core.helpers.AppState;

/**
 * The admin session (token and logged-in flag, kept across launches) and the Disqus login state.
 */
public final class ApiSession {

    public static boolean loggedIn;
    /**
     * An empty token means no session; the interceptor then adds no X-Session header.
     */
    public static String token = "";

    private ApiSession() {
    }

    static void load() {
        loggedIn = ApiClient.preferences.getBoolean("session_logged_in", false);
        token = ApiClient.preferences.getString("session_token", "");
    }

    static void save() {
        ApiClient.preferences.edit().putBoolean("session_logged_in", loggedIn).putString("session_token", token).apply();
    }

    /**
     * Drops the stored admin session.
     */
    public static void clear() {
        ApiClient.preferences.edit().remove("session_logged_in").remove("session_token").apply();
    }

    /**
     * True while a Disqus token is stored.
     */
    public static boolean isDisqusLoggedIn() {
        // Only checks that a token exists; expiresAt is not looked at.
        return AppState.userSettings.disqus.token != null;
    }

    public interface SessionCallback {
        void onSuccess();

        void onFailure(String errorMessage, Throwable t);
    }

    public interface DisqusCallback {
        void onLoginSuccess();

        void onLoginFailure();
    }
}
