/*
 * Lists apps with a lock toggle on each row, where each AppLockItem's status flag decides the lock
 * icon, the row background and the label color. Tapping the toggle flips the flag on the item in
 * the caller's list and rebinds only that row. It then tells the AppLockListener that the lock set
 * changed, so the listener reads items that are already updated.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.AppLockItem;
import com.launcher.launcher2022.R;

import g2.AppSettings;

import ha.ItemAppLockBinding;

import java.util.ArrayList;

public class AppLockAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList items = new ArrayList();
    private AppLockListener listener;

    public AppLockAdapter(Context context, ArrayList items) {
        this.context = context;
        // The caller's list is kept by reference, so toggles change the same AppLockItem objects
        // the caller holds.
        this.items = items;
    }

    public void setListener(AppLockListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppLockViewHolder viewHolder = (AppLockViewHolder) holder;
        AppLockItem item = (AppLockItem) items.get(position);
        viewHolder.binding.label.setText(item.getApp().getLabel());
        // A locked row gets the enabled lock icon, a fixed tinted background and black text. Both
        // branches set the icon, background and text color, so a recycled view never keeps the
        // previous row's look.
        if (item.isStatus()) {
            viewHolder.binding.lock.setImageResource(R.drawable.app_lock_ic_lock_enable);
            viewHolder.binding.background.setBackgroundColor(Color.parseColor("#D7FAFF"));
            viewHolder.binding.label.setTextColor(Color.parseColor("#000000"));
        } else {
            viewHolder.binding.lock.setImageResource(R.drawable.app_lock_ic_lock_disable);
            viewHolder.binding.background.setBackgroundColor(Color.TRANSPARENT);
            // Unlocked rows take their text color from the theme: the dark-theme color resource
            // when dark theme is on, otherwise the light one.
            if (AppSettings.getInstance().isDarkTheme()) {
                viewHolder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            } else {
                viewHolder.binding.label.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            }
        }
        viewHolder.binding.message.setText(item.getMsg());
        viewHolder.binding.icon.setImageDrawable(item.getApp().getIcon());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppLockViewHolder(ItemAppLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppLockViewHolder extends RecyclerView.ViewHolder {
        private ItemAppLockBinding binding;

        public AppLockViewHolder(ItemAppLockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.lockToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against the -1 position of an unbound row and against a list that
                    // shrank before rebind.
                    if (getBindingAdapterPosition() >= 0 && items.size() > getBindingAdapterPosition()) {
                        AppLockItem item = (AppLockItem) items.get(getBindingAdapterPosition());
                        // Flipping the flag before notifyItemChanged makes the rebind show the new
                        // state. The listener is called last, so it sees the change.
                        item.setStatus(!item.isStatus());
                        notifyItemChanged(getBindingAdapterPosition());
                        if (listener != null) {
                            listener.onAppLockChanged();
                        }
                    }
                }
            });
        }
    }
}
