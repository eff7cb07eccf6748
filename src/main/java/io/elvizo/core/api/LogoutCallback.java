/*
 * Receives the endSession answer; both handlers are empty, so neither a success nor a failure
 * changes anything on the device.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.ApiResponse;

/**
 * Logout answer: the session is already dropped on the device, so the result is not used.
 */
public class LogoutCallback extends ApiCallback<ApiResponse<Object>> {

    @Override
    public void onSuccess(ApiResponse<Object> response) {
    }

    @Override
    public void onFailure(Throwable t, ApiResponse errorBody) {
    }
}
