package app.ui.adapter;

/**
 * Receives the value of the HideAppSettings option the user chose.
 */
public interface ChoiceListener {
    void onChoiceSelected(String value);
}
