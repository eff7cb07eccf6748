/*
 * Abstract RelativeLayout base whose subclasses supply setup and refresh; it adds no state.
 */
package io.elvizo.core.views.themes.generic;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class SimpleLayout extends RelativeLayout
{
    public abstract void setup();

    public abstract void refresh();

    public SimpleLayout(Context context)
    {
        super(context);
    }

}
