/*
 * Callbacks for a location row: a tap by position, a removal by item.
 */
package app.ui.adapter;

import com.benny.openlauncher.model.LocationWeather;

public interface RemoveListener {
    void onItemClick(int position);

    void onItemRemoved(LocationWeather item);
}
