/*
 * Binds a search_item row's two TextViews; inflate builds the row, attaches it when asked, and
 * hands it to bind.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/search_item.xml.
 */
public final class SearchItemBinding {
    private final View rootView;
    public final TextView tvName;
    public final TextView tvAddress;

    /**
     * Lookups happen once here, so the fields are ready as soon as bind returns and stay tied to
     * this tree.
     */
    private SearchItemBinding(View rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
    }

    public View getRoot() {
        return rootView;
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_item, parent, false);
        // A null parent throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchItemBinding bind(View rootView) {
        return new SearchItemBinding(rootView);
    }
}
