/*
 * Gson fills a tweet from the API's JSON through the SerializedName keys: its text, author
 * profile, link entities, counters and times. Parceler lets it travel between screens. TweetList
 * wraps the page's tweets as the payload of getTweets.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * One tweet of a Twitter page. Tweet$$Parcelable and the wrappers of the nested classes read and
 * write these fields directly.
 */
@Parcel
public class Tweet {
    @SerializedName("account_id")
    public Long accountId;
    @SerializedName("entities")
    public Entities entities;
    @SerializedName("last_refresh")
    public Long lastRefresh;
    @SerializedName("author")
    public Author author;
    /**
     * A String, unlike the Long accountId and Author.id, so tweet ids are compared with equals.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("time")
    public Long time;
    @SerializedName("content")
    public String content;
    @SerializedName("retweet_count")
    public Integer retweetCount;
    @SerializedName("favorite_count")
    public Integer favoriteCount;

    @Parcel
    public static class Author {
        @SerializedName("tweets_count")
        public Integer tweetsCount;
        @SerializedName("avatar_url")
        public String avatarUrl;
        @SerializedName("last_update")
        public String lastUpdate;
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        @SerializedName("id")
        public Long id;
        @SerializedName("screen_name")
        public String screenName;
        @SerializedName("followers_count")
        public Integer followersCount;
        @SerializedName("url")
        public String url;
    }

    @Parcel
    public static class Entities {
        @SerializedName("urls")
        public List<Url> urls;
        @SerializedName("hashtags")
        public List<String> hashtags;
        @SerializedName("user_mentions")
        public List<String> userMentions;
        @SerializedName("symbols")
        public List<String> symbols;
    }

    @Parcel
    public static class Url {
        @SerializedName("display_url")
        public String displayUrl;
        @SerializedName("indices")
        public List<Integer> indices;
        @SerializedName("expanded_url")
        public String expandedUrl;
        @SerializedName("url")
        public String url;
    }

    @Parcel
    public static class TweetList {
        /**
         * Final, so the list can be filled or emptied but never swapped for another.
         */
        @SerializedName("tweets")
        public final List<Tweet> tweets;

        /**
         * Gson uses this constructor when it is present, so a response without a tweets key leaves
         * the empty list rather than null.
         */
        public TweetList() {
            this(new ArrayList<Tweet>());
        }

        /**
         * Keeps the given list itself, not a copy, so later changes to that list show here.
         */
        public TweetList(List<Tweet> tweets) {
            this.tweets = tweets;
        }
    }
}
