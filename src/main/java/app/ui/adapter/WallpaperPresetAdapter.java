/*
 * Shows one preview for each URL in WallpaperPresets.PRESET_URLS, loaded with Glide. A tap opens
 * WallpaperActivityPreview with the tapped index as the "position" extra. Each preview's size is
 * fixed at holder creation from the screen width.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.activity.settings.WallpaperActivityPreview;
import com.bumptech.glide.Glide;

import g2.WallpaperPresets;

import ha.ItemWallpaperPresetBinding;

public class WallpaperPresetAdapter extends RecyclerView.Adapter {
    private Context context;


    public WallpaperPresetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public WallpaperPresetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperPresetViewHolder(ItemWallpaperPresetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows the URL array, so positions are array indices.
        return WallpaperPresets.PRESET_URLS.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperPresetViewHolder viewHolder = (WallpaperPresetViewHolder) holder;
        // Glide loads the image asynchronously into the preview view, tied to the context the
        // adapter was built with.
        Glide.with(context).load(WallpaperPresets.PRESET_URLS[position]).into(viewHolder.binding.preview);
    }

    class WallpaperPresetViewHolder extends RecyclerView.ViewHolder {
        private ItemWallpaperPresetBinding binding;

        public WallpaperPresetViewHolder(ItemWallpaperPresetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (WallpaperPresets.PRESET_URLS.length > getBindingAdapterPosition()) {
                        Intent intent = new Intent(context, WallpaperActivityPreview.class);
                        // The same index into PRESET_URLS is sent to the preview screen under the
                        // "position" key.
                        intent.putExtra("position", getBindingAdapterPosition());
                        context.startActivity(intent);
                    }
                }
            });
            // Width is half the screen width and height keeps a 9:16 portrait ratio. For example,
            // a 1080-wide screen gives 540 by 1080*16/9/2 = 960.
            binding.preview.getLayoutParams().width = (int) (Application.getInstance().getScreenWidth() / 2.0f);
            binding.preview.getLayoutParams().height = (int) (Application.getInstance().getScreenWidth() * 16 / 9 / 2.0f);
        }
    }
}
