/*
 * Adapts Retrofit's two callbacks to onSuccess and onFailure. onResponse sorts each answer into
 * one of three cases: a usable 2xx body, an error envelope inside a 2xx body, or a non-2xx answer.
 * Retrofit's network-failure callback only forwards the Throwable with a null envelope, so
 * subclasses never see a Call or a raw Response.
 */
package io.elvizo.core.api;

import io.elvizo.core.api.models.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that splits the answer in two: onSuccess with the parsed body, or
 * onFailure with the network error (a Throwable) or the server's error envelope.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    /**
     * @param t         the network failure, or null when the server answered with an error
     * @param errorBody the server's error envelope, or null on a network failure
     */
    public abstract void onFailure(Throwable t, ApiResponse errorBody);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A 2xx answer with a null body does not count as success; it falls through to the error
        // path below.
        if (response.isSuccessful() && body != null) {
            if (body instanceof ApiResponse && ((ApiResponse) body).error != null) {
                onFailure(null, (ApiResponse) body);
            } else {
                onSuccess(body);
            }
            return;
        }
        ApiResponse error = null;
        // An error body that is not valid JSON makes Gson throw; the exception is swallowed so the
        // status-based fallback below is used instead.
        try {
            if (response.errorBody() != null) {
                error = CommunicationManager.getGson().fromJson(response.errorBody().charStream(), ApiResponse.class);
            }
        } catch (RuntimeException ignored) {
        }
        // Fallback built from the HTTP status. For example, a 404 whose body cannot be parsed
        // gives ApiError("Error", response.message(), 404), so onFailure always gets a non-null
        // error here.
        if (error == null || error.error == null) {
            error = new ApiResponse();
            error.error = new ApiResponse.ApiError("Error", response.message(), response.code());
        }
        onFailure(null, error);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        onFailure(t, null);
    }
}
