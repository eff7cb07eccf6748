/*
 * Gson maps the dashboard JSON onto these public fields through the SerializedName keys, and
 * Parceler lets each class travel between screens. An app holds its versions, icon URLs by size
 * key, and page-visit, install and user counts, each split into total, today and this month.
 * getLatestVersion scans the versions once and keeps the one with the largest id.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * One app of the publisher, as listed on the admin dashboard. DashboardApp$$Parcelable and the
 * wrappers of the nested classes read and write these fields directly.
 */
@Parcel
public class DashboardApp {
    @SerializedName("versions")
    public List<Version> versions;
    @SerializedName("name")
    public String name;
    @SerializedName("bundle_name")
    public String bundleName;
    @SerializedName("id")
    public Integer id;
    @SerializedName("icons")
    public Icons icons;
    @SerializedName("statistics")
    public Statistics statistics;

    /**
     * The version with the highest id, i.e. the one created last. versions must hold at least one
     * version, each with an id.
     */
    public Version getLatestVersion() {
        // Example: ids 4, 9, 7 give the version with id 9. On equal ids the earlier one stays,
        // because only a strictly greater id replaces it, and an empty list returns null.
        Version latest = null;
        for (Version version : versions) {
            if (latest == null || version.id > latest.id) {
                latest = version;
            }
        }
        return latest;
    }

    @Parcel
    public static class Icons {
        /**
         * The JSON keys are the digits 60, 200 and 120; a Java field name cannot start with a
         * digit, so the fields carry an underscore and the annotation gives the real key.
         */
        @SerializedName("60")
        public String _60;
        @SerializedName("200")
        public String _200;
        @SerializedName("120")
        public String _120;
        @SerializedName("full")
        public String full;
    }

    @Parcel
    public static class Statistics {
        @SerializedName("page_visits")
        public StatContainer pageVisits;
        @SerializedName("installs")
        public StatContainer installs;
        @SerializedName("users")
        public StatContainer users;
    }

    @Parcel
    public static class StatContainer {
        @SerializedName("count")
        public Stats count;
    }

    @Parcel
    public static class Stats {
        /**
         * Boxed Integers, so a count missing from the JSON stays null rather than 0, and unboxing
         * it throws.
         */
        @SerializedName("total")
        public Integer total;
        @SerializedName("today")
        public Integer today;
        @SerializedName("this_month")
        public Integer thisMonth;
    }

    @Parcel
    public static class Version {
        @SerializedName("border_color")
        public String borderColor;
        @SerializedName("color")
        public String color;
        /**
         * Gson matches this key string exactly; changing its spelling would leave the field null.
         */
        @SerializedName("plattform")
        public Integer plattform;
        @SerializedName("description")
        public String description;
        @SerializedName("id")
        public Integer id;
        @SerializedName("title")
        public String title;
        @SerializedName("version")
        public String version;
        @SerializedName("key")
        public String key;
        @SerializedName("notify")
        public Integer notify;
    }
}
