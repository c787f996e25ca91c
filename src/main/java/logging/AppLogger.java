/*
 * Writes an exception to the Android error log under tag.
 */
package logging;

import android.util.Log;

public class AppLogger {
    public static void error(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
