/*
 * Shows a list of App entries as icon-and-label rows and reports taps by row position to an
 * AppListener. The list given to the constructor is kept by reference, so later changes the caller
 * makes to it appear after an adapter notify. onBindViewHolder reads one entry per row, and each
 * holder's click handler turns a tap into a listener call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.App;

import ha.ItemAppBinding;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {
    private Context context;
    private AppListener listener;

    private ArrayList apps = new ArrayList();

    public AppAdapter(Context context, ArrayList apps) {
        this.context = context;
        // The caller's list replaces the initial empty one, so this adapter and the caller share
        // the same list object.
        this.apps = apps;
    }

    public void setListener(AppListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        // Entries are cast to App, so every element of the list must be an App.
        App app = (App) apps.get(position);
        viewHolder.binding.icon.setImageDrawable(app.getIcon());
        viewHolder.binding.label.setText(app.getLabel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(ItemAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ItemAppBinding binding;

        public AppViewHolder(ItemAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns -1 while the row is not bound to this
                    // adapter, for example during a removal. The size check covers a list that
                    // shrank before the next rebind. With no listener set, the tap is ignored.
                    if (getBindingAdapterPosition() >= 0 && apps.size() > getBindingAdapterPosition() && listener != null) {
                        listener.onAppSelected(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
