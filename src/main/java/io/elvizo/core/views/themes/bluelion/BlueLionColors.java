/*
 * Builds the theme's color table from a shallow clone of the inherited colors map. For one
 * particular design id, it replaces the two menu item text colors with entries 1 and 2 of the
 * configured colorset.
 */
package io.elvizo.core.views.themes.bluelion;

import java.util.HashMap;

import io.elvizo.core.helpers.AppState;
import io.elvizo.core.views.themes.ThemeColorMap;
import io.elvizo.core.views.themes.ThemeColorMap.ThemeColorKey;

public final class BlueLionColors extends ThemeColorMap {
    public static HashMap<ThemeColorKey, Integer> getThemeColors() {
        // The puts below change only this copy, so each call starts again from the shared colors.
        HashMap<ThemeColorKey, Integer> newColors = (HashMap<ThemeColorKey, Integer>)colors.clone();
        // design 1968 takes its menu item text colors from the colorset
        if(AppState.config.design.id == 1968) {
            newColors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_SELECTED,
                    AppState.config.design.colorset.colors.get(1).getColor());
            newColors.put(ThemeColorKey.MENU_LIST_ITEM_TEXT_UNSELECTED,
                    AppState.config.design.colorset.colors.get(2).getColor());
        }
        return newColors;
    }
}
