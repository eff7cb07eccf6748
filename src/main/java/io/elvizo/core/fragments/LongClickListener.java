package io.elvizo.core.fragments;

import android.view.View;

/**
 * Stateless, so one shared instance serves every view.
 */
final class LongClickListener implements View.OnLongClickListener {

    private static final LongClickListener instance = new LongClickListener();

    private LongClickListener() {
    }

    public static View.OnLongClickListener getInstance() {
        return instance;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Consumed, so a long press on the web page does nothing.
        return true;
    }
}
