/*
 * Runs one launcher screen under Robolectric and saves what it draws. It installs six fake apps,
 * stores three weather locations and the weather service address, starts the activity named by the
 * activity property, and lets the main looper run for a while. It then renders the window into a
 * 360 by 640 PNG under target/start and prints the file's path and every visible text. The render
 * size matches the w360dp-h640dp-mdpi qualifier, where one dp is one pixel.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (not one of the tests): see the README.
 * -Dactivity=Home|WeatherActivity|WeatherLocationActivity|WallpaperActivityPreview,
 * -Dweather.url=http://localhost:PORT (the stand-in of stubs/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String[][] apps = {{"Calculator", "com.example.calculator"}, {"Calendar", "com.example.calendar"}, {"Camera", "com.example.camera"},
                {"Clock", "com.example.clock"}, {"Mail", "com.example.mail"}, {"Maps", "com.example.maps"}};
        for (String[] app : apps) Device.installApp(app[0], app[1]);
        Device.storeLocation("Paris", "Île-de-France, France", 48.8566, 2.3522);
        Device.storeLocation("Oslo", "Oslo, Norway", 59.9139, 10.7522);
        Device.storeLocation("Cairo", "Cairo Governorate, Egypt", 30.0444, 31.2357);
        Device.setting("weather_service_url", System.getProperty("weather.url", "http://localhost:8090"));

        String name = System.getProperty("activity", "Home");
        // WallpaperActivityPreview sits in the settings subpackage; every other name is looked up
        // directly under the activity package.
        String pkg = name.equals("WallpaperActivityPreview") ? "com.benny.openlauncher.activity.settings." : "com.benny.openlauncher.activity.";
        Activity activity = Robolectric.buildActivity(Class.forName(pkg + name).asSubclass(Activity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // Forty rounds advance the looper clock by two seconds in all, while real sleeps of 25 ms
        // give background work time to post its results back to the main thread.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
        // The decor view is measured and laid out by hand at the exact screen size before drawing,
        // so the bitmap is filled even if no layout pass has run.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getAbsolutePath() + "\n" + texts(root));
    }

    /** The texts of the shown TextViews under view, one a line. */
    public static String texts(View view) {
        // A hidden or gone view drops its whole subtree, so text behind invisible panels is not
        // printed.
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
