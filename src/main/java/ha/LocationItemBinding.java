/*
 * Holds a location_item row with a background view and five TextViews, all found by id once when
 * bind wraps the root. inflate is inflation, optional attaching, then bind.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/location_item.xml.
 */
public final class LocationItemBinding {
    private final View rootView;
    public final View background;
    public final TextView tvName;
    public final TextView tvAddress;
    public final TextView tvDescription;
    public final TextView tvTemp;
    public final TextView tvHighLow;

    /**
     * Every lookup starts at rootView and searches its whole tree, so the ids must be unique
     * within the row for each field to get the intended view.
     */
    private LocationItemBinding(View rootView) {
        this.rootView = rootView;
        this.background = rootView.findViewById(R.id.background);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
        this.tvDescription = rootView.findViewById(R.id.tvDescription);
        this.tvTemp = rootView.findViewById(R.id.tvTemp);
        this.tvHighLow = rootView.findViewById(R.id.tvHighLow);
    }

    public View getRoot() {
        return rootView;
    }

    public static LocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationItemBinding bind(View rootView) {
        return new LocationItemBinding(rootView);
    }
}
