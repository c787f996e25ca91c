/*
 * Stores itself in a static field in onCreate so code without a Context can reach it, and opens
 * the launcher database lazily on first request.
 */
package com.benny.openlauncher;

import g2.AppSettings;

/**
 * The launcher's application: the one database and the display size.
 */
public class Application extends android.app.Application {
    private static Application instance;
    private AppDatabase database;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        instance = this;
    }

    public AppDatabase getDatabase() {
        // The helper is created on the first request, and the same one is returned after that.
        if (database == null) {
            database = new AppDatabase(this);
        }
        return database;
    }

    public boolean isIosStyle() {
        return AppSettings.getInstance().isIosStyle();
    }

    public int getScreenWidth() {
        // Read on each call from the resources' display metrics, in pixels.
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
