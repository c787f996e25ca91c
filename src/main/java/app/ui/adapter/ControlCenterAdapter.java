/*
 * Lists control-center entries with a name, a themed icon and an action button. In editable mode
 * the button shows a remove icon and a drag handle; otherwise it shows an add icon and no handle.
 * Touching the handle asks the listener to start dragging that holder. onItemMove keeps the
 * backing list in step with each drag step and reports onOrderChanged. Tapping the action button
 * passes the entry to onItemClick. The adapter works on the caller's list itself, so a reorder
 * here reorders the caller's list. The editable mode and theme tint are applied once per holder,
 * when it is created.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.ControlCenterItem;
import com.benny.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;

import databinding.ItemControlCenterBinding;
import logging.AppLogger;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.Random;

public class ControlCenterAdapter extends RecyclerView.Adapter {
    /**
     * Holds ControlCenterItem objects; the constructor replaces this list with the caller's, which
     * is then reordered in place.
     */
    private ArrayList items = new ArrayList();
    private Context context;
    /**
     * Fixed at construction and applied only when holders are created.
     */
    private boolean editable;
    private ControlCenterListener listener;

    class ControlCenterViewHolder extends RecyclerView.ViewHolder {
        private ItemControlCenterBinding binding;

        public ControlCenterViewHolder(ItemControlCenterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.ivDrag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The drag starts as soon as a finger goes down on the handle. Returning false
                    // leaves the event free for other handlers.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (listener != null) listener.onStartDrag(ControlCenterViewHolder.this);
                    }
                    return false;
                }
            });
            this.binding.ivAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on an unbound holder (-1) or on a position past the end of the
                    // list.
                    if (getBindingAdapterPosition() < 0 || items.size() <= getBindingAdapterPosition()) {
                        return;
                    }
                    if (listener != null) listener.onItemClick((ControlCenterItem) items.get(getBindingAdapterPosition()));
                }
            });
            // In add mode only the handle image is cleared. The touch listener stays attached
            // either way.
            if (ControlCenterAdapter.this.editable) {
                this.binding.ivAction.setImageResource(R.drawable.slide_menu_settings_iv_remove);
            } else {
                this.binding.ivAction.setImageResource(R.drawable.slide_menu_settings_iv_add);
                this.binding.ivDrag.setImageDrawable(null);
            }
            if (AppSettings.get().isDarkMode()) {
                this.binding.ivDrag.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColorSec));
                this.binding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.white10));
            }
            // Only icon style 0 tints the icon with the theme colour; other styles keep the
            // drawable's own colours.
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) binding.ivIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());

        }
    }

    public ControlCenterAdapter(Context context, ArrayList items, boolean editable) {
        this.context = context;
        this.items = items;
        this.editable = editable;
    }

    /**
     * Called for each step of a drag. The positions are read before the display is told about the
     * move, and the backing list makes the same move so both agree. The listener then learns the
     * order changed.
     */
    public void onItemMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Example from position 1 to 3: after notifyItemMoved(1, 3), removing index 1 and
        // inserting it at 3 turns [A,B,C,D,E] into [A,C,D,B,E]. This matches the moved display.
        int fromPosition = from.getBindingAdapterPosition(), toPosition = to.getBindingAdapterPosition();
        notifyItemMoved(fromPosition, toPosition);
        this.items.add(toPosition, this.items.remove(fromPosition));
        // The listener may be null, in which case the move still happens silently.
        if (this.listener != null) this.listener.onOrderChanged();
    }

    public void setListener(ControlCenterListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ControlCenterViewHolder holder = (ControlCenterViewHolder) viewHolder;
        ControlCenterItem controlCenterItem = (ControlCenterItem) this.items.get(position);
        holder.binding.tvName.setText(controlCenterItem.getName());

        // Ids 1 to 20 each map to a drawable passed through the theme's getIc. Any other id falls
        // back to the app launcher icon, set directly without theming. Every branch sets an image,
        // so a reused holder never keeps the previous entry's icon.
        switch (controlCenterItem.getId()) {
            case 1:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_flash_off));
                break;
            case 2:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_location_on));
                break;
            case 3:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brighness_auto_off));
                break;
            case 4:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_camera));
                break;
            case 5:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_alarm));
                break;
            case 6:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calendar));
                break;
            case 7:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_battery));
                break;
            case 8:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_recorder));
                break;
            case 9:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_contact));
                break;
            case 10:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_phone_call));
                break;
            case 11:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_search));
                break;
            case 12:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_email));
                break;
            case 13:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_date));
                break;
            case 14:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_locale));
                break;
            case 15:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_security));
                break;
            case 16:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_storage));
                break;
            case 17:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_calculator));
                break;
            case 18:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_cast));
                break;
            case 19:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_dark));
                break;
            case 20:
                holder.binding.ivIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.baseline_screen_rotation_24));
                break;
            default:
                holder.binding.ivIcon.setImageResource(R.mipmap.ic_app_launcher);
                break;
        }
        try {
            // random background colour for the icon
            GradientDrawable iconBackground = (GradientDrawable) holder.binding.ivIcon.getBackground();
            // Each channel comes from nextInt(255), giving 0 to 254, with a fresh Random each
            // time. So an entry gets a new colour on every rebind, including when scrolled back
            // into view. The cast needs the background to be a GradientDrawable; otherwise the
            // error is logged and the background is left as it was.
            iconBackground.setColor(Color.rgb(new Random().nextInt(255), new Random().nextInt(255), new Random().nextInt(255)));
        } catch (Exception ex) {
            AppLogger.error("onBindViewHolder", ex);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemControlCenterBinding itemBinding = ItemControlCenterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ControlCenterViewHolder(itemBinding);
    }
}
