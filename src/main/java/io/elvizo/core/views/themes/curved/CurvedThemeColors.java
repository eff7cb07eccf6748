/*
 * Builds the curved theme's colour map from a copy of the shared base map, changing only the post
 * list background to white.
 */
package io.elvizo.core.views.themes.curved;

import android.graphics.Color;

import io.elvizo.core.views.themes.ThemeColorMap;

import java.util.HashMap;

public final class CurvedThemeColors extends ThemeColorMap {

    public static HashMap<ThemeColorKey, Integer> createCustomColors() {
        HashMap<ThemeColorKey, Integer> colors = (HashMap<ThemeColorKey, Integer>) ThemeColorMap.colors.clone();
        colors.put(ThemeColorKey.POST_LIST_BACKGROUND, Color.WHITE);

        return colors;
    }
}
