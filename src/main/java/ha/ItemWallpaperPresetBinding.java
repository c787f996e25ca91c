/*
 * Binds the single ImageView of an item_wallpaper_preset view; inflate creates the view and
 * optionally attaches it, and bind finds that ImageView by id.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_wallpaper_preset.xml.
 */
public final class ItemWallpaperPresetBinding {
    private final View rootView;
    public final ImageView preview;

    private ItemWallpaperPresetBinding(View rootView) {
        this.rootView = rootView;
        // Null when the id is missing; a view of another class throws ClassCastException.
        this.preview = rootView.findViewById(R.id.preview);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemWallpaperPresetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallpaper_preset, parent, false);
        if (attachToParent) {
            // Throws when parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWallpaperPresetBinding bind(View rootView) {
        return new ItemWallpaperPresetBinding(rootView);
    }
}
