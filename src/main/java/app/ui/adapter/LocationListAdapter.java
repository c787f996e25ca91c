/*
 * Lists saved weather locations, each row showing name, address and, when stored, the current
 * conditions and a matching background. The first row is labelled as the auto-detected location. A
 * row with no stored data shows blanks and starts a fetch, and when that fetch reports back the
 * whole list is redrawn. Drag and swipe handling calls moveItem and removeItem, which change the
 * backing list and tell the view. A single listener receives clicks and removals.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.activity.WeatherLocationActivity;
import com.benny.openlauncher.model.LocationWeather;
import com.benny.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import d2.WeatherStore;

import ha.LocationItemBinding;

import java.util.ArrayList;

public class LocationListAdapter extends RecyclerView.Adapter {
    private WeatherLocationActivity activity;
    /**
     * Backing list that getLocations exposes. moveItem and removeItem change it in place, so
     * callers holding it see those changes.
     */
    private ArrayList locations = new ArrayList();
    private RemoveListener listener;

    public LocationListAdapter(WeatherLocationActivity activity) {
        this.activity = activity;
    }

    public ArrayList getLocations() {
        return locations;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocationItemBinding binding = LocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LocationHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocationHolder itemHolder = (LocationHolder) holder;
        LocationWeather item = (LocationWeather) locations.get(position);
        // Only index 0 gets the auto-detect suffix, so whichever entry sits first carries that
        // label.
        if (position == 0) {
            itemHolder.binding.tvName.setText(item.getName() + " - " + activity.getString(R.string.location_weather_auto_detect));
        } else {
            itemHolder.binding.tvName.setText(item.getName());
        }
        itemHolder.binding.tvAddress.setText(item.getAddress());

        // Reads the stored current conditions for this location's id. A null result means nothing
        // is stored yet.
        WeatherData.CurrentData currentData = WeatherStore.getCurrent(activity, item.getId());
        if (currentData != null) {
            itemHolder.binding.tvDescription.setText(currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1));
            itemHolder.binding.tvTemp.setText(currentData.getMain().getTemp() + "°");
            itemHolder.binding.tvHighLow.setText("H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°");
            // The background image comes from the first weather entry, as does the description
            // above.
            itemHolder.binding.background.setBackgroundResource(currentData.getWeather().get(0).getBGImageSmall());
        } else {
            itemHolder.binding.tvDescription.setText("");
            itemHolder.binding.tvHighLow.setText("");
            itemHolder.binding.tvTemp.setText("");
            // Clears every text field and sets the default background, since a recycled holder may
            // still show another location's data.
            itemHolder.binding.background.setBackgroundResource(R.drawable.weather_bg_small);

            WeatherStore.fetchCurrent(activity, item, new WeatherStore.WeatherCallback() {
                private void refresh() {
                    // Redraws every row, so each one reads the store again rather than only the
                    // row whose data arrived.
                    LocationListAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void onLoaded(WeatherData.CurrentData data) {
                    // RecyclerView updates must happen on the main thread, so the redraw is posted
                    // there whatever thread delivers the result.
                    activity.runOnUiThread(this::refresh);
                }
            });
        }
    }

    class LocationHolder extends RecyclerView.ViewHolder {
        private LocationItemBinding binding;

        public LocationHolder(@NonNull LocationItemBinding b) {
            super(b.getRoot());
            this.binding = b;
            b.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position is checked against the list, and against -1 while
                    // layout is pending, before the listener is called.
                    if (getBindingAdapterPosition() >= 0 && locations.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Moves the entry as the display moves the row, the positions read before the display is told.
     * Moving a row into index 0 changes which entry gets the auto-detect label.
     */
    public void moveItem(RecyclerView.ViewHolder holderFrom, RecyclerView.ViewHolder holderTo) {
        int from = holderFrom.getBindingAdapterPosition(), to = holderTo.getBindingAdapterPosition();
        notifyItemMoved(from, to);
        // From 0 to 2 in [A, B, C]: remove A gives [B, C], then inserting at 2 gives [B, C, A].
        locations.add(to, locations.remove(from));
    }

    public void removeItem(RecyclerView.ViewHolder holder) {
        int pos = holder.getBindingAdapterPosition();
        // The position is -1 while the list is being redrawn, so such a swipe removes nothing.
        if (pos >= 0 && locations.size() > pos) {
            LocationWeather item = (LocationWeather) locations.get(pos);
            locations.remove(pos);
            // The entry leaves the list before the view is told, so the item count already matches
            // when the removal animates.
            notifyItemRemoved(pos);
            if (listener != null) {
                // The listener gets the removed entry itself, as its index is no longer valid in
                // the list.
                listener.onItemRemoved(item);
            }
        }
    }

    /**
     * Holds one listener, so a new call replaces the old one. With null, clicks and removals reach
     * no one.
     */
    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }
}
