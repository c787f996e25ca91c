package g2;

/**
 * The preset wallpapers shipped in the app's assets.
 */
public class WallpaperPresets {
    public static final String[] PRESET_URLS = {
            "file:///android_asset/wallpapers/preset_1.png",
            "file:///android_asset/wallpapers/preset_2.png",
            "file:///android_asset/wallpapers/preset_3.png"
    };
}
