/*
 * Shows contacts as rows with a name, a phone number and a round photo, and falls back to the
 * name's first letter when no photo loads. At most 3 rows are shown, or 6 while expanded;
 * toggleExpanded flips the state and rebinds every row. The list can only be filled through the
 * live list that getContacts returns, so callers must notify the adapter after changing it. A row
 * tap opens the contact, the call icon opens the dialler and the message icon opens an SMS view.
 * Each of these then calls onContactClick on the listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.ContactItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.launcher.launcher2022.R;

import databinding.ItemContactBinding;

import java.util.ArrayList;

public class ContactAdapter extends RecyclerView.Adapter {
    private ContactListener listener;
    private Context context;
    /**
     * Writing this field directly, instead of calling toggleExpanded, changes the row count
     * without notifying the RecyclerView.
     */
    public boolean expanded = false;

    private ArrayList contacts = new ArrayList();

    class ContactViewHolder extends RecyclerView.ViewHolder {
        private ItemContactBinding binding;
        /**
         * Target of this holder's current photo load, kept so the next bind can cancel it through
         * Glide's clear.
         */
        private CustomTarget<Drawable> photoTarget;

        public ContactViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips the intent when the holder is unbound (-1) or its position is past the
                    // end of the list.
                    if (getBindingAdapterPosition() >= 0 && ContactAdapter.this.contacts.size() > getBindingAdapterPosition()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, ((ContactItem) ContactAdapter.this.contacts.get(getBindingAdapterPosition())).getUriPerson());
                        // resolveActivity returns null when no installed app handles the intent.
                        // Starting it then would throw ActivityNotFoundException, so the start is
                        // skipped.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    // The listener is told even when the position was invalid or no activity could
                    // handle the intent.
                    if (listener != null) listener.onContactClick();
                }
            });

            this.binding.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() >= 0 && ContactAdapter.this.contacts.size() > getBindingAdapterPosition()) {
                        // Uri.fromParts builds a tel: URI from the raw number and encodes it as
                        // needed. ACTION_DIAL opens the dialler with the number filled in but does
                        // not place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", ((ContactItem) ContactAdapter.this.contacts.get(getBindingAdapterPosition())).getPhoneNumber(), null));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    if (listener != null) listener.onContactClick();
                }
            });

            this.binding.ivMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getBindingAdapterPosition() >= 0 && ContactAdapter.this.contacts.size() > getBindingAdapterPosition()) {
                        // An sms: URI with ACTION_VIEW opens a messaging app addressed to the
                        // number.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", ((ContactItem) ContactAdapter.this.contacts.get(getBindingAdapterPosition())).getPhoneNumber(), null));
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    }
                    if (listener != null) listener.onContactClick();
                }
            });
        }
    }

    public ContactAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows are added or removed at the end, and the last row's divider moves, so every row is
     * rebound. Returns the new state.
     */
    public boolean toggleExpanded() {
        this.expanded = !this.expanded;
        notifyDataSetChanged();
        return this.expanded;
    }

    public ArrayList getContacts() {
        return this.contacts;
    }

    public void setListener(ContactListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public int getItemCount() {
        // Example: with 10 contacts the count is 3 when collapsed and 6 when expanded. With 2
        // contacts it is 2 either way. Contacts beyond the cap are never bound.
        return this.expanded? Math.min(contacts.size(), 6) : Math.min(contacts.size(), 3);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        ContactItem contact = (ContactItem) this.contacts.get(index);
        // Holders are reused, so both outcomes set the avatar and the initial explicitly. A loaded
        // photo hides the initial. A failed load clears the photo and shows the initial. The row's
        // earlier load is cancelled first, so a late result can't land on this contact.
        Glide.with(this.context).clear(holder.photoTarget);
        // Memory and disk caching are both off, so each bind reads the thumbnail from its URI
        // again. The result is cropped to a circle.
        holder.photoTarget = Glide.with(this.context)
                .load(contact.getUriThumbnail())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_person_white_48dp))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        showDrawable(resource, transition);
                    }
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // no photo: show the first letter of the name instead
                        holder.binding.ivAvatar.setImageDrawable(null);
                        holder.binding.tvInitial.setVisibility(View.VISIBLE);
                        try {
                            // substring throws on an empty or null name. The initial is then
                            // cleared, not left from the row's previous contact.
                            holder.binding.tvInitial.setText(contact.getName().substring(0, 1));
                        } catch (Exception ignored) {
                            holder.binding.tvInitial.setText("");
                        }
                    }

                    public void showDrawable(Drawable resource, Transition<? super Drawable> transition) {
                        // The loaded photo replaces whatever the reused row held.
                        holder.binding.ivAvatar.setImageDrawable(resource);
                        holder.binding.tvInitial.setVisibility(View.GONE);
                    }
                });
        holder.binding.tvName.setText(contact.getName());
        holder.binding.tvPhone.setText(contact.getPhoneNumber());
        // Compares against getItemCount, not the list size. Example: collapsed with 10 contacts,
        // index 2 is last (count 3), so its divider is hidden. This is why a change of the
        // expanded state needs every row rebound.
        if (index == this.getItemCount() - 1) {
            holder.binding.divider.setVisibility(View.GONE);
        } else {
            holder.binding.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContactBinding itemBinding = ItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ContactViewHolder(itemBinding);
    }
}
