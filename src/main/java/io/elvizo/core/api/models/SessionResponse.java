/*
 * Gson target for a reply that carries a single session_id string.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

public final class SessionResponse {

    @SerializedName("session_id")
    public String sessionId;
}
