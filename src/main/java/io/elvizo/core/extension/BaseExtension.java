package io.elvizo.core.extension;

import android.content.Context;

/**
 * Base of the app's extensions: an extension gets the application context.
 */
public abstract class BaseExtension {

    protected final Context context;

    public BaseExtension(Context context) {
        this.context = context;
    }
}
