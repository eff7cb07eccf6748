/*
 * Turns the login answer into the stored admin session. On success the session id becomes
 * ApiSession.token and loggedIn is set, and both are saved before the screen is told. On failure
 * the screen gets the server's error message, or null on a network failure, together with the
 * Throwable, which is null when the server answered.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.ApiResponse;
import io.elvizo.core.api.models.SessionResponse;

/**
 * Login answer: stores the admin session, then tells the login screen.
 */
public class LoginCallback extends ApiCallback<ApiResponse<SessionResponse>> {

    private final ApiSession.SessionCallback callback;

    public LoginCallback(ApiSession.SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<SessionResponse> response) {
        ApiSession.token = response.payload.sessionId;
        ApiSession.loggedIn = true;
        ApiSession.save();
        callback.onSuccess();
    }

    @Override
    public void onFailure(Throwable t, ApiResponse errorBody) {
        String message = errorBody != null && errorBody.error != null ? errorBody.error.message : null;
        callback.onFailure(message, t);
    }
}
