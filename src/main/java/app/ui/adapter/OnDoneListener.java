/*
 * Callback with no arguments, fired when an action has finished.
 */
package app.ui.adapter;

public interface OnDoneListener {
    void onDone();
}
