/*
 * Shows theme entries as a name and a thumbnail, and reports the id of a tapped entry to the
 * SelectionListener. Entries sit in the public items field, which callers fill and must then
 * notify the adapter about. Thumbnails load through Glide with AppContext.get() rather than the
 * stored context.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.theme.ThemeCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.launcher.launcher2022.R;

import app.AppContext;
import databinding.ItemThemeCategoryBinding;

import java.util.ArrayList;

public class ThemeCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Holds ThemeCategory.ThemeItem objects; read directly on every count, bind and tap.
     */
    public ArrayList items = new ArrayList();
    private Context context;
    private SelectionListener listener;

    class ThemeCategoryViewHolder extends RecyclerView.ViewHolder {
        private ItemThemeCategoryBinding binding;

        public ThemeCategoryViewHolder(ItemThemeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on an unbound holder (-1) or on a position past the end of the
                    // list.
                    if (ThemeCategoryAdapter.this.items.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        // Only the entry's id is passed on, not the entry itself.
                        if (listener != null) listener.onSelected(((ThemeCategory.ThemeItem) items.get(getBindingAdapterPosition())).getId());
                    }
                }
            });
        }
    }

    public ThemeCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ThemeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeCategoryViewHolder(ItemThemeCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(SelectionListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeCategoryViewHolder holder = (ThemeCategoryViewHolder) viewHolder;
        
        ThemeCategory.ThemeItem themeItem = (ThemeCategory.ThemeItem) this.items.get(position);
        holder.binding.tvName.setText(themeItem.getName());
        // Loading into an ImageView lets Glide cancel the previous request for that view, so
        // recycled rows show the right thumbnail. The placeholder stands in while the image loads.
        Glide.with(AppContext.get())
                .load(themeItem.getThumb())
                .apply(new RequestOptions().placeholder(R.drawable.place_holder_more_app_thumbnail))
                .into(holder.binding.ivThumb);
    }
}
