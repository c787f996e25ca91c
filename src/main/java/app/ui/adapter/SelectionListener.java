/*
 * Callback pair that reports a chosen position or a reset.
 */
package app.ui.adapter;

public interface SelectionListener {
    void onSelected(int position);

    void onReset();
}
