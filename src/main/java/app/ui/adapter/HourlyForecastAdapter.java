/*
 * Shows one row per hourly forecast entry, with hour label, icon, temperature and precipitation
 * chance. The adapter holds the list it is given and a GMT offset in seconds, both passed in at
 * construction. An entry whose timestamp is zero is labelled "now" instead of with a formatted
 * hour. Failures while binding a row are logged and not thrown.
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
import com.launcher.launcher2022.R;

import ha.HourlyItemBinding;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

import y9.AppLogger;
import y9.DateFormatter;

public class HourlyForecastAdapter extends RecyclerView.Adapter {
    private Context context;
    private int timeOffset;
    /**
     * Public, so callers can reach the same list the rows are drawn from.
     */
    public ArrayList hourlyItems = new ArrayList();

    public HourlyForecastAdapter(Context context, ArrayList hourlyItems, int timeOffset) {
        this.context = context;
        this.hourlyItems = hourlyItems;
        this.timeOffset = timeOffset;
    }

    @Override
    public int getItemCount() {
        return hourlyItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HourlyItemBinding binding = HourlyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HourlyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourlyHolder itemHolder = (HourlyHolder) holder;
        WeatherData.Hourly item = (WeatherData.Hourly) hourlyItems.get(position);

        try {
            // A zero timestamp marks the current-conditions entry, which gets the "now" string
            // instead of an hour.
            if (item.getDt() == 0L) {
                itemHolder.binding.tvTime.setText(R.string.now);
            } else {
                // The offset in seconds times 1000 gives the zone's millisecond offset in int
                // arithmetic. The timestamp is multiplied by 1000L, so it is widened to long
                // before scaling.
                itemHolder.binding.tvTime.setText(DateFormatter.format(new SimpleTimeZone(timeOffset * 1000, "GMT"), item.getDt() * 1000L, "kk"));
            }
            Glide.with(context).load(item.getWeather().get(0).getIcon()).into(itemHolder.binding.ivIcon);
            itemHolder.binding.tvTemp.setText(item.getMain().getTemp() + "°");
            // Zero hides the precipitation label, and any other value is printed with a percent
            // sign.
            if (item.getPop() == 0) {
                itemHolder.binding.tvPop.setVisibility(View.GONE);
            } else {
                itemHolder.binding.tvPop.setVisibility(View.VISIBLE);
                itemHolder.binding.tvPop.setText(item.getPop() + "%");
            }
        } catch (Exception e) {
            // Any exception, such as an empty weather list, stops the bind for this row, and its
            // remaining views stay as they were.
            AppLogger.error("weather hourly", e);
        }
    }

    class HourlyHolder extends RecyclerView.ViewHolder {
        private HourlyItemBinding binding;

        private HourlyHolder(HourlyItemBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
