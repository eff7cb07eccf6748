/*
 * Keeps the app's persisted state in static fields. load fills them from one JSON string under the
 * "state" preference, and save writes them all back. Code reads and changes the fields directly
 * and must call save for changes to last. getFeedState creates feed entries on demand. reset
 * clears everything except the user's settings and then saves. Stored mirrors the persisted fields
 * so Gson can handle them as one object, and its defaults become the state of a fresh install.
 */
package io.elvizo.core.helpers;

import io.elvizo.a2416.R;
import io.elvizo.core.api.ApiClient;
import io.elvizo.core.api.CommunicationManager;
import io.elvizo.core.api.models.AppInfo;
import io.elvizo.core.api.models.Post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app keeps across launches: the app's configuration, its identity, the user's settings,
 * the cached feeds and post contents, and the posts saved for later. It is stored as Gson JSON in
 * ApiClient.preferences.
 */
public final class AppState {

    /**
     * Null until a configuration has been set or loaded; isConfigured tests exactly this.
     */
    public static AppInfo config;
    public static Identity identity = new Identity();
    public static UserSettings userSettings = new UserSettings();
    public static Map<String, String> htmlCache = new HashMap<>();
    /**
     * Not copied into Stored, so it is neither saved nor loaded and lasts only as long as the
     * process.
     */
    public static HashMap<String, Boolean> purchases = new HashMap<>();
    public static Map<String, Long> readPostIds = new HashMap<>();
    /**
     * Keyed by feed id. Use getFeedState rather than this map, since it adds missing entries.
     */
    private static Map<Integer, FeedState> feeds = new HashMap<>();
    private static Post.PostList savedPosts = new Post.PostList(new ArrayList<Post>(), null, 0);

    private AppState() {
    }

    public static boolean isConfigured() {
        return config != null;
    }

    /**
     * Reads the stored state; the app id of a new install comes from the app_id setting.
     */
    public static void load() {
        // With no saved preference getString returns null, and Gson turns null input into a null
        // Stored: the first-launch case.
        Stored stored = CommunicationManager.getGson().fromJson(ApiClient.preferences.getString("state", null), Stored.class);
        if (stored == null) {
            stored = new Stored();
            // Only a new install takes its app id from resources. After that the stored id wins,
            // and reset is the way to change it.
            stored.identity.appId = ApiClient.context.getResources().getInteger(R.integer.app_id);
        }
        // Every field is replaced by the loaded object's, so references taken before load still
        // point at the old objects.
        config = stored.config;
        identity = stored.identity;
        userSettings = stored.userSettings;
        htmlCache = stored.htmlCache;
        readPostIds = stored.readPostIds;
        feeds = stored.feeds;
        savedPosts = stored.savedPosts;
    }

    public static void save() {
        Stored stored = new Stored();
        stored.config = config;
        stored.identity = identity;
        stored.userSettings = userSettings;
        stored.htmlCache = htmlCache;
        stored.readPostIds = readPostIds;
        stored.feeds = feeds;
        stored.savedPosts = savedPosts;
        // apply writes to disk in the background; the in-memory fields already hold the new state.
        ApiClient.preferences.edit().putString("state", CommunicationManager.getGson().toJson(stored)).apply();
    }

    /**
     * Starts over as another app: only the user's settings are kept.
     */
    public static void reset(int appId) {
        // userSettings is left as it is. The new Identity resets tutorialDone and pushDisabled to
        // false.
        config = null;
        identity = new Identity();
        identity.appId = appId;
        htmlCache = new HashMap<>();
        readPostIds = new HashMap<>();
        feeds = new HashMap<>();
        savedPosts = new Post.PostList(new ArrayList<Post>(), null, 0);
        // Saved at once so that a restart sees the new app id rather than the old state.
        save();
    }

    /**
     * The cached state of one feed (a page, category or twitter feed), created on first use.
     */
    public static FeedState getFeedState(int feedId) {
        // The returned object is the one kept in feeds, so changes to it are written by the next
        // save.
        FeedState state = feeds.get(feedId);
        if (state == null) {
            state = new FeedState();
            feeds.put(feedId, state);
        }
        return state;
    }

    public static Post.PostList getReadLaterPosts() {
        return savedPosts;
    }

    public static class Identity {
        public int appId;
        public boolean tutorialDone;
        public boolean pushDisabled;
    }

    public static class UserSettings {
        public String username = "";
        public String email = "";
        public boolean onlyImportant;
        public boolean articleOnly;
        public boolean videoOnly;
        public Disqus disqus = new Disqus();
    }

    public static class Disqus {
        public String token;
        /**
         * Expiry of the token, in ms since the epoch.
         */
        public long expiresAt;
    }

    public static class FeedState {
        public List<Post> items = new ArrayList<>();
        public List<Post> slider = new ArrayList<>();
        public int totalItems;
    }

    /**
     * Its field defaults are what load uses when nothing has been saved yet.
     */
    private static final class Stored {
        AppInfo config;
        Identity identity = new Identity();
        UserSettings userSettings = new UserSettings();
        Map<String, String> htmlCache = new HashMap<>();
        Map<String, Long> readPostIds = new HashMap<>();
        Map<Integer, FeedState> feeds = new HashMap<>();
        Post.PostList savedPosts = new Post.PostList(new ArrayList<Post>(), null, 0);
    }
}
