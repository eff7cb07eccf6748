/*
 * Application class whose behaviour comes from MultiDexApplication; onCreate adds nothing.
 */
package io.elvizo.core;

public class BaseApplication extends android.support.multidex.MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
