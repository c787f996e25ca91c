/*
 * Builds a vertical LinearLayout with one tappable text row per widget name in the category from
 * the arguments. Each row reports its index to the listener, which is read at tap time.
 */
package b2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.benny.openlauncher.theme.WidgetCategory;

import app.ui.adapter.SelectionListener;

/**
 * A page of one widget category's widgets; the tapped widget's position goes to the listener.
 */
public class WidgetCategoryFragment extends Fragment {
    private SelectionListener listener;

    public static WidgetCategoryFragment newInstance(WidgetCategory category) {
        WidgetCategoryFragment fragment = new WidgetCategoryFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable argument so it survives fragment recreation; the listener does
        // not.
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        WidgetCategory category = (WidgetCategory) requireArguments().getSerializable("category");
        // One row per name, in list order; an empty category gives an empty layout.
        for (int i = 0; i < category.widgets.size(); i++) {
            TextView row = new TextView(inflater.getContext());
            row.setText(category.widgets.get(i));
            // setPadding takes pixels, so the padding's size on screen depends on the display's
            // density.
            row.setPadding(32, 32, 32, 32);
            // A per-iteration copy, because the lambda can capture only an effectively final
            // local, not the loop counter.
            int position = i;
            row.setOnClickListener(v -> {
                // The listener is read when the row is tapped, so setListener may come after the
                // view exists. With none set, a tap does nothing.
                if (listener != null) {
                    listener.onSelected(position);
                }
            });
            list.addView(row);
        }
        return list;
    }
}
