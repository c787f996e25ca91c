package app.ui.adapter;

/**
 * Receives the position of the app the user tapped in an AppAdapter.
 */
public interface AppListener {
    void onAppSelected(int position);
}
