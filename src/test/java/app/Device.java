package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.benny.openlauncher.Application;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import g2.AppSettings;

/** The device's part under Robolectric: installed apps, stored locations, settings, waiting. */
public class Device {
    public static void installApp(String label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".MainActivity";
        shadowOf(Application.getInstance().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    public static long storeLocation(String name, String address, double lat, double lon) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        values.put("lat", lat);
        values.put("lon", lon);
        return Application.getInstance().getDatabase().getWritableDatabase().insert("location_weather", null, values);
    }

    public static void setting(String key, Object value) {
        android.content.SharedPreferences.Editor editor = Application.getInstance()
                .getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else editor.putString(key, (String) value);
        editor.commit();
    }

    /** Runs the main looper until done holds, for at most about five seconds. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (done.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /** The texts of the shown TextViews under view, one a line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
