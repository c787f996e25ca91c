/*
 * Shows a list of images that Picasso loads from the strings in the public urls field. Callers
 * change that list directly and must then notify the adapter. Row taps have no effect.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import databinding.ItemImageUrlBinding;

import java.util.ArrayList;

public class ImageUrlAdapter extends RecyclerView.Adapter {
    /**
     * Public and read on every count and bind. Entries are cast to String when bound.
     */
    public ArrayList urls = new ArrayList();
    private Context context;

    class ImageUrlViewHolder extends RecyclerView.ViewHolder {
        private ItemImageUrlBinding binding;

        public ImageUrlViewHolder(ItemImageUrlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public ImageUrlAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ImageUrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageUrlViewHolder(ItemImageUrlBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageUrlViewHolder holder = (ImageUrlViewHolder) viewHolder;
        try {
            // Picasso cancels an earlier request into the same ImageView when a new one starts, so
            // a recycled row gets this position's image. Any exception here, such as from an entry
            // that is not a String, is swallowed and the row keeps its previous image.
            Picasso.get().load((String) this.urls.get(position)).into(holder.binding.ivImage);
        } catch (Exception ignored){}
    }
}
