/*
 * Holds one comment as received from the API, with Gson mapping each JSON key to a field.
 * CommentList wraps a total and the comments, and @Parcel lets Parceler pass both between Android
 * components.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Comment {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("blog_id")
    public Integer blogId;
    @SerializedName("content")
    public String content;
    @SerializedName("depth")
    public Integer depth;
    @SerializedName("id")
    public Long id;
    @SerializedName("is_plus")
    public boolean isPlus;
    @SerializedName("name")
    public String name;
    @SerializedName("parent")
    public String parent;
    @SerializedName("post_id")
    public Integer postId;
    @SerializedName("time")
    public Long time;
    @SerializedName("url")
    public String url;

    /**
     * For avatar URLs containing "gravatar", appends a query parameter naming a fallback image;
     * any other URL is returned unchanged.
     */
    public String getAvatar() {
        return avatar.contains("gravatar") ? avatar + "?d=https://cdn.example/assets/img/comment-avatar-default.png" : avatar;
    }

    @Parcel
    public static class CommentList {
        @SerializedName("total")
        public Integer total;

        @SerializedName("comments")
        public List<Comment> comments = new ArrayList<>();

    }
}
