/*
 * Default color table keyed by ThemeColorKey: a static map filled once, when the class
 * initializes, with white or transparent menu surfaces, black menu text and light grays for the
 * selected item and the post list.
 */
package io.elvizo.core.views.themes;

import android.graphics.Color;

import java.util.HashMap;

public class ThemeColorMap {

    public enum ThemeColorKey {
        MENU_BACKGROUND,
        MENU_LIST_BACKGROUND,
        MENU_LIST_ITEM_SELECTED,
        MENU_LIST_ITEM_UNSELECTED,
        MENU_LIST_ITEM_TEXT_SELECTED,
        MENU_LIST_ITEM_TEXT_UNSELECTED,
        POST_LIST_BACKGROUND;
    }

    /**
     * Public, static and mutable, so a put here changes the value that every later reader sees.
     */
    public static HashMap<ThemeColorKey, Integer> colors = new HashMap<>();

    static {
        colors.put(ThemeColorKey.MENU_BACKGROUND,               Color.WHITE);
        colors.put(ThemeColorKey.MENU_LIST_BACKGROUND,          Color.TRANSPARENT);
        colors.put(ThemeColorKey.MENU_LIST_ITEM_SELECTED,       Color.parseColor("#f4f3f3"));
        colors.put(ThemeColorKey.MENU_LIST_ITEM_UNSELECTED,     Color.TRANSPARENT);
        colors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_SELECTED,  Color.BLACK);
        colors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_UNSELECTED,Color.BLACK);
        // The eight-digit form carries a leading FF alpha byte; the six-digit form above is read
        // as opaque as well.
        colors.put(ThemeColorKey.POST_LIST_BACKGROUND,          Color.parseColor("#FFEAEAEB"));
    }
}
