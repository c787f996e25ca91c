/*
 * Centred white text view that shows the current weather on three lines: the temperature, the
 * first weather entry's description, and the day's high and low.
 */
package j2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.benny.openlauncher.model.WeatherData;

/**
 * The current weather page: temperature, description and the day's range.
 */
public class WeatherView extends TextView {
    public WeatherView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(24);
    }

    public void setData(WeatherData.CurrentData data) {
        WeatherData.Main main = data.getMain();
        // An empty weather list leaves a blank middle line instead of failing on get(0).
        String description = data.getWeather().isEmpty() ? "" : data.getWeather().get(0).getDescription();
        setText(main.getTemp() + "°\n" + description + "\nH:" + main.getTemp_max() + "° L:" + main.getTemp_min() + "°");
    }
}
