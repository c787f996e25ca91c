/*
 * Binds an item_app view's two children; inflate builds the view and optionally attaches it, then
 * bind looks the two up.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_app.xml.
 */
public final class ItemAppBinding {
    private final View rootView;
    public final ImageView icon;
    public final TextView label;

    /**
     * Private, so inflate and bind are the only ways in; neither checks that the lookups found
     * anything.
     */
    private ItemAppBinding(View rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.label = rootView.findViewById(R.id.label);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app, parent, false);
        // addView throws on a null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppBinding bind(View rootView) {
        return new ItemAppBinding(rootView);
    }
}
