package app;

import android.content.Context;

import com.benny.openlauncher.Application;

/**
 * The application Context, for code that has no other.
 */
public class AppContext {
    public static Context get() {
        return Application.getInstance();
    }
}
