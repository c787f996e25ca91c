/*
 * Static helpers that play the device side for tests. They register fake apps and intent handlers
 * with Robolectric's package manager, write rows straight into the app's database and shared
 * preferences, find views and RecyclerView rows, and run the main looper until work settles. Every
 * helper that touches apps, data or settings goes through Application.getInstance(), so the
 * Robolectric runner must already have created the application.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.model.App;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import g2.AppSettings;

import org.robolectric.Robolectric;

/** The device's part under Robolectric: installed apps, stored locations, settings, waiting. */
public class Device {
    /**
     * Registers a launcher entry point, so queries for launcher activities return this app.
     */
    public static void installApp(String label, String packageName) {
        handle(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), label, packageName);
    }

    /** An app of packageName, labelled label, handles intent. */
    public static void handle(Intent intent, String label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        shadowOf(Application.getInstance().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first, checking a view before its children, and returns the first match
        // or null.
        if (type.isInstance(view)) return (T) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    public static App app(String label) {
        // The package is com.example plus the lower-cased label, so Clock gives com.example.clock.
        return new App(label, "com.example." + label.toLowerCase(), "com.example.Main", new ColorDrawable(0xFF3949AB));
    }

    public static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Sets the adapter on a RecyclerView shown by the activity and lays out its rows. */
    public static RecyclerView show(android.app.Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling runs the pending layout, so the rows are bound before the caller looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // Idles first so that any rebind queued by a click or a notify is applied; the position
        // must be laid out, or there is no holder to read.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource that drawable was made from, 0 for none. */
    public static int resId(Drawable drawable) {
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    public static long storeLocation(String name, String address, double lat, double lon) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        values.put("lat", lat);
        values.put("lon", lon);
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return Application.getInstance().getDatabase().getWritableDatabase().insert("location_weather", null, values);
    }

    public static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor = Application.getInstance()
                .getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Booleans and Integers get typed entries; any other value is cast to String, so other
        // types fail at the cast.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        // commit writes synchronously, so code that reads the setting right after sees it.
        editor.commit();
    }

    /** Runs the main looper until done holds, for at most about five seconds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Each round checks first, then advances the looper clock by 50 ms and sleeps 20 ms of
            // real time so other threads can post to the main thread; after 250 rounds the
            // condition gets one last check.
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
