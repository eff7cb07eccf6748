/*
 * Mutable holder for three nullable String-to-String maps, scripts, snippets and stylesheets,
 * mapped by Gson from same-named keys and parcelable through Parceler.
 */
package io.elvizo.core.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.parceler.Parcel;

@Parcel
public class PostExtension {

    @SerializedName("scripts")
    public HashMap<String, String> scripts;
    @SerializedName("snippets")
    public HashMap<String, String> snippets;
    @SerializedName("stylesheets")
    public HashMap<String, String> stylesheets;
}
