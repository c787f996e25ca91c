/*
 * Holds an item_theme_category view with its two children resolved once at construction; inflate
 * and bind are the only ways to create one, since the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_theme_category.xml.
 */
public final class ItemThemeCategoryBinding {
    private final View rootView;
    public final TextView tvName;
    public final ImageView ivThumb;

    private ItemThemeCategoryBinding(View rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tvName);
        this.ivThumb = rootView.findViewById(R.id.ivThumb);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemThemeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is split off from inflation: inflating with false keeps parent's layout
        // parameters, while addView does the attaching when attachToParent is true.
        View root = inflater.inflate(R.layout.item_theme_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemThemeCategoryBinding bind(View rootView) {
        return new ItemThemeCategoryBinding(rootView);
    }
}
