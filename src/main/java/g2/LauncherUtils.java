package g2;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.benny.openlauncher.model.App;
import com.benny.openlauncher.model.WallpaperDBItem;

public class LauncherUtils {
    /**
     * Starts the app's launcher activity in its own task.
     */
    public static void launchApp(Context context, App app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app.getPackageName(), app.getClassName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The wallpaper's picture: the device's own for id 1, else <filesDir>/wallpaper/<id>/0.jpg.
     * Null when there is none.
     */
    public static Bitmap loadWallpaperBitmap(Context context, WallpaperDBItem item) {
        if (item.getId() == 1) {
            try {
                Drawable drawable = WallpaperManager.getInstance(context).peekDrawable();
                return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
            } catch (LinkageError e) {
                // a host without the wallpaper service (Robolectric's fails to load) shows none
                return null;
            }
        }
        return BitmapFactory.decodeFile(context.getFilesDir() + "/wallpaper/" + item.getId() + "/0.jpg");
    }
}
