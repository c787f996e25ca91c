/*
 * Gives typed access to the five children of an item_control_center row; inflate inflates without
 * attaching, attaches on request, and hands the root to bind, whose constructor performs every
 * lookup once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_control_center.xml.
 */
public final class ItemControlCenterBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView tvName;
    /**
     * The ImageView fields get an implicit cast from the generic lookup, so a view of another
     * class under one of those ids throws ClassCastException when binding.
     */
    public final ImageView ivAction;
    public final ImageView ivDrag;
    public final View divider;

    private ItemControlCenterBinding(View rootView) {
        this.rootView = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.ivAction = rootView.findViewById(R.id.ivAction);
        this.ivDrag = rootView.findViewById(R.id.ivDrag);
        this.divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemControlCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_control_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemControlCenterBinding bind(View rootView) {
        return new ItemControlCenterBinding(rootView);
    }
}
