/*
 * Shows one row per daily forecast entry, with weekday, icon, min–max temperature, capitalised
 * description and precipitation chance. The weekday comes from the entry's timestamp read in a
 * fixed GMT offset passed in at construction. That offset is the same for every row. Rows are
 * inflated once per holder, and onBindViewHolder refills them for each position. A failure while
 * filling a row is logged rather than thrown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.WeatherData;
import com.bumptech.glide.Glide;

import ha.DailyItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

import y9.AppLogger;

public class DailyForecastAdapter extends RecyclerView.Adapter {
    private Context context;
    private int timeOffset;
    private ArrayList items = new ArrayList();

    public DailyForecastAdapter(Context context, ArrayList items, int timeOffset) {
        this.context = context;
        this.items = items;
        this.timeOffset = timeOffset;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DailyItemBinding binding = DailyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DailyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyHolder itemHolder = (DailyHolder) holder;
        WeatherData.Daily item = (WeatherData.Daily) items.get(position);

        try {
            // The offset is in seconds and is turned into milliseconds for a fixed-offset zone, so
            // the weekday is the location's local day rather than the device's.
            Calendar cal = Calendar.getInstance(new SimpleTimeZone(timeOffset * 1000, "GMT"));
            // getDt is in seconds. For example, dt 86400 is Friday 00:00 UTC, but with offset
            // -3600 the local time is Thursday 23:00, so "Thu" is shown.
            cal.setTimeInMillis((long) item.getDt() * 1000);
            itemHolder.binding.tvDay.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            Glide.with(context).load(item.getWeather().get(0).getIcon()).into(itemHolder.binding.ivIcon);
            itemHolder.binding.tvTemp.setText(item.getTemp().getMin() + "° - " + item.getTemp().getMax() + "°");
            // Upper-cases only the first character. An empty description makes substring(0, 1)
            // throw, which skips the rest of this row's binding.
            itemHolder.binding.tvDescription.setText(item.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + item.getWeather().get(0).getDescription().substring(1));
            // A zero chance hides the label. Any other value is shown as given, followed by a
            // percent sign.
            if (item.getPop() == 0) {
                itemHolder.binding.tvPop.setVisibility(View.GONE);
            } else {
                itemHolder.binding.tvPop.setVisibility(View.VISIBLE);
                itemHolder.binding.tvPop.setText(item.getPop() + "%");
            }
        } catch (Exception e) {
            // Catches any failure in this row, such as an empty weather list. Views not yet set
            // keep whatever they held before.
            AppLogger.error("weather forecastDaily", e);
        }
    }

    class DailyHolder extends RecyclerView.ViewHolder {
        private DailyItemBinding binding;

        private DailyHolder(DailyItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
