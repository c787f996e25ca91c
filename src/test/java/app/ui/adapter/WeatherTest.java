/*
 * Robolectric tests of the weather adapters and activities, served by a local HttpServer that each
 * test starts before it runs and stops after it finishes. Setup registers two endpoints whose JSON
 * embeds the rounded latitude from the query, points the weather_service_url setting at the
 * server, and stores Paris and then Oslo. Because each place gets its own numbers, the tests can
 * tell which place's fetch drew a row or page. Most tests build a view through Device, wait with
 * Device.idleUntil for asynchronous loads, and then read texts, visibilities and background
 * resources.
 */
package app.ui.adapter;

import static app.Device.resId;
import static app.Device.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.activity.WeatherActivity;
import com.benny.openlauncher.activity.WeatherLocationActivity;
import com.benny.openlauncher.model.LocationWeather;
import com.benny.openlauncher.model.SearchLocation;
import com.google.gson.Gson;
import com.launcher.launcher2022.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongFunction;

import app.Device;
import b2.WeatherFragment;
import d2.WeatherStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weather screens, against a weather service on localhost. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * Collects, in call order, what the search listener reports: the string "touched" and each
     * selected SearchLocation.
     */
    private final List<Object> told = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startWeatherService() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the URL setting is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the temperatures are the latitude asked for, so each place shows its own answer
        answer("/weather", lat -> "{'weather':[{'main':'Rain','description':'light rain'}],'main':{'temp':" + lat + ",'temp_max':9,'temp_min':2}}");
        // The first day's max is the rounded latitude, so Paris shows "2° - 49°" and Oslo "2° -
        // 60°". The offset 10800 is three hours east.
        answer("/forecast", lat -> "{'timezone_offset':10800,'daily':[{'dt':1700000000,'weather':[{'description':'light rain'}],'temp':{'min':2,'max':" + lat
                + "},'pop':40},{'dt':1700086400,'weather':[{'description':'clear'}],'temp':{'min':1,'max':2},'pop':0}]}");
        server.start();
        Device.setting("weather_service_url", "http://127.0.0.1:" + server.getAddress().getPort());
        // Paris is stored before Oslo, and the tests rely on these becoming positions 0 and 1.
        Device.storeLocation("Paris", "France", 48.86, 2.35);
        Device.storeLocation("Oslo", "Norway", 59.91, 10.75);
    }

    /**
     * Registers a handler that parses lat out of the query, rounds it, passes it to json, and
     * swaps single quotes for double ones to make valid JSON.
     */
    private void answer(String path, LongFunction<String> json) {
        server.createContext(path, exchange -> {
            // The whole query is replaced by the captured group: "lat=59.91&lon=10.75" becomes
            // "59.91".
            String lat = exchange.getRequestURI().getQuery().replaceAll(".*lat=([-0-9.]+).*", "$1");
            // Math.round turns 59.91 into 60 and 48.86 into 49. These are the temperatures the
            // tests expect.
            byte[] body = json.apply(Math.round(Double.parseDouble(lat))).replace('\'', '"').getBytes();
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response body ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stopWeatherService() {
        server.stop(0);
    }

    /**
     * Reads the shown text of the TextView with this id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Gson reads the single-quoted JSON, after the quote swap, into an array of the given type.
     * The elements are copied into the mutable ArrayList<Object> that the adapters take.
     */
    private static <T> ArrayList<Object> parse(String json, Class<T[]> type) {
        return new ArrayList<>(List.of(new Gson().fromJson(json.replace('\'', '"'), type)));
    }

    @Test
    public void dailyRowsShowTheLocationsWeekdayRangeDescriptionAndRain() {
        FragmentActivity activity = Device.activity();
        ArrayList<Object> days = parse("[{'dt':1700000000,'weather':[{'description':'light rain'}],'temp':{'min':12,'max':20},'pop':40},"
                + "{'dt':1700086400,'weather':[{'description':'clear'}],'temp':{'min':1,'max':2},'pop':0},"
                + "{'dt':1700172800,'weather':[],'temp':{'min':3,'max':4},'pop':0}]", com.benny.openlauncher.model.WeatherData.Daily[].class);
        // 1700000000 is Tuesday 22:13 UTC, already Wednesday three hours east
        RecyclerView list = Device.show(activity, new DailyForecastAdapter(activity, days, 3 * 3600));
        // With the three-hour offset, 1700000000 falls on Wednesday.
        assertEquals("Wed", text(row(list, 0), R.id.tvDay));
        assertEquals("12° - 20°", text(row(list, 0), R.id.tvTemp));
        // A pop of 0 hides the rain chance.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvPop).getVisibility());
        // no weather entry: the row stops after the day
        assertEquals("Fri", text(row(list, 2), R.id.tvDay));
        // 1700172800 plus three hours is early Friday.
        assertEquals("", text(row(list, 2), R.id.tvTemp));
    }

    @Test
    public void hourlyRowsShowNowOrTheLocationsHour() {
        FragmentActivity activity = Device.activity();
        ArrayList<Object> hours = parse("[{'dt':0,'weather':[{'description':'rain'}],'main':{'temp':5},'pop':0},"
                + "{'dt':1700000000,'weather':[{'description':'rain'}],'main':{'temp':7},'pop':30}]", com.benny.openlauncher.model.WeatherData.Hourly[].class);
        // At five hours west, 22:13 UTC shows as hour 17.
        RecyclerView list = Device.show(activity, new HourlyForecastAdapter(activity, hours, -5 * 3600));
        // The entry with dt 0 is shown as "Now".
        assertEquals("Now", text(row(list, 0), R.id.tvTime));
        assertEquals("5°", text(row(list, 0), R.id.tvTemp));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvPop).getVisibility());
        assertEquals("17", text(row(list, 1), R.id.tvTime));
        assertEquals("30%", text(row(list, 1), R.id.tvPop));
    }

    @Test
    public void locationListFetchesStoresAndRedrawsThenMovesRemovesAndOpens() throws Exception {
        WeatherLocationActivity activity = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();
        RecyclerView list = Device.find(activity.getWindow().getDecorView(), RecyclerView.class);
        LocationListAdapter adapter = (LocationListAdapter) list.getAdapter();
        // Paris, stored first, is labelled as the auto-detected place.
        assertEquals("Paris - Auto detect", text(row(list, 0), R.id.tvName));
        assertEquals("Oslo", text(row(list, 1), R.id.tvName));
        // Waits for the fetched Oslo temperature: 60, from latitude 59.91.
        assertTrue(Device.idleUntil(() -> text(row(list, 1), R.id.tvTemp).equals("60°")));
        assertEquals("Light rain", text(row(list, 1), R.id.tvDescription));
        // The high and low come from temp_max and temp_min in the /weather answer.
        assertEquals("H:9° L:2°", text(row(list, 1), R.id.tvHighLow));
        // The Rain condition selects the small rain background.
        assertEquals(R.drawable.weather_bg_small_rain, resId(row(list, 1).findViewById(R.id.background).getBackground()));
        assertNotNull(WeatherStore.getCurrent(activity, 1));

        row(list, 1).performClick();
        // Tapping row 1 starts an activity that carries its position.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("position", -1));
        // Swaps the first two rows, so Oslo moves to the front.
        adapter.moveItem(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        assertEquals("Oslo", ((LocationWeather) adapter.getLocations().get(0)).getName());
        // Paris, now at position 1, is removed from both the adapter and the database.
        adapter.removeItem(list.findViewHolderForAdapterPosition(1));
        assertEquals("Oslo", Application.getInstance().getDatabase().getLocationWeathers().get(0).getName());
        assertEquals(1, Application.getInstance().getDatabase().getLocationWeathers().size());
        // a swipe while the list is redrawn has no position: nothing is removed
        RecyclerView.ViewHolder redrawn = list.findViewHolderForAdapterPosition(0);
        // Until the next layout, holders report no adapter position after a full change
        // notification.
        adapter.notifyDataSetChanged();
        adapter.removeItem(redrawn);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void searchResultsShowNameAndAddressAndReportTapsAndTouches() {
        FragmentActivity activity = Device.activity();
        SearchResultAdapter adapter = new SearchResultAdapter(activity);
        adapter.results.add(new SearchLocation("Paris", "France"));
        adapter.results.add(new SearchLocation("Oslo", "Norway"));
        // Both callbacks append to told, so the order in which they fire becomes visible.
        adapter.setListener(new SearchListener() {
            public void onLocationSelected(SearchLocation result) {
                told.add(result);
            }

            public void onSearchTouched() {
                told.add("touched");
            }
        });
        RecyclerView list = Device.show(activity, adapter);
        assertEquals(" - Norway", text(row(list, 1), R.id.tvAddress));
        long now = SystemClock.uptimeMillis();
        // A press at (1,1) reports onSearchTouched before the click reports the selection.
        row(list, 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        row(list, 1).performClick();
        // The selection must be the very object held in results, after the touch.
        assertEquals(List.of("touched", adapter.results.get(1)), told);
    }

    @Test
    public void weatherActivityPagesLoadTheirWeatherAndRefreshBackgroundAndIndicator() throws Exception {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        WeatherFragmentAdapter adapter = (WeatherFragmentAdapter) activity.binding.viewPager.getAdapter();
        // One page for each stored location.
        assertEquals(2, adapter.getCount());
        // A position past the two pages gives the plain weather background.
        assertEquals(R.drawable.weather_bg, adapter.getBackgroundImage(5));
        // Once page 0's weather loads, the activity root takes its rain background.
        assertTrue(Device.idleUntil(() -> resId(activity.binding.getRoot().getBackground()) == R.drawable.weather_bg_rain));
        // The filled dot marks the current page.
        assertEquals("●○", activity.binding.indicator.getText().toString());
        assertTrue(Device.idleUntil(() -> adapter.getBackgroundImage(1) == R.drawable.weather_bg_rain));
        // Repeated getItem calls return the same fragment instance.
        assertSame(adapter.getItem(1), adapter.getItem(1));

        activity.binding.viewPager.setCurrentItem(1);
        assertEquals("○●", activity.binding.indicator.getText().toString());
        // Paris is removed: Oslo's weather moves to the first page
        Application.getInstance().getDatabase().removeLocationWeather(((LocationWeather) adapter.getLocations().get(0)).getId());
        adapter.notifyDataSetChanged();
        // The indicator shrinks to a single dot.
        assertTrue(Device.idleUntil(() -> "●".equals(activity.binding.indicator.getText().toString())));
        // A temperature of 60 shows that the first page now holds Oslo.
        assertEquals(60, ((WeatherFragment) adapter.getItem(0)).currentData.getMain().getTemp());
        assertSame(activity.binding.viewPager, adapter.getItem(0).requireView().getParent());
    }

    @Test
    public void weatherPagesShowTheirTwoViewsAndEachPlacesForecastDays() throws Exception {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        WeatherFragmentAdapter places = (WeatherFragmentAdapter) activity.binding.viewPager.getAdapter();
        // Each place's fragment view is itself a ViewPager, whose adapter holds a current-weather
        // view and a daily list.
        ViewPager pager = (ViewPager) places.getItem(0).requireView();
        WeatherPagerAdapter adapter = (WeatherPagerAdapter) pager.getAdapter();
        assertSame(pager, adapter.getCurrentView().getParent());
        assertSame(pager, adapter.getDailyView().getParent());
        adapter.destroyItem(pager, 0, adapter.getCurrentView());
        // The current view is kept across destroyItem, so instantiating position 0 again returns
        // it unchanged.
        assertSame(adapter.getCurrentView(), adapter.instantiateItem(pager, 0));

        // The daily list receives its adapter only after the forecast arrives.
        assertTrue(Device.idleUntil(() -> adapter.getDailyView().getAdapter() != null));
        // The /forecast answer carries two days.
        assertEquals(2, adapter.getDailyView().getAdapter().getItemCount());
        assertEquals("Wed", text(row(adapter.getDailyView(), 0), R.id.tvDay));
        // Paris's first-day max is its rounded latitude, 49.
        assertEquals("2° - 49°", text(row(adapter.getDailyView(), 0), R.id.tvTemp));
        // The description is shown capitalized.
        assertEquals("Light rain", text(row(adapter.getDailyView(), 0), R.id.tvDescription));
        assertEquals("40%", text(row(adapter.getDailyView(), 0), R.id.tvPop));
        RecyclerView oslo = ((WeatherPagerAdapter) ((ViewPager) places.getItem(1).requireView()).getAdapter()).getDailyView();
        assertTrue(Device.idleUntil(() -> oslo.getAdapter() != null));
        // Oslo's own fetch gives a max of 60.
        assertEquals("2° - 60°", text(row(oslo, 0), R.id.tvTemp));
    }
}
