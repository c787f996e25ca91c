/*
 * Builds a vertical RecyclerView over the items of the category that newInstance stores in the
 * arguments. The listener given to setListener goes to the list's adapter when the view is
 * created, so it has to be set before then.
 */
package b2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.theme.ThemeCategory;

import app.ui.adapter.SelectionListener;
import app.ui.adapter.ThemeCategoryAdapter;

/**
 * A page of one theme category's items; the chosen item's id goes to the listener.
 */
public class ThemeCategoryFragment extends Fragment {
    private SelectionListener listener;

    public static ThemeCategoryFragment newInstance(ThemeCategory category, String themeKey) {
        ThemeCategoryFragment fragment = new ThemeCategoryFragment();
        Bundle args = new Bundle();
        // The category is stored as a Serializable argument, so the framework can rebuild the
        // fragment with it after recreation. The listener is not saved there and has to be set
        // again.
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        ThemeCategoryAdapter adapter = new ThemeCategoryAdapter(inflater.getContext());
        adapter.items.addAll(((ThemeCategory) requireArguments().getSerializable("category")).items);
        // Passes the listener as it is at this moment. A later setListener call does not reach
        // this adapter, and a null here leaves the adapter with none.
        adapter.setListener(listener);
        list.setAdapter(adapter);
        return list;
    }
}
