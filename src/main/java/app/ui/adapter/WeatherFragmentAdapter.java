package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import b2.WeatherDataListener;
import b2.WeatherFragment;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.activity.WeatherActivity;
import com.benny.openlauncher.model.LocationWeather;
import com.benny.openlauncher.model.WeatherData;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.HashMap;

public class WeatherFragmentAdapter extends FragmentPagerAdapter {

    private WeatherActivity activity;
    /**
     * Fragments are cached by location id and built once each, so a page keeps its location's
     * fragment when the location list reloads.
     */
    private HashMap fragmentCache = new HashMap();
    private ArrayList locations = new ArrayList();

    public WeatherFragmentAdapter(FragmentManager fm, WeatherActivity activity) {
        super(fm);
        this.activity = activity;
        // The page list is read from the database once here, and again on every
        // notifyDataSetChanged.
        locations.addAll(Application.getInstance().getDatabase().getLocationWeathers());
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "" + position;
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is reloaded before the super call, so getCount already matches the database
        // when the pager asks.
        locations.clear();
        locations.addAll(Application.getInstance().getDatabase().getLocationWeathers());
        super.notifyDataSetChanged();
    }

    /**
     * Pages are known by their location, so a reload puts each location's fragment on its new page.
     */
    @Override
    public long getItemId(int position) {
        return ((LocationWeather) locations.get(position)).getId();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        LocationWeather location = (LocationWeather) locations.get(position);
        if (fragmentCache.containsKey(location.getId())) {
            fragment = (Fragment) fragmentCache.get(location.getId());
        } else {
            fragment = WeatherFragment.newInstance(location);
            ((WeatherFragment) fragment).setListener(new WeatherDataListener() {
                @Override
                public void onDataLoaded(WeatherData.CurrentData data) {
                    // Only the page on screen updates the activity. Pages that load in the
                    // background are left alone. The page is looked up now, as a reload can move it.
                    int page = activity.binding.viewPager.getCurrentItem();
                    if (page < getCount() && getItemId(page) == location.getId()) {
                        activity.refreshPage(page);
                    }
                    // Failures while refreshing the indicator are ignored, so a data load never
                    // fails because of the indicator.
                    try {
                        activity.binding.indicator.refresh();
                    } catch (Exception e) {
                    }
                }
            });
            fragmentCache.put(location.getId(), fragment);
        }

        return fragment;
    }

    public ArrayList getLocations() {
        return locations;
    }

    public int getBackgroundImage(int position) {
        try {
            // Falls back to the default image when no fragment exists yet for this position, when
            // it has no data, or when it has no weather entry.
            return ((WeatherFragment) fragmentCache.get((int) getItemId(position))).currentData.getWeather().get(0).getBGImage();
        } catch (Exception e) {
            return R.drawable.weather_bg;
        }
    }
}
