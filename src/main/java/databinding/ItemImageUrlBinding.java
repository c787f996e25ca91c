/*
 * Binds the single ImageView of an item_image_url view; inflate builds the view, attaches it to
 * parent only when asked, then delegates to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_image_url.xml.
 */
public final class ItemImageUrlBinding {
    private final View rootView;
    public final ImageView ivImage;

    private ItemImageUrlBinding(View rootView) {
        this.rootView = rootView;
        // Null when the tree has no such id; no check is made.
        this.ivImage = rootView.findViewById(R.id.ivImage);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemImageUrlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_image_url, parent, false);
        // A null parent here throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageUrlBinding bind(View rootView) {
        return new ItemImageUrlBinding(rootView);
    }
}
