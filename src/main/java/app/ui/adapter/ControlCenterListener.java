/*
 * Callbacks from a control center tile list: drag start, tile tap, and a changed tile order.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.ControlCenterItem;

public interface ControlCenterListener {
    void onStartDrag(RecyclerView.ViewHolder holder);

    void onItemClick(ControlCenterItem item);

    void onOrderChanged();
}
