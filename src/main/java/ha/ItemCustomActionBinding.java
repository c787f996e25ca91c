/*
 * Holds an item_custom_action row with its three children found once; inflate creates the row and
 * optionally attaches it before binding it.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_custom_action.xml.
 */
public final class ItemCustomActionBinding {
    private final View rootView;
    public final TextView name;
    public final ImageView check;
    public final View divider;

    /**
     * rootView is kept so that getRoot returns the same tree the three fields came from.
     */
    private ItemCustomActionBinding(View rootView) {
        this.rootView = rootView;
        this.name = rootView.findViewById(R.id.name);
        this.check = rootView.findViewById(R.id.check);
        this.divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemCustomActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_custom_action, parent, false);
        // Attaches only when asked; with true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCustomActionBinding bind(View rootView) {
        return new ItemCustomActionBinding(rootView);
    }
}
