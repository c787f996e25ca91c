package d2;

import android.content.Context;
import android.content.SharedPreferences;

import com.benny.openlauncher.model.LocationWeather;
import com.benny.openlauncher.model.WeatherData;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import g2.AppSettings;
import y9.AppLogger;

/**
 * Each location's weather from the weather service (its base address is the weather_service_url
 * setting). The current reading is kept in the app's preferences as the service's JSON.
 */
public class WeatherStore {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface WeatherCallback {
        void onLoaded(WeatherData.CurrentData data);
    }

    public interface ForecastCallback {
        void onLoaded(WeatherData.ForecastData data);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weather_store", Context.MODE_PRIVATE);
    }

    /**
     * The stored reading for the location, or null before one was fetched.
     */
    public static WeatherData.CurrentData getCurrent(Context context, int id) {
        String json = prefs(context).getString("current_" + id, null);
        return json == null ? null : new Gson().fromJson(json, WeatherData.CurrentData.class);
    }

    /**
     * Fetches on a background thread, stores the reading, then calls back on that thread. A failed
     * fetch is logged and calls nobody.
     */
    public static void fetchCurrent(Context context, LocationWeather location, WeatherCallback callback) {
        Context appContext = context.getApplicationContext();
        fetch("weather", location, json -> {
            WeatherData.CurrentData data = new Gson().fromJson(json, WeatherData.CurrentData.class);
            prefs(appContext).edit().putString("current_" + location.getId(), json).commit();
            callback.onLoaded(data);
        });
    }

    /**
     * Fetches the location's daily forecast the same way, keeping nothing.
     */
    public static void fetchForecast(LocationWeather location, ForecastCallback callback) {
        fetch("forecast", location, json -> callback.onLoaded(new Gson().fromJson(json, WeatherData.ForecastData.class)));
    }

    /**
     * Reads the service's answer for the location on the background thread and hands it on there;
     * a failure, in the fetch or in what handles the answer, is logged.
     */
    private static void fetch(String path, LocationWeather location, Consumer<String> handler) {
        String url = String.format(Locale.US, "%s/%s?lat=%.4f&lon=%.4f", AppSettings.getInstance().getWeatherServiceUrl(), path, location.getLat(), location.getLon());
        executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                handler.accept(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                AppLogger.error("WeatherStore", e);
            }
        });
    }
}
