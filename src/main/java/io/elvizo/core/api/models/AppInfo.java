/*
 * Holds the app configuration that Gson fills from JSON, each field taken from the key in its
 * SerializedName annotation, and that can be flattened into an Android Parcel through the
 * AppInfo$$Parcelable wrappers. Nested static classes model the blog, the settings flags, ads,
 * icons, design colours, pages and content trees, and the Parceler @Parcel mark on each lets it be
 * wrapped. Helper methods answer lookups over this data, such as finding a page by id or title,
 * mapping a page type and choosing a thumbnail. A field added here travels in a parcel only once
 * its wrapper's read and write both handle it at the same position.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AppInfo {
    @SerializedName("hash")
    public String hash;

    /**
     * Starts empty, and a JSON document without the key leaves it so, while reading a parcel whose
     * stored count is -1 sets it to null.
     */
    @SerializedName("pages")
    public List<Page> pages = new ArrayList<>();

    @SerializedName("default_language")
    public String defaultLanguage;

    @SerializedName("design")
    public Design design;

    @SerializedName("admob")
    public AdmobInfo admobInfo;

    @SerializedName("name")
    public String name;

    @SerializedName("bundle_name")
    public String bundleName;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("tutorial")
    public boolean tutorial;

    @SerializedName("analytics_id")
    public String analyticsId;

    @SerializedName("deeplinking")
    public boolean deeplinking;

    @SerializedName("splash")
    public Icons splash;

    /**
     * True when interstitial.targetUrl is anything but the empty string; interstitial and its
     * targetUrl must both be set before calling.
     */
    public boolean hasInterstital() {
        return !interstitial.targetUrl.equals("");
    }

    /**
     * Scans pages in order and returns the first whose id equals id, or null; each page.id is
     * unboxed for the comparison, so none may be null.
     */
    public Page pageForId(int id) {
        for (Page page: pages) {
            if (page.id == id) {
                return page;
            }
        }
        return null;
    }

    /**
     * Lowercases each title but not pageName, so only an all-lowercase pageName can match: "news"
     * finds a page titled "News", while "News" finds none. Every title must be non-null.
     */
    public Page pageForName(String pageName) {
        for (Page page: pages) {
            if (page.title.toLowerCase().equals(pageName)) {
                return page;
            }
        }
        return null;
    }

    /**
     * Enabled only when wpBlog exists and its disqusUrl is non-null and non-empty; disqusApiKey
     * plays no part in this test.
     */
    public boolean isDisqusEnabled() {
        return wpBlog != null && wpBlog.disqusUrl != null && !wpBlog.disqusUrl.isEmpty();
    }

    @SerializedName("wp_blog")
    public WpBlog wpBlog;

    /**
     * Blog addresses from the "wp_blog" key, parcelled as three strings by their wrapper.
     */
    @Parcel
    public static class WpBlog {
        @SerializedName("hostname")
        public String hostname;

        @SerializedName("siteurl")
        public String siteurl;

        @SerializedName("disqus_url")
        public String disqusUrl;
    }

    @SerializedName("settings")
    public Settings settings;

    /**
     * Twenty-two flags, every one a primitive boolean, so a key missing from the JSON leaves that
     * flag false.
     */
    @Parcel
    public static class Settings {
        @SerializedName("general_tutorial_disable")
        public boolean generalTutorialDisable;

        @SerializedName("posts_comments_disable")
        public boolean postsCommentsDisable;

        @SerializedName("design_5_gradient_disable")
        public boolean design5GradientDisable;

        @SerializedName("design_5_menu_header")
        public boolean design5MenuHeader;

        /**
         * The JSON key is pages_header_alignright although the field name starts with posts.
         */
        @SerializedName("pages_header_alignright")
        public boolean postsHeaderAlignRight;

        @SerializedName("posts_single_date_hide")
        public boolean postsSingleDateHide;

        @SerializedName("posts_commentcount_hide")
        public boolean postsCommentcountHide;

        @SerializedName("pages_settings_topicselection_disable")
        public boolean pagesSettingsTopicselectionDisable;

        @SerializedName("posts_sharebutton_hide")
        public boolean postsSharebuttonHide;

        @SerializedName("design_2_post_list_author")
        public boolean design2PostListAuthor;

        @SerializedName("posts_dim_read")
        public boolean postsDimRead;

        @SerializedName("posts_prevnext")
        public boolean postsPrevnext;

        @SerializedName("pages_plus_enable")
        public boolean pagesPlusEnable;

        @SerializedName("posts_list_views_show")
        public boolean postsListViewsShow;

        @SerializedName("posts_list_date_hide")
        public boolean postsListDateHide;

        @SerializedName("pages_slider_autoslide")
        public boolean pagesSliderAutoSlide;

        @SerializedName("posts_swipe_prev")
        public boolean postsSwipePrev;

        @SerializedName("posts_sharebar_hide")
        public boolean postsSharebarHide;

        @SerializedName("pages_website_header_enable")
        public boolean pagesWebsiteHeaderEnable;

        @SerializedName("posts_swipe_next")
        public boolean postsSwipeNext;

        @SerializedName("posts_related_disable")
        public boolean postsRelatedDisable;

        @SerializedName("posts_share_applink")
        public boolean postsShareApplink;
    }

    @SerializedName("has_branding")
    public boolean hasBranding;

    @SerializedName("disqus_api_key")
    public String disqusApiKey;

    @SerializedName("interstitial")
    public InterstitialInfo interstitial;

    /**
     * The empty-string check on targetUrl in hasInterstital decides whether this is treated as
     * present.
     */
    @Parcel
    public static class InterstitialInfo {
        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("interval")
        public int interval;

        @SerializedName("target_url")
        public String targetUrl;
    }

    @SerializedName("icons")
    public Icons icons;

    /**
     * The same shape serves three AppInfo fields, icons, pushIcons and splash, taken from "icons",
     * "icons_push" and "splash".
     */
    @Parcel
    public static class Icons {
        @SerializedName("60")
        public String _60;

        @SerializedName("200")
        public String _200;

        @SerializedName("120")
        public String _120;

        @SerializedName("full")
        public String full;
    }

    @SerializedName("ghost_blog")
    public GhostBlogInfo ghostBlogInfo;

    @Parcel
    public static class GhostBlogInfo {
        @SerializedName("cover")
        public String coverUrl;

        @SerializedName("description")
        public String description;

        @SerializedName("title")
        public String title;
    }

    @SerializedName("logos")
    public Logos logos;

    @Parcel
    public static class Logos {
        @SerializedName("60")
        public String _60;

        @SerializedName("200")
        public String _200;

        @SerializedName("120")
        public String _120;

        @SerializedName("full")
        public String full;

        /**
         * Returns the _120 value, which is null if the JSON omitted it.
         */
        public String getDefault() {
            return _120;
        }
    }

    @SerializedName("plus")
    public PlusPayload plus;

    /**
     * capabilities has no initializer, so it is null when the JSON omits it, and the parcel then
     * stores -1.
     */
    @Parcel
    public static class PlusPayload {
        @SerializedName("capabilities")
        public List<PlusCapability> capabilities;

        @Parcel
        public static class PlusCapability {
            @SerializedName("description")
            public String description;

            @SerializedName("icon")
            public String iconUrl;

            @SerializedName("title")
            public String title;
        }
    }

    /**
     * Boxed so an absent server_count stays null, which the parcel encodes as -1 alone.
     */
    @SerializedName("server_count")
    public Integer serverCount;

    @SerializedName("no_push_topics")
    public boolean noPushTopics;

    @SerializedName("icons_push")
    public Icons pushIcons;

    /**
     * Every number here is a boxed Integer, so absent values remain null rather than 0.
     */
    @Parcel
    public static class Design {
        @SerializedName("name")
        public String name;

        @SerializedName("colorset")
        public Colorset colorset;

        @SerializedName("exclusive")
        public Integer exclusive;

        @SerializedName("modified")
        public Integer modified;

        @SerializedName("id")
        public Integer id;

        @SerializedName("type")
        public Integer type;
    }

    @Parcel
    public static class Colorset {
        @SerializedName("id")
        public Integer id;

        /**
         * Starts empty, but a parcel stored with a -1 count replaces it with null.
         */
        @SerializedName("colors")
        public List<Color> colors = new ArrayList<>();
    }

    @Parcel
    public static class Color {
        @SerializedName("color")
        public String color;

        @SerializedName("color_id")
        public Integer colorId;

        /**
         * Parses the hex value (without leading '#') into a color int.
         */
        public int getColor() {
            // parseColor throws IllegalArgumentException for a value it cannot parse, including a
            // null color, which concatenates to "#null".
            return android.graphics.Color.parseColor("#" + color);
        }
    }

    @Parcel
    public static class AdmobInfo {
        @SerializedName("footer")
        public AdmobBanner footerBanner;

        @SerializedName("header")
        public AdmobBanner headerBanner;

        /**
         * True when the header banner's id is not the empty string; headerBanner and its id must
         * both be set, and hasFooterBanner below applies the same rule to footerBanner.
         */
        public boolean hasHeaderBanner() {
            return !headerBanner.id.equals("");
        }

        public boolean hasFooterBanner() {
            return !footerBanner.id.equals("");
        }

        /**
         * size is a primitive int, so a missing "size" key reads as 0.
         */
        @Parcel
        public static class AdmobBanner {
            @SerializedName("id")
            public String id;

            @SerializedName("size")
            public int size;
        }
    }

    @Parcel
    public static class Page {
        /**
         * The only camelCase key in this model; the JSON must use hasContent exactly.
         */
        @SerializedName("hasContent")
        public boolean hasContent;
        @SerializedName("id")
        public Integer id;
        @SerializedName("header_url")
        public String headerUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public Integer type;

        @SerializedName("content")
        public List<Content> content = new ArrayList<>();

        /**
         * Maps the stored type number onto a PageType constant that does not always equal it: 1
         * and 2 map to themselves, 3 gives TYPE_4 (4), 4 gives TYPE_3, 8 gives TYPE_5, and 11 and
         * 12 swap; any other number, including 0, gives TYPE_1. The switch unboxes type, so it
         * must be non-null.
         */
        public int getPageType() {
            switch (type) {
                case 1:
                    return PageType.TYPE_1;
                case 2:
                    return PageType.TYPE_2;
                case 3:
                    return PageType.TYPE_4;
                case 4:
                    return PageType.TYPE_3;
                case 5:
                    return PageType.TYPE_6;
                case 6:
                    return PageType.TYPE_10;
                case 7:
                    return PageType.TYPE_9;
                case 8:
                    return PageType.TYPE_5;
                case 9:
                    return PageType.TYPE_7;
                case 10:
                    return PageType.TYPE_8;
                case 11:
                    return PageType.TYPE_12;
                case 12:
                    return PageType.TYPE_11;
                default:
                    return PageType.TYPE_1;
            }
        }

        /**
         * Plain int constants numbered 1 to 12, each equal to its suffix.
         */
        public static final class PageType {
            public static final int TYPE_1 = 1;
            public static final int TYPE_2 = 2;
            public static final int TYPE_3 = 3;
            public static final int TYPE_4 = 4;
            public static final int TYPE_5 = 5;
            public static final int TYPE_6 = 6;
            public static final int TYPE_7 = 7;
            public static final int TYPE_8 = 8;
            public static final int TYPE_9 = 9;
            public static final int TYPE_10 = 10;
            public static final int TYPE_11 = 11;
            public static final int TYPE_12 = 12;

            private static final int[] ALL_TYPES = new int[]{
                    TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6,
                    TYPE_7, TYPE_8, TYPE_9, TYPE_10, TYPE_11, TYPE_12
            };

            /**
             * Returns a copy, so changes made by a caller never reach ALL_TYPES; the order is
             * TYPE_1 through TYPE_12.
             */
            public static int[] values() {
                return ALL_TYPES.clone();
            }

            protected PageType() {}
        }
    }

    /**
     * A node in a content tree: children comes from the "childs" key and holds further Content,
     * and thumbnails maps string keys to Post.Thumbnail values.
     */
    @Parcel
    public static class Content {
        @SerializedName("key")
        public String key;
        @SerializedName("childs")
        public List<Content> children;
        @SerializedName("content")
        public String content;
        @SerializedName("id")
        public Integer id;
        @SerializedName("post_count")
        public int postCount;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public Integer type;
        @SerializedName("thumbnails")
        public HashMap<String, Post.Thumbnail> thumbnails;

        /**
         * Picks the first key present in the order large, maxres, high, foundation_featured_image,
         * full; if none of these is present but the map has entries, it takes the first of
         * values(), whose HashMap order is unspecified. A null or empty map gives null.
         */
        public Post.Thumbnail getThumbnail() {
            Post.Thumbnail th = null;
            if (thumbnails != null) {
                if (thumbnails.containsKey("large")) {
                    th = thumbnails.get("large");
                } else if (thumbnails.containsKey("maxres")) {
                    th = thumbnails.get("maxres");
                } else if (thumbnails.containsKey("high")) {
                    th = thumbnails.get("high");
                } else if (thumbnails.containsKey("foundation_featured_image")) {
                    th = thumbnails.get("foundation_featured_image");
                } else if (thumbnails.containsKey("full")) {
                    th = thumbnails.get("full");
                } else if (!thumbnails.isEmpty()) {
                    th = (Post.Thumbnail) thumbnails.values().toArray()[0];
                }
            }
            return th;
        }
    }
}
