/*
 * Shows a list of named custom actions, puts a check mark on the one stored in AppSettings for a
 * given slot, and separates rows with dividers. The selectedIndex given to the constructor is not
 * itself the checked row. It is the key passed to getSelectedCustomActionIndex, and the stored
 * value that comes back is compared with each position. Taps only report the position to the
 * CustomActionListener. The check mark moves only when the stored setting changes and the rows are
 * rebound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.CustomActionItem;
import com.launcher.launcher2022.R;

import g2.AppSettings;

import ha.ItemCustomActionBinding;

import java.util.ArrayList;

public class CustomActionAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList actions = new ArrayList();
    /**
     * Lookup key for AppSettings.getSelectedCustomActionIndex, fixed for the adapter's lifetime.
     */
    private int selectedIndex;
    private CustomActionListener listener;

    public CustomActionAdapter(Context context, ArrayList actions, int selectedIndex) {
        this.context = context;
        this.actions = actions;
        this.selectedIndex = selectedIndex;
    }

    public void setListener(CustomActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomActionViewHolder viewHolder = (CustomActionViewHolder) holder;
        CustomActionItem item = (CustomActionItem) actions.get(position);
        viewHolder.binding.name.setText(item.getName());
        // For example, if the setting for this key returns 2, only the third row shows the check.
        // Every other row clears its image, so a recycled view drops a stale check.
        if (AppSettings.getInstance().getSelectedCustomActionIndex(selectedIndex) == position) {
            viewHolder.binding.check.setImageResource(R.drawable.touch_select_custom_ic_check);
        } else {
            viewHolder.binding.check.setImageDrawable(null);
        }

        // Only the last row hides its divider. Other rows set it visible again because views are
        // recycled between positions.
        if (position == actions.size() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomActionViewHolder(ItemCustomActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class CustomActionViewHolder extends RecyclerView.ViewHolder {
        private ItemCustomActionBinding binding;

        public CustomActionViewHolder(ItemCustomActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped when the row is unbound (-1), when it lies past the end
                    // of the list, or when no listener is set.
                    if (getBindingAdapterPosition() >= 0 && actions.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onActionSelected(getBindingAdapterPosition());
                    }
                }
            });
            // The dark-theme divider color is applied once per holder, when it is created, not on
            // each bind.
            if (AppSettings.getInstance().isDarkTheme()) {
                binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }
}
