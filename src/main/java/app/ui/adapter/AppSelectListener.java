/*
 * Callback through which an app list reports the App the user tapped.
 */
package app.ui.adapter;

import com.benny.openlauncher.model.App;

public interface AppSelectListener {
    void onAppSelected(App app);
}
