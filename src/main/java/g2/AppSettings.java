/*
 * Gives typed reads of the launcher's preferences in the app_settings file, with a fixed default
 * for each key that is absent, plus one write for the selected preset.
 */
package g2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.launcher.launcher2022.R;

import app.AppContext;

/**
 * The launcher's settings store. settings.AppSettings reads the same preferences.
 */
public class AppSettings {
    public static final String PREFS_NAME = "app_settings";
    /**
     * getInstance returns a new object on each call; nothing is cached between instances.
     */
    protected final Context context = AppContext.get();
    protected final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    public static AppSettings getInstance() {
        return new AppSettings();
    }

    public boolean isDarkTheme() {
        return prefs.getBoolean("dark_theme", false);
    }

    public int getTextColor() {
        // The dark text colour when dark_theme is true, the light one when it is false or unset.
        return ContextCompat.getColor(context, isDarkTheme() ? R.color.Dark_TextColor : R.color.Light_TextColor);
    }

    public boolean isDrawerExpandedByDefault() {
        return prefs.getBoolean("drawer_expanded", false);
    }

    public boolean isIosStyle() {
        // Unlike the other flags, this one is true when unset.
        return prefs.getBoolean("ios_style", true);
    }

    /**
     * One key per slot: slot 2 reads custom_action_2, and an unset slot gives 0.
     */
    public int getSelectedCustomActionIndex(int slot) {
        return prefs.getInt("custom_action_" + slot, 0);
    }

    public int getSelectedPresetIndex() {
        return prefs.getInt("selected_preset", 0);
    }

    public void setSelectedPresetIndex(int index) {
        prefs.edit().putInt("selected_preset", index).apply();
    }

    /**
     * Base address of the weather service.
     */
    public String getWeatherServiceUrl() {
        return prefs.getString("weather_service_url", "http://localhost:8090");
    }
}
