/*
 * Builds the generic empty-state view, then switches its message and retry texts to the body font.
 */
package io.elvizo.core.views.themes.bluelion;

import android.content.Context;

import io.elvizo.core.helpers.Fonts;
import io.elvizo.core.views.themes.generic.EmptyStateView;

/**
 * BlueLion's empty, error and loading state: the generic spinner and messages in the body font.
 */
public class BlueLionPlaceholderView extends EmptyStateView {

    public BlueLionPlaceholderView(Context context, int loadingType) {
        super(context, loadingType);
        // These views exist once the superclass constructor has inflated its layout.
        message.setTypeface(Fonts.bodyFont);
        retry.setTypeface(Fonts.bodyFont);
    }
}
