/*
 * Handles the answer to a Disqus token refresh. It also provides store, shared with
 * DisqusLoginCallback, which writes the token and its absolute expiry into AppState and saves
 * them.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AuthResponse;
import io.elvizo.core.helpers.AppState;

/**
 * Stores the refreshed Disqus token. On failure the old token stays until the next launch.
 */
public class DisqusTokenRefresher extends ApiCallback<ApiResponse<AuthResponse.Token>> {

    @Override
    public void onSuccess(ApiResponse<AuthResponse.Token> response) {
        store(response.payload);
    }

    @Override
    public void onFailure(Throwable t, ApiResponse errorBody) {
    }

    /**
     * Keeps the access token and its expiry (expires_in seconds from now) in the user settings.
     */
    static void store(AuthResponse.Token token) {
        AppState.userSettings.disqus.token = token.accessToken;
        // Turns the relative seconds into absolute epoch milliseconds; for example, expiresIn 3600
        // at time T gives T + 3,600,000.
        AppState.userSettings.disqus.expiresAt = System.currentTimeMillis() + token.expiresIn * 1000;
        AppState.save();
    }
}
