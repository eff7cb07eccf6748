/*
 * Holds a post and its nested author, thumbnail, category and list types. Gson fills them from
 * JSON using the SerializedName keys, and the @Parcel marks let the wrapper classes beside it copy
 * them into a Parcel. Besides its data, Post chooses one thumbnail for display, maps its raw type
 * string and content-type number to constants, and treats two posts with the same id as equal.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Post {

    @SerializedName("views_str")
    public int viewCount;
    @SerializedName("description")
    public String description;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;
    /**
     * Filled from the JSON key hostname, not from a key named link.
     */
    @SerializedName("hostname")
    public String link;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;

    @SerializedName("author")
    public Author author;

    @SerializedName("comment_count")
    public String commentCount;
    @SerializedName("comment_status")
    public Integer commentStatus;

    @SerializedName("interactions")
    public Integer interactions;
    @SerializedName("status_type")
    public String statusType;

    @SerializedName("time")
    public Long time;

    @SerializedName("can_comment")
    public Boolean canComment;

    @SerializedName("categories")
    public Category[] categories;

    @SerializedName("thumbnails")
    public HashMap<String, Thumbnail> thumbnails;

    @SerializedName("real_id")
    public String realId;

    @SerializedName("related")
    public String related;

    /**
     * A primitive, so it stays false unless the JSON sets it.
     */
    @SerializedName("no_related")
    public boolean notRelated;

    @SerializedName("content_type")
    public Integer contentType;

    @SerializedName("likes")
    public Integer likes;

    @SerializedName("dislikes")
    public Integer dislikes;

    @SerializedName("category")
    String category;

    /**
     * Passes the stored number to ContentType.fromValue, so numbers that have no matching constant
     * come back as DEFAULT.
     */
    public ContentType getContentType() {
        return ContentType.fromValue(contentType);
    }

    /**
     * Maps the raw type string: "link" gives ItemType.LINK (1) and any other string gives
     * ItemType.OTHER (2).
     */
    public int getType() {
        int type;
        switch (this.type) {
            case "link":
                type = ItemType.LINK;
                break;
            default:
                type = ItemType.OTHER;
        }

        return type;
    }

    /**
     * Chooses by a fixed preference: large, maxres, high, foundation_featured_image, then full. If
     * none is present, it takes the first value in the HashMap's unspecified iteration order. For
     * a map with the keys high and full, it returns the high entry. It returns null when the map
     * is null or empty.
     */
    public Thumbnail getThumbnail() {
        Thumbnail thumbnail = null;
        if (thumbnails != null) {
            if (thumbnails.containsKey("large")) {
                thumbnail = thumbnails.get("large");
            } else if (thumbnails.containsKey("maxres")) {
                thumbnail = thumbnails.get("maxres");
            } else if (thumbnails.containsKey("high")) {
                thumbnail = thumbnails.get("high");
            } else if (thumbnails.containsKey("foundation_featured_image")) {
                thumbnail = thumbnails.get("foundation_featured_image");
            } else if (thumbnails.containsKey("full")) {
                thumbnail = thumbnails.get("full");
            } else if (!thumbnails.isEmpty()){
                thumbnail = (Thumbnail) thumbnails.values().toArray()[0];
            }
        }

        return thumbnail;
    }

    /**
     * True whenever getThumbnail finds any entry, so it follows the same rules.
     */
    public boolean hasThumbnail() {
        return getThumbnail() != null;
    }

    /**
     * Posts are compared only by id, ignoring every other field; hashCode uses the same id, so
     * equal posts land in the same hash bucket.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Post && id.equals(((Post) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Parcel
    public static class Author {

        @SerializedName("name")
        public String name;
        @SerializedName("slug")
        public String slug;
        @SerializedName("id")
        public String id;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("description")
        public String description;
        @SerializedName("url")
        public String url;

    }

    @Parcel
    public static class Thumbnail {

        @SerializedName("height")
        public Integer height;
        @SerializedName("width")
        public Integer width;
        @SerializedName("url")
        public String url;
        @SerializedName("size")
        public String size;

    }

    @Parcel
    public static class Category {

        @SerializedName("id")
        int id;
        @SerializedName("title")
        String title;
        @SerializedName("slug")
        String slug;
        @SerializedName("description")
        String description;
        @SerializedName("parent")
        int parent;
        @SerializedName("post_count")
        int postCount;
        @SerializedName("blog_id")
        int blogId;
    }

    /**
     * Its fields are final and set only through the constructor, which is why its parcel reader
     * builds the instance last.
     */
    @Parcel
    public static class PostList {

        @SerializedName("posts")
        public final List<Post> posts;

        @SerializedName("slider")
        public final List<Post> slider;

        @SerializedName("totalItems")
        public final Integer totalItems;

        public PostList(List<Post> posts, List<Post> slider, Integer totalItems) {
            this.posts = posts;
            this.slider = slider;
            this.totalItems = totalItems;
        }

        /**
         * True only when slider is non-null and holds at least one post.
         */
        public boolean hasSlider() {
            return slider != null && slider.size() > 0;
        }
    }

    /**
     * A Post marked with content type FILTER_CATEGORY (-4) that carries extra content. The content
     * field is transient, so Gson skips it by default.
     */
    public static final class CategoryFilterPost extends Post {

        public transient AppInfo.Content content;

        public CategoryFilterPost(AppInfo.Content content) {
            this.contentType = ContentType.FILTER_CATEGORY.value;
            this.content = content;
        }
    }

    public static final class ItemType {
        public static final int LINK = 1;
        public static final int OTHER = 2;

    }

    /**
     * The number in value differs from the constant's ordinal; for example, FACEBOOK (4) is
     * declared before INSTAGRAM (2). Convert with value and fromValue, never with ordinal.
     */
    public enum ContentType {
        DEFAULT(0),

        UNKNOWN(1),
        FACEBOOK(4),
        INSTAGRAM(2),
        TWITTER(3),
        SLIDER(-2),
        FILTER_HEADER(-3),
        FILTER_CATEGORY(-4);

        public int value;

        ContentType(int value) {
            this.value = value;
        }

        /**
         * Maps a number back to its constant; for example, 3 gives TWITTER and -2 gives SLIDER.
         * Any number not listed, such as 7, gives DEFAULT.
         */
        public static ContentType fromValue(int value) {
            switch (value) {
                case 0          :   return ContentType.DEFAULT;
                case 1          :   return ContentType.UNKNOWN;
                case 2          :   return ContentType.INSTAGRAM;
                case 3          :   return ContentType.TWITTER;
                case 4          :   return ContentType.FACEBOOK;
                case -2         :   return ContentType.SLIDER;
                case -3         :   return ContentType.FILTER_HEADER;
                case -4         :   return ContentType.FILTER_CATEGORY;
                default         :   return ContentType.DEFAULT;
            }
        }
    }
}
