/*
 * Shows location search results as rows of name and address and reports user actions to one
 * SearchListener. The results list is public and is read at bind time and again at click time, so
 * a click gets the entry at the row's current position. Touching a row notifies the listener on
 * every touch event without stopping the normal click from happening. Clicking a row with a valid
 * position passes that row's result to the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.SearchLocation;

import ha.SearchItemBinding;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter {
    /**
     * Public so the owner can fill it. The view only learns of changes through the adapter's
     * notify calls.
     */
    public ArrayList results = new ArrayList();
    private Context context;
    private SearchListener listener;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchItemBinding binding = SearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SearchHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchHolder itemHolder = (SearchHolder) holder;
        SearchLocation item = (SearchLocation) results.get(position);
        itemHolder.binding.tvName.setText(item.getName());
        // The address is prefixed with a dash so it reads as a continuation of the name.
        itemHolder.binding.tvAddress.setText(" - " + item.getAddress());
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        private SearchItemBinding binding;

        private SearchHolder(SearchItemBinding b) {
            super(b.getRoot());
            this.binding = b;
            b.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is ignored while the holder has no position (-1), when the position
                    // is past the list, or when no listener is set.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < results.size() && listener != null) {
                        listener.onLocationSelected((SearchLocation) SearchResultAdapter.this.results.get(getBindingAdapterPosition()));
                    }
                }
            });
            b.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (listener != null) {
                        // Runs for every touch event on the row, such as down, move and up, so the
                        // listener may be called several times per gesture.
                        listener.onSearchTouched();
                    }
                    // Returning false leaves the event unconsumed, so the view's own handling
                    // still runs and the click listener above still fires.
                    return false;
                }
            });
        }
    }
}
