/*
 * Immutable pair of a nullable Integer id and a content string, mapped by Gson from keys id and
 * content and parcelable through Parceler.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PostContent {

    @SerializedName("id")
    public final Integer id;
    @SerializedName("content")
    public final String content;

    public PostContent(Integer id, String content) {
        this.id = id;
        this.content = content;
    }
}
