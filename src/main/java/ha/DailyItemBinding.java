/*
 * Wraps one daily_item row and resolves its five children once, so callers reach them through
 * fields. inflate creates the row, attaches it when asked, and hands it to bind.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/daily_item.xml.
 */
public final class DailyItemBinding {
    private final View rootView;
    public final TextView tvDay;
    public final ImageView ivIcon;
    public final TextView tvTemp;
    public final TextView tvDescription;
    public final TextView tvPop;

    /**
     * Each lookup searches the whole tree under rootView; an id absent from it leaves the matching
     * field null.
     */
    private DailyItemBinding(View rootView) {
        this.rootView = rootView;
        this.tvDay = rootView.findViewById(R.id.tvDay);
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvTemp = rootView.findViewById(R.id.tvTemp);
        this.tvDescription = rootView.findViewById(R.id.tvDescription);
        this.tvPop = rootView.findViewById(R.id.tvPop);
    }

    public View getRoot() {
        return rootView;
    }

    public static DailyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.daily_item, parent, false);
        // Needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DailyItemBinding bind(View rootView) {
        return new DailyItemBinding(rootView);
    }
}
