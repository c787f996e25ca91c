/*
 * Wraps an item_app_lock row with six children resolved by id at construction. inflate inflates
 * without attaching, attaches to parent on request, and passes the root to bind, which does
 * nothing but construct.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_app_lock.xml.
 */
public final class ItemAppLockBinding {
    private final View rootView;
    public final View background;
    public final ImageView icon;
    public final TextView label;
    public final TextView message;
    public final ImageView lock;
    /**
     * lockToggle is a plain View, so any view class fits that id; icon and lock must be ImageViews
     * or binding throws ClassCastException.
     */
    public final View lockToggle;

    private ItemAppLockBinding(View rootView) {
        this.rootView = rootView;
        this.background = rootView.findViewById(R.id.background);
        this.icon = rootView.findViewById(R.id.icon);
        this.label = rootView.findViewById(R.id.label);
        this.message = rootView.findViewById(R.id.message);
        this.lock = rootView.findViewById(R.id.lock);
        this.lockToggle = rootView.findViewById(R.id.lockToggle);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemAppLockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppLockBinding bind(View rootView) {
        return new ItemAppLockBinding(rootView);
    }
}
