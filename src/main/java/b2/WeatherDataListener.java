package b2;

import com.benny.openlauncher.model.WeatherData;

/**
 * Told when a WeatherFragment has its location's current weather.
 */
public interface WeatherDataListener {
    void onDataLoaded(WeatherData.CurrentData data);
}
