/*
 * Image view that shows an app's icon: setApp hands the view to the app, which loads its icon into
 * it.
 */
package j2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.benny.openlauncher.model.App;

/**
 * Shows an app's icon.
 */
public class AppView extends ImageView {
    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApp(App app) {
        app.loadIconApp(this);
    }
}
