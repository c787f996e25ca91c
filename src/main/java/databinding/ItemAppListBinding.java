/*
 * Wraps one item_app_list row: inflate creates the view and adds it to parent if asked, then bind
 * fetches its three children by id into final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_app_list.xml.
 */
public final class ItemAppListBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView tvLabel;
    public final View divider;

    /**
     * A lookup yields null when the tree lacks that id, and nothing here checks for it, so a
     * layout without one of these ids leaves that field null.
     */
    private ItemAppListBinding(View rootView) {
        this.rootView = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvLabel = rootView.findViewById(R.id.tvLabel);
        this.divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemAppListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout parameters here; attaching happens below.
        View root = inflater.inflate(R.layout.item_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppListBinding bind(View rootView) {
        return new ItemAppListBinding(rootView);
    }
}
