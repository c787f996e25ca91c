package app.ui.adapter;

/**
 * Receives the position of the custom action the user tapped.
 */
public interface CustomActionListener {
    void onActionSelected(int position);
}
