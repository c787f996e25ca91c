package settings;

/**
 * The same settings store as g2.AppSettings, under the names some screens use.
 */
public class AppSettings extends g2.AppSettings {
    public static AppSettings get() {
        return new AppSettings();
    }

    public boolean isDarkMode() {
        return isDarkTheme();
    }

    /**
     * Icon size in pixels, stored in dp.
     */
    public int getIconSize() {
        return Math.round(prefs.getInt("icon_size_dp", 48) * context.getResources().getDisplayMetrics().density);
    }
}
