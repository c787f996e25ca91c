/*
 * Backs a two-page pager with a current-weather view and a forecast view, both built once in the
 * constructor. The same two view objects are added to the container when a page is created and
 * removed when it is destroyed, so their state lasts across page changes. The getters give direct
 * access to those views for filling them with data.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class WeatherPagerAdapter extends PagerAdapter {
    private Context context;
    private j2.WeatherView currentView;
    private j2.ForecastView dailyView;

    public WeatherPagerAdapter(Context context) {
        this.context = context;

        currentView = new j2.WeatherView(context);
        dailyView = new j2.ForecastView(context);
    }

    @Override
    public int getCount() {
        // Always two pages: current conditions and forecast.
        return 2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position 0 is the current view, and any other position returns the forecast view.
        if (position == 0) {
            container.addView(currentView);
            return currentView;
        } else {
            container.addView(dailyView);
            return dailyView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "" + position;
    }

    public j2.WeatherView getCurrentView() {
        return currentView;
    }

    public j2.ForecastView getDailyView() {
        return dailyView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view, so the match is an identity check.
        return view == object;
    }
}
