/*
 * Shows a short list of apps that can be launched with a tap or dragged out with a long press,
 * capped at 4 entries collapsed and 8 expanded. Callers fill the list through getApps, which
 * returns the adapter's own list, and must notify after changing it. setListener also resets the
 * expanded state from AppSettings, so it has to run before any toggleExpanded call the user's
 * choice should survive. A tap launches the app, records the launch in the database and then calls
 * the OnDoneListener. A long press closes the home panels and starts dragging a new app item.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.activity.Home;
import com.benny.openlauncher.model.App;
import com.benny.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import g2.AppSettings;
import g2.ItemDragHelper;
import g2.LauncherUtils;

import ha.ItemAppDrawerBinding;

import java.util.ArrayList;

public class ExpandableAppAdapter extends RecyclerView.Adapter {
    private Context context;

    /**
     * Public and read by getItemCount. Changing it directly needs a notify, which toggleExpanded
     * does itself.
     */
    public boolean expanded = false;
    private ArrayList apps = new ArrayList();
    private OnDoneListener listener;
    private boolean hasHeader = false;

    public ExpandableAppAdapter(Context context) {
        this.context = context;
    }

    public boolean toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
        return expanded;
    }

    /**
     * Returns the field itself, so callers fill and change the adapter's list in place.
     */
    public ArrayList getApps() {
        return apps;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
        notifyDataSetChanged();
    }

    @Override
    public AppDrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppDrawerViewHolder(ItemAppDrawerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // With 10 apps this gives 4 collapsed and 8 expanded. With 3 apps it gives 3 either way.
        return expanded ? Math.min(apps.size(), 8) : Math.min(apps.size(), 4);
    }

    public void setListener(OnDoneListener listener) {
        this.listener = listener;
        // Overwrites any earlier toggleExpanded result with the stored default, so the order of
        // these calls matters.
        expanded = AppSettings.getInstance().isDrawerExpandedByDefault();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppDrawerViewHolder viewHolder = (AppDrawerViewHolder) holder;
        App app = (App) apps.get(position);
        viewHolder.binding.appView.setApp(app);
        viewHolder.binding.label.setText(app.getLabel());
        // Without a header, the first row gets a highlighted background in the iOS or Android
        // style. All other rows clear it, so recycled holders don't keep the highlight.
        if (hasHeader == false && position == 0) {
            if (Application.getInstance().isIosStyle()) {
                viewHolder.binding.background.setBackgroundResource(R.drawable.home_search_app_open_bg_ios);
            } else {
                viewHolder.binding.background.setBackgroundResource(R.drawable.home_search_app_open_bg_android);
            }
        } else {
            viewHolder.binding.background.setBackground(null);
        }
    }

    class AppDrawerViewHolder extends RecyclerView.ViewHolder {
        private ItemAppDrawerBinding binding;

        public AppDrawerViewHolder(ItemAppDrawerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on unbound rows (-1) and on positions past the current end of the
                    // list.
                    if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        App app = (App) apps.get(getBindingAdapterPosition());
                        LauncherUtils.launchApp(context, app);
                        // The launch is recorded after the app is started, and the listener's
                        // onDone comes last.
                        Application.getInstance().getDatabase().recordAppLaunch(app.getPackageName(), "2");
                        if (listener != null) {
                            listener.onDone();
                        }
                    }
                }
            });
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        // The context is cast to Activity here, so the adapter must be built with
                        // an Activity context. Home panels are closed before the drag starts.
                        if (Home.instance != null) {
                            Home.instance.closeAllPanels();
                        }
                        App app = (App) apps.get(getBindingAdapterPosition());
                        ItemDragHelper.startDrag((Activity) context, v, Item.newAppItem(app), new ItemDragHelper.OnDropListener() {
                            @Override
                            public void onDrop(Item item) {
                                if (Home.instance != null) {
                                    Home.instance.showOverlay(true);
                                }
                            }
                        }, true, false);
                    }
                    // Returning false leaves the long click unconsumed, even when a drag was
                    // started.
                    return false;
                }
            });
            // The label color is read from settings once per holder, at creation.
            binding.label.setTextColor(AppSettings.getInstance().getTextColor());
        }
    }
}
