/*
 * Gives field access to an hourly_item row's four children, found once when bind wraps the root;
 * inflate is bind preceded by inflation and optional attaching.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/hourly_item.xml.
 */
public final class HourlyItemBinding {
    private final View rootView;
    public final TextView tvTime;
    public final ImageView ivIcon;
    /**
     * The fields are final, so a binding keeps referring to the views of the tree it was built
     * from.
     */
    public final TextView tvTemp;
    public final TextView tvPop;

    private HourlyItemBinding(View rootView) {
        this.rootView = rootView;
        this.tvTime = rootView.findViewById(R.id.tvTime);
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvTemp = rootView.findViewById(R.id.tvTemp);
        this.tvPop = rootView.findViewById(R.id.tvPop);
    }

    public View getRoot() {
        return rootView;
    }

    public static HourlyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with false so that parent only lends layout parameters.
        View root = inflater.inflate(R.layout.hourly_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HourlyItemBinding bind(View rootView) {
        return new HourlyItemBinding(rootView);
    }
}
