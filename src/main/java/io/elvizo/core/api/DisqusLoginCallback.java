/*
 * Forwards the Disqus code-exchange result to a DisqusCallback. On success
 * DisqusTokenRefresher.store saves the token before onLoginSuccess runs, so the listener already
 * sees isDisqusLoggedIn as true; any failure just calls onLoginFailure with no detail.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.AuthResponse;

/**
 * Disqus code exchange answer: stores the token, then tells the settings screen.
 */
public class DisqusLoginCallback extends ApiCallback<ApiResponse<AuthResponse.Token>> {

    private final ApiSession.DisqusCallback callback;

    public DisqusLoginCallback(ApiSession.DisqusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<AuthResponse.Token> response) {
        DisqusTokenRefresher.store(response.payload);
        callback.onLoginSuccess();
    }

    @Override
    public void onFailure(Throwable t, ApiResponse errorBody) {
        callback.onLoginFailure();
    }
}
