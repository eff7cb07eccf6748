/*
 * Final extension that only passes its context to the base extension.
 */
package io.elvizo.core.extension;

import android.content.Context;

public final class AppExtension extends BaseExtension {

    public AppExtension(Context context) {
        super(context);
    }
}
