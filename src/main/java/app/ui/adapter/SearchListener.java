package app.ui.adapter;

import com.benny.openlauncher.model.SearchLocation;

/**
 * Callbacks for choosing a search result and for touching any result row.
 */
public interface SearchListener {
    void onLocationSelected(SearchLocation result);

    void onSearchTouched();
}
