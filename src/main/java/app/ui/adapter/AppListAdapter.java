/*
 * Shows apps as rows with an icon and a label, and reports the tapped app to an AppSelectListener.
 * The adapter keeps a reference to the caller's list, not a copy, so the caller must notify the
 * adapter after changing that list. Each holder sets its click handling and its dark-mode divider
 * colour once, when it is created. Binding only fills in the label and the icon.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.App;
import com.launcher.launcher2022.R;

import databinding.ItemAppListBinding;
import settings.AppSettings;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Holds App objects; the constructor replaces this empty list with the caller's list.
     */
    private ArrayList apps = new ArrayList();
    private AppSelectListener listener;
    private Context context;

    class AppListViewHolder extends RecyclerView.ViewHolder {
        private ItemAppListBinding binding;

        private AppListViewHolder(ItemAppListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both bounds are checked because getBindingAdapterPosition returns
                    // NO_POSITION (-1) while a holder is not bound, for example during a removal
                    // animation. The upper bound guards against a list that shrank before the
                    // adapter was notified.
                    if (listener != null && AppListAdapter.this.apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        listener.onAppSelected((App) apps.get(getBindingAdapterPosition()));
                    }
                }
            });
            // Dark mode is read only here, so a live holder keeps its divider colour if the
            // setting changes. In light mode the layout's own colour stays.
            if (AppSettings.get().isDarkMode()) {
                this.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
        }
    }

    /**
     * The context is needed by the holders to resolve the dark-mode divider colour.
     */
    public AppListAdapter(Context context, AppSelectListener listener, ArrayList apps) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        AppListViewHolder holder = (AppListViewHolder) viewHolder;
        App app = (App) this.apps.get(index);
        holder.binding.tvLabel.setText(app.getLabel());
        holder.binding.ivIcon.setImageDrawable(app.getIcon());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListViewHolder(ItemAppListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
