/*
 * Shows saved wallpapers from the database followed by one trailing "add new" tile, with a
 * selected badge, a style title and an optional delete button on each wallpaper. reload rebuilds
 * the list from the database, keeping only entries whose image file exists or whose id is 1, and
 * does not notify. A tap on the last position calls onAddClick, while other positions call
 * onWallpaperSelected. Delete clicks reach onWallpaperDelete only in editMode. Because editMode is
 * public, toggling it needs a rebind before the delete buttons show or hide.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.model.WallpaperDBItem;
import com.launcher.launcher2022.R;

import g2.LauncherUtils;

import ha.ItemWallpaperBinding;

import java.io.File;
import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Read by onBindViewHolder for delete-button visibility, and checked again in onDeleteClick.
     */
    public boolean editMode = false;
    private ArrayList wallpapers = new ArrayList();
    private Context context;
    private WallpaperListener listener;

    public WallpaperAdapter(Context context) {
        this.context = context;
        // reload reads the files directory through context, so context must be assigned first.
        reload();
    }

    public ArrayList getWallpapers() {
        return wallpapers;
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Clears and refills the same list object, so references from getWallpapers stay valid. The
     * caller must notify afterwards.
     */
    public void reload() {
        wallpapers.clear();
        for (WallpaperDBItem item : Application.getInstance().getDatabase().loadWallpapers()) {
            // The entry with id 1 is always kept. Any other entry, for example id 7, is kept only
            // if <filesDir>/wallpaper/7/0.jpg exists.
            if (item.getId() == 1 || new File(context.getFilesDir() + "/wallpaper/" + item.getId() + "/0.jpg").exists()) {
                wallpapers.add(item);
            }
        }
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add tile. With 3 wallpapers there are 4 items and index 3 is
        // the tile; an empty list still shows the tile.
        return wallpapers.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;

        // The last slot is the "add new" tile
        if (position == wallpapers.size()) {
            // The tile resets every view part that wallpaper rows set, because holders are
            // recycled between the two kinds of row.
            viewHolder.binding.preview.setImageBitmap(null);
            viewHolder.binding.addIcon.setVisibility(View.VISIBLE);
            viewHolder.binding.selectedBadge.setVisibility(View.GONE);
            // Outline shadow colors can only be set from API 28 (P) on. Older devices skip this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                viewHolder.binding.card.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.black));
                viewHolder.binding.card.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.black));
            }
            viewHolder.binding.title.setText(R.string.add_new);
            viewHolder.binding.deleteButton.setVisibility(View.GONE);
        } else {
            WallpaperDBItem item = (WallpaperDBItem) wallpapers.get(position);
            viewHolder.binding.preview.setImageBitmap(LauncherUtils.loadWallpaperBitmap(context, item));
            viewHolder.binding.addIcon.setVisibility(View.GONE);
            // Status 1 marks the selected wallpaper: its badge is shown and its outline shadow is
            // tinted. Every other wallpaper gets a black shadow.
            if (item.getStatus() == 1) {
                viewHolder.binding.selectedBadge.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    viewHolder.binding.card.setOutlineAmbientShadowColor(Color.parseColor("#00FF00"));
                    viewHolder.binding.card.setOutlineSpotShadowColor(Color.parseColor("#00FF00"));
                }
            } else {
                viewHolder.binding.selectedBadge.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    viewHolder.binding.card.setOutlineAmbientShadowColor(ContextCompat.getColor(context, R.color.black));
                    viewHolder.binding.card.setOutlineSpotShadowColor(ContextCompat.getColor(context, R.color.black));
                }
            }
            // DEVICE entries never show delete. SHUFFLE and SINGLE entries show it only in edit
            // mode.
            switch (item.getLsWallpaperStyle()) {
                case DEVICE:
                    viewHolder.binding.title.setText(R.string.ls_wallpaper_device_title);
                    viewHolder.binding.deleteButton.setVisibility(View.GONE);
                    break;
                case SHUFFLE:
                    viewHolder.binding.title.setText(R.string.ls_wallpaper_shuffle_title);
                    viewHolder.binding.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
                    break;
                case SINGLE:
                    viewHolder.binding.title.setText(R.string.ls_wallpaper_single_photo);
                    viewHolder.binding.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    public interface WallpaperListener {
        void onAddClick();

        void onWallpaperSelected(WallpaperDBItem item);

        void onWallpaperDelete(WallpaperDBItem item);
    }

    class WallpaperViewHolder extends RecyclerView.ViewHolder {
        private ItemWallpaperBinding binding;

        public WallpaperViewHolder(ItemWallpaperBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The <= bound takes in the tile position, which is handled just below.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() <= wallpapers.size()) {
                        if (getBindingAdapterPosition() == wallpapers.size()) {
                            if (listener != null) {
                                listener.onAddClick();
                            }
                        } else {
                            if (listener != null) {
                                listener.onWallpaperSelected((WallpaperDBItem) wallpapers.get(getBindingAdapterPosition()));
                            }
                        }
                    }
                }
            });
            binding.deleteButton.setOnClickListener(v -> onDeleteClick(v));

            // The card is a fixed fraction of the screen. For example, 1080x2340 gives (int)337.5
            // = 337 wide and (int)731.25 = 731 tall.
            binding.card.getLayoutParams().width = (int) (Application.getInstance().getScreenWidth() / 3.2f);
            binding.card.getLayoutParams().height = (int) (Application.getInstance().getScreenHeight() / 3.2f);
        }

        private void onDeleteClick(View v) {
            if (!editMode) {
                return;
            }
            // Deletion is limited to positions 1 through size-1, so index 0 and the add tile never
            // reach the listener.
            if (getBindingAdapterPosition() > 0 && getBindingAdapterPosition() < wallpapers.size()) {
                if (listener != null) {
                    listener.onWallpaperDelete((WallpaperDBItem) wallpapers.get(getBindingAdapterPosition()));
                }
            }
        }
    }
}
