package com.benny.openlauncher.model;

import android.graphics.drawable.Drawable;

/**
 * Something placed on the launcher's pages; an app item carries the app it starts.
 */
public class Item {
    private final App app;

    private Item(App app) {
        this.app = app;
    }

    public static Item newAppItem(App app) {
        return new Item(app);
    }

    public Drawable getIcon() {
        return app.getIcon();
    }

    public String getLabel() {
        return app.getLabel();
    }
}
