/*
 * Lists apps as icon-and-label cells and adds one trailing "add" cell, whose tap calls the
 * listener's onAddClick. Positions 0 to apps.size()-1 show apps, and position apps.size() is the
 * add cell. Only the add cell reacts to taps; app cells have no click handling here. The icon size
 * is read from AppSettings once per holder, and dark mode picks the add icon at bind time.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.App;
import com.launcher.launcher2022.R;

import databinding.ItemAppSearchBinding;
import logging.AppLogger;
import settings.AppSettings;

import java.util.ArrayList;

public class AppSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList apps;
    private AppSearchListener listener;

    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private ItemAppSearchBinding binding;

        public AppSearchViewHolder(ItemAppSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 3 apps the add cell sits at position 3, which equals apps.size(), so
                    // only it fires. App cells, and an unbound holder at -1, do nothing.
                    if (getBindingAdapterPosition() == apps.size() && listener != null) listener.onAddClick();
                }
            });

            try {
                // The cast needs the icon to sit in a RelativeLayout. Any failure is logged and
                // the icon keeps its layout size.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.binding.ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.get().getIconSize();
                layoutParams.height = AppSettings.get().getIconSize();
                this.binding.ivIcon.setLayoutParams(layoutParams);
            } catch (Exception ex) {
                AppLogger.error("AppSearchViewHolder", ex);
            }
        }
    }

    public AppSearchAdapter(Context context, ArrayList apps, AppSearchListener listener) {
        this.apps = apps;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AppSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAppSearchBinding itemBinding = ItemAppSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppSearchViewHolder(itemBinding);
    }

    // one extra item at the end for the "add" button
    @Override
    public int getItemCount() {
        return this.apps.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppSearchViewHolder holder = (AppSearchViewHolder) viewHolder;
        // Holders are reused between app cells and the add cell, so each branch sets both the icon
        // and the label. No value from the other kind of cell is left behind.
        if (position < this.apps.size()) {
            App app = (App) this.apps.get(position);
            // The App loads its icon into the view itself, rather than handing back a drawable.
            app.loadIconApp(holder.binding.ivIcon);
            holder.binding.tvLabel.setText(app.getLabel());
        } else {
            if (AppSettings.get().isDarkMode()) {
                holder.binding.ivIcon.setImageResource(R.drawable.ic_outline_add_box_white_24);
            } else {
                holder.binding.ivIcon.setImageResource(R.drawable.ic_add_box_black_48dp);
            }
            holder.binding.tvLabel.setText(this.context.getString(R.string.settings_hide_apps_add));
        }
    }
}
