/*
 * Wraps an item_wallpaper view and its six children, each looked up once in the constructor.
 * inflate builds the view, adds it to parent only when attachToParent is true, and passes it to
 * bind.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_wallpaper.xml.
 */
public final class ItemWallpaperBinding {
    private final View rootView;
    public final View card;
    public final ImageView preview;
    /**
     * card, addIcon, selectedBadge and deleteButton are plain Views, so their layout classes can
     * change without touching this binding; preview and title stay typed.
     */
    public final View addIcon;
    public final View selectedBadge;
    public final TextView title;
    public final View deleteButton;

    private ItemWallpaperBinding(View rootView) {
        this.rootView = rootView;
        this.card = rootView.findViewById(R.id.card);
        this.preview = rootView.findViewById(R.id.preview);
        this.addIcon = rootView.findViewById(R.id.addIcon);
        this.selectedBadge = rootView.findViewById(R.id.selectedBadge);
        this.title = rootView.findViewById(R.id.title);
        this.deleteButton = rootView.findViewById(R.id.deleteButton);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWallpaperBinding bind(View rootView) {
        return new ItemWallpaperBinding(rootView);
    }
}
