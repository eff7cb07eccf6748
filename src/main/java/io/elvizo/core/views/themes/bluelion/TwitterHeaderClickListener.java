/*
 * Sends every click, whichever view was clicked, to BlueLionTwitterHeader.openFollowPage with the
 * header given at construction.
 */
package io.elvizo.core.views.themes.bluelion;

import android.view.View;

final class TwitterHeaderClickListener implements View.OnClickListener {

    private final BlueLionTwitterHeader header;

    TwitterHeaderClickListener(BlueLionTwitterHeader header) {
        this.header = header;
    }

    @Override
    public final void onClick(View view) {
        BlueLionTwitterHeader.openFollowPage(header);
    }
}
