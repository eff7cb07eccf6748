/*
 * Wraps an API reply in an optional error block and a payload of type T, matched to JSON keys by
 * Gson's SerializedName annotations.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("error")
    public ApiError error;

    @SerializedName("payload")
    public T payload;

    public static class ApiError {

        @SerializedName("title")
        public String title;

        @SerializedName("message")
        public String message;

        /**
         * Has no SerializedName annotation, so Gson matches this field by its own name, code.
         */
        public volatile int code;

        public ApiError(String title, String message, int code) {
            this.title = title;
            this.message = message;
            this.code = code;
        }
    }
}
