/*
 * Shows one location in a two-page ViewPager. onCreateView reads the location from the arguments
 * and shows the stored current reading at once. If there is none, it asks WeatherStore to fetch
 * one and posts the result back to the pager. It also requests the forecast and fills the daily
 * page when that arrives. show is the single place where a reading is kept, drawn and announced to
 * the listener.
 */
package b2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.benny.openlauncher.model.LocationWeather;
import com.benny.openlauncher.model.WeatherData;

import app.ui.adapter.DailyForecastAdapter;
import app.ui.adapter.WeatherPagerAdapter;
import d2.WeatherStore;

/**
 * One location's weather: its stored reading, else the one fetched through WeatherStore, and its
 * daily forecast on the second page.
 */
public class WeatherFragment extends Fragment {
    /**
     * Null until show runs; after that it holds the last reading shown, whether stored or fetched.
     */
    public WeatherData.CurrentData currentData;
    private WeatherDataListener listener;
    private WeatherPagerAdapter pagerAdapter;

    public static WeatherFragment newInstance(LocationWeather location) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putSerializable("location", location);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(WeatherDataListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        pagerAdapter = new WeatherPagerAdapter(inflater.getContext());
        pager.setAdapter(pagerAdapter);
        LocationWeather location = (LocationWeather) requireArguments().getSerializable("location");
        WeatherData.CurrentData stored = WeatherStore.getCurrent(inflater.getContext(), location.getId());
        // A stored reading is shown synchronously during onCreateView, so a listener set after
        // this point misses it.
        if (stored != null) {
            show(stored);
        } else {
            // The fetch callback goes through pager.post, so show and the view update run on the
            // main thread.
            WeatherStore.fetchCurrent(inflater.getContext(), location, data -> pager.post(() -> show(data)));
        }
        // Requested on each view creation, whether or not a current reading was stored. The
        // forecast's days and the location's UTC offset feed the daily page's adapter.
        WeatherStore.fetchForecast(location, data -> pager.post(() -> pagerAdapter.getDailyView().setAdapter(
                new DailyForecastAdapter(pager.getContext(), data.getDaily(), data.getTimezone_offset()))));
        return pager;
    }

    private void show(WeatherData.CurrentData data) {
        currentData = data;
        // pagerAdapter is assigned before any path in onCreateView reaches show, so it is never
        // null here.
        pagerAdapter.getCurrentView().setData(data);
        // Without a listener only the notice is skipped; the reading is still kept and drawn.
        if (listener != null) {
            listener.onDataLoaded(data);
        }
    }
}
