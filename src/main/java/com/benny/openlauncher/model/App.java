/*
 * Holds the label, package, launcher activity class name and icon read from the package manager.
 * Every field is final, so an App stays as it was built.
 */
package com.benny.openlauncher.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * An installed app that the launcher can start: its launcher activity and how it looks.
 */
public class App {
    private final String label;
    private final String packageName;
    /**
     * The activity's class name, which together with the package name identifies the component to
     * start.
     */
    private final String className;
    private final Drawable icon;

    public App(String label, String packageName, String className, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Shows the icon held since construction, without loading it again.
     */
    public void loadIconApp(ImageView imageView) {
        imageView.setImageDrawable(icon);
    }
}
