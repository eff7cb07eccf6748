package io.elvizo.core;

/**
 * onCreate only calls through to the base class.
 */
public class BaseApplication extends android.support.c.b_2 {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
