/*
 * Shows apps whose hidden state the user toggles by tapping. Hidden apps show a badge and a
 * selection background. A tap changes the state on the HideAppItem itself and then rebinds only
 * that row, which re-reads the state. The icon and badge sizes are read from AppSettings once per
 * holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.HideAppItem;
import com.benny.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import databinding.ItemHideAppBinding;
import logging.AppLogger;
import settings.AppSettings;
import settings.HideAppSettings;

import java.util.ArrayList;

public class HideAppAdapter extends RecyclerView.Adapter {
    private ArrayList items;
    private Context context;

    class HideAppViewHolder extends RecyclerView.ViewHolder {
        private ItemHideAppBinding binding;

        public HideAppViewHolder(ItemHideAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unbound holder reports -1, so the tap is ignored.
                    if (getBindingAdapterPosition() < 0) return;
                    if (getBindingAdapterPosition() < HideAppAdapter.this.items.size()) {
                        HideAppItem hideAppItem = (HideAppItem) HideAppAdapter.this.items.get(getBindingAdapterPosition());
                        try {
                            // A Gone item goes through changeToVisible, and an item in any other
                            // state becomes Gone. A failure is logged, and the row is still
                            // rebound to show whatever state resulted.
                            if (hideAppItem.getCurrentState() == HideAppSettings.HideAppState.Gone) {
                                hideAppItem.changeToVisible();
                            } else {
                                hideAppItem.setCurrentState(HideAppSettings.HideAppState.Gone);
                            }
                        } catch (Exception ex) {
                            AppLogger.error("AppSearchViewHolder", ex);
                        }
                        // Rebinding just this row makes the badge and background follow the new
                        // state.
                        HideAppAdapter.this.notifyItemChanged(getBindingAdapterPosition());
                    }
                }
            });

            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                this.binding.ivIcon.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams badgeLayoutParams = (RelativeLayout.LayoutParams) this.binding.ivSelected.getLayoutParams();
                // The badge is the icon size divided by 2.5, truncated. Example: size 100 gives
                // 40, and size 101 gives 40.4, which becomes 40.
                badgeLayoutParams.width = (int) (AppSettings.get().getIconSize() / 2.5f);
                badgeLayoutParams.height = (int) (AppSettings.get().getIconSize() / 2.5f);
                this.binding.ivSelected.setLayoutParams(badgeLayoutParams);
            } catch (Exception ex) {
                AppLogger.error("AppSearchViewHolder 1", ex);
            }
        }
    }

    public HideAppAdapter(Context context, ArrayList apps) {
        this.items = apps;
        this.context = context;
    }

    @Override
    public HideAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HideAppViewHolder(ItemHideAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HideAppViewHolder holder = (HideAppViewHolder) viewHolder;
        HideAppItem item = (HideAppItem) this.items.get(position);
        Item appItem = item.getItem();
        // An entry with no app item returns here without binding, so the holder keeps whatever it
        // showed before.
        if (appItem == null) return;
        holder.binding.ivIcon.setImageDrawable(appItem.getIcon());
        holder.binding.tvLabel.setText(appItem.getLabel());
        try {
            // Both branches set the badge visibility and the background, because holders are
            // reused between hidden and visible apps.
            if (item.getCurrentState() == HideAppSettings.HideAppState.Gone) {
                holder.binding.ivSelected.setVisibility(View.VISIBLE);
                holder.binding.ivIcon.setBackgroundResource(R.drawable.hide_app_select_bg);
            } else {
                holder.binding.ivSelected.setVisibility(View.GONE);
                holder.binding.ivIcon.setBackground(null);
            }
        }catch (Exception ex) {
            AppLogger.error("onBindViewHolder", ex);
        }
    }
}
