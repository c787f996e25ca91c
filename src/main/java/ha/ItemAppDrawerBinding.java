/*
 * Binds an item_app_drawer view: three children, one of them an AppView, are found by id once,
 * after inflate builds the view and attaches it if asked.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.launcher2022.R;

import j2.AppView;

/**
 * View binding for res/layout/item_app_drawer.xml.
 */
public final class ItemAppDrawerBinding {
    private final View rootView;
    public final View background;
    public final AppView appView;
    public final TextView label;

    private ItemAppDrawerBinding(View rootView) {
        this.rootView = rootView;
        this.background = rootView.findViewById(R.id.background);
        // The generic lookup is cast to AppView on assignment, so a view of another class under
        // this id throws ClassCastException here.
        this.appView = rootView.findViewById(R.id.appView);
        this.label = rootView.findViewById(R.id.label);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemAppDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters only.
        View root = inflater.inflate(R.layout.item_app_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppDrawerBinding bind(View rootView) {
        return new ItemAppDrawerBinding(rootView);
    }
}
