/*
 * Lists the stored weather locations in a RecyclerView. ItemTouchHelper handles dragging rows and
 * swiping them away. Moves change only the adapter's list, while removals are passed to the
 * database through RemoveListener. A tap finds the location's place in a fresh database read and
 * opens WeatherActivity on that page.
 */
package com.benny.openlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.AppDatabase;
import com.benny.openlauncher.Application;
import com.benny.openlauncher.model.LocationWeather;

import java.util.ArrayList;

import app.ui.adapter.LocationListAdapter;
import app.ui.adapter.RemoveListener;

/**
 * The stored weather locations: drag a row to move it, swipe it away to remove the location, tap
 * it to see its weather.
 */
public class WeatherLocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDatabase database = Application.getInstance().getDatabase();
        LocationListAdapter adapter = new LocationListAdapter(this);
        // The list starts in database order, by id.
        adapter.getLocations().addAll(database.getLocationWeathers());
        adapter.setListener(new RemoveListener() {
            @Override
            public void onItemClick(int position) {
                // WeatherActivity's pages follow the database's order, which moves here don't change.
                int id = ((LocationWeather) adapter.getLocations().get(position)).getId();
                // Read again on each tap instead of using the adapter's possibly reordered list.
                ArrayList<LocationWeather> pages = database.getLocationWeathers();
                // Example: with ids 3, 5 and 8 stored and the row for id 8 dragged to the top, a
                // tap on position 0 finds id 8 at page 2. An id missing from the database starts
                // nothing. Primary-key ids are unique, so at most one activity starts.
                for (int page = 0; page < pages.size(); page++) {
                    if (pages.get(page).getId() == id) {
                        startActivity(new Intent(WeatherLocationActivity.this, WeatherActivity.class).putExtra("position", page));
                    }
                }
            }

            @Override
            public void onItemRemoved(LocationWeather item) {
                // Deletes the stored location by id; an id that is already gone deletes nothing.
                database.removeLocationWeather(item.getId());
            }
        });

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Dragging works up and down only, and a swipe either left or right counts as a removal.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                adapter.moveItem(from, to);
                // Returning true tells ItemTouchHelper the move was made.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
                adapter.removeItem(holder);
            }
        }).attachToRecyclerView(list);
        setContentView(list);
    }
}
