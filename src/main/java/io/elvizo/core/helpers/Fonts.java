/*
 * Fills static typefaces in init from three Raleway asset files, plus an italic derived from the
 * regular weight. Every other field is an alias for one of these objects, so callers pick a role
 * and share the same instances. All fields stay null until init runs, and init needs a context
 * whose assets contain the font files.
 */
package io.elvizo.core.helpers;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces, loaded once from the font assets. The role names (title, body, date, ...)
 * point at the weights.
 */
public final class Fonts {

    public static Typeface light;
    public static Typeface regular;
    public static Typeface medium;
    public static Typeface bold;
    public static Typeface italic;

    public static Typeface typeface;
    public static Typeface primaryFont;
    public static Typeface secondaryFont;
    public static Typeface accentFont;

    public static Typeface titleFont;
    public static Typeface titleTypeface;
    public static Typeface toolbarTitleTypeface;
    public static Typeface headerFont;
    public static Typeface menuFont;

    public static Typeface bodyFont;
    public static Typeface bodyTypeface;
    public static Typeface textTypeface;

    public static Typeface dateFont;
    public static Typeface dateTypeface;
    public static Typeface detailTypeface;
    public static Typeface toolbarDetailTypeface;
    public static Typeface smallFont;
    public static Typeface labelTypeface;

    private Fonts() {
    }

    public static void init(Context context) {
        light = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Light.ttf");
        regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        bold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");
        // There is no separate medium file: medium is the bold typeface, and labelTypeface gets it
        // through medium.
        medium = bold;
        // Derived from regular with the italic style, since no italic file is loaded.
        italic = Typeface.create(regular, Typeface.ITALIC);

        // The default face is the light weight.
        typeface = light;
        primaryFont = regular;
        secondaryFont = light;
        accentFont = bold;

        titleFont = bold;
        titleTypeface = bold;
        toolbarTitleTypeface = bold;
        headerFont = bold;
        menuFont = regular;

        bodyFont = regular;
        bodyTypeface = regular;
        textTypeface = regular;

        dateFont = light;
        dateTypeface = light;
        detailTypeface = light;
        toolbarDetailTypeface = light;
        smallFont = light;
        // medium was set to bold above, so labels use the bold weight.
        labelTypeface = medium;
    }
}
