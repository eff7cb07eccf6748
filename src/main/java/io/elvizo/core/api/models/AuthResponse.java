/*
 * Holds the token part of an authentication reply; Gson fills Token's fields from the snake_case
 * JSON keys named in the annotations.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

public final class AuthResponse {

    public static final class Token {

        @SerializedName("access_token")
        public String accessToken;

        @SerializedName("refresh_token")
        public String refreshToken;

        @SerializedName("expires_in")
        public long expiresIn;

        @SerializedName("expire_time")
        public long expireTime;
    }
}
