package com.benny.openlauncher.model;

/**
 * A stored lock screen wallpaper. Id 1 is the device's own wallpaper; the others have their
 * pictures under <filesDir>/wallpaper/<id>/.
 */
public class WallpaperDBItem {
    public enum LsWallpaperStyle {
        DEVICE, SHUFFLE, SINGLE
    }

    private final int id;
    private final int status;
    private final LsWallpaperStyle lsWallpaperStyle;

    public WallpaperDBItem(int id, int status, LsWallpaperStyle lsWallpaperStyle) {
        this.id = id;
        this.status = status;
        this.lsWallpaperStyle = lsWallpaperStyle;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public LsWallpaperStyle getLsWallpaperStyle() {
        return lsWallpaperStyle;
    }
}
