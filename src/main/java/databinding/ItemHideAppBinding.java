/*
 * Wraps an item_hide_app row and its three children; bind can also wrap an existing view whose
 * tree holds these ids, since it only looks them up and stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_hide_app.xml.
 */
public final class ItemHideAppBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final ImageView ivSelected;
    public final TextView tvLabel;

    /**
     * Lookups run once here, so later uses of the fields need no tree search.
     */
    private ItemHideAppBinding(View rootView) {
        this.rootView = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.ivSelected = rootView.findViewById(R.id.ivSelected);
        this.tvLabel = rootView.findViewById(R.id.tvLabel);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemHideAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching happens below.
        View root = inflater.inflate(R.layout.item_hide_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHideAppBinding bind(View rootView) {
        return new ItemHideAppBinding(rootView);
    }
}
