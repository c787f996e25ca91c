/*
 * Binds an item_single_choice row, exposing its two children; inflate builds the view and attaches
 * it only on request, then bind looks up both ids.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_single_choice.xml.
 */
public final class ItemSingleChoiceBinding {
    private final View rootView;
    public final TextView label;
    /**
     * Typed as RadioButton, so the view under this id must be one or the assignment throws
     * ClassCastException.
     */
    public final RadioButton radio;

    private ItemSingleChoiceBinding(View rootView) {
        this.rootView = rootView;
        this.label = rootView.findViewById(R.id.label);
        this.radio = rootView.findViewById(R.id.radio);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemSingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only.
        View root = inflater.inflate(R.layout.item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSingleChoiceBinding bind(View rootView) {
        return new ItemSingleChoiceBinding(rootView);
    }
}
