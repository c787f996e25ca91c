package app.ui.adapter;

/**
 * Told after every tap on a contact row or its call and message buttons.
 */
public interface ContactListener {
    void onContactClick();
}
