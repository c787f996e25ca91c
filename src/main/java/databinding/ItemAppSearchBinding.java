/*
 * Binds an item_app_search row and its two children: inflate makes the view and attaches it when
 * asked, and bind resolves both children once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_app_search.xml.
 */
public final class ItemAppSearchBinding {
    private final View rootView;
    public final ImageView ivIcon;
    public final TextView tvLabel;

    private ItemAppSearchBinding(View rootView) {
        this.rootView = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvLabel = rootView.findViewById(R.id.tvLabel);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it
     * directly; with false, a null parent is allowed.
     */
    public static ItemAppSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_app_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppSearchBinding bind(View rootView) {
        return new ItemAppSearchBinding(rootView);
    }
}
