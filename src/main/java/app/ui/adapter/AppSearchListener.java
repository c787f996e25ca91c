package app.ui.adapter;

/**
 * Told when the trailing add row of an AppSearchAdapter is tapped.
 */
public interface AppSearchListener {
    void onAddClick();
}
