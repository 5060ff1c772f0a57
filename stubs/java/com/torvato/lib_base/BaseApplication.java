package com.torvato.lib_base;

import android.app.Application;

/**
 * Stand-in for lib_base's application base class: keeps the running Application for
 * getApplication().
 */
public class BaseApplication extends Application {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
