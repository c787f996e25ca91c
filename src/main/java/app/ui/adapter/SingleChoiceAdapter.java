/*
 * Shows a radio-button list with one row per entry in HideAppSettings.OPTIONS. The checked row is
 * the one whose position equals the preset index stored in AppSettings. A tap on the row or on the
 * radio itself stores the new index, rebinds every row so the old row unchecks, and sends the
 * option's value to the ChoiceListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import g2.AppSettings;
import g2.HideAppSettings;

import ha.ItemSingleChoiceBinding;

public class SingleChoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private ChoiceListener listener;

    public SingleChoiceAdapter(Context context, ChoiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the OPTIONS array, so positions map directly to its indices.
        return HideAppSettings.OPTIONS.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleChoiceViewHolder viewHolder = (SingleChoiceViewHolder) holder;
        viewHolder.binding.label.setText(HideAppSettings.OPTIONS[position].getTitle());
        // Both branches set the state, so recycled rows lose a stale check.
        if (AppSettings.getInstance().getSelectedPresetIndex() == position) {
            viewHolder.binding.radio.setChecked(true);
        } else {
            viewHolder.binding.radio.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleChoiceViewHolder(ItemSingleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        private ItemSingleChoiceBinding binding;

        public SingleChoiceViewHolder(ItemSingleChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && HideAppSettings.OPTIONS.length > getBindingAdapterPosition()) {
                        // On a row tap the listener always gets the value, even when the row is
                        // already selected. The early return after this only skips storing and
                        // refreshing.
                        if (listener != null) {
                            listener.onChoiceSelected(HideAppSettings.OPTIONS[getBindingAdapterPosition()].getValue());
                        }
                        if (binding.radio.isChecked()) {
                            return;
                        }
                        // The radio is unchecked at this point, so this checks it. Storing the
                        // index and then rebinding all rows unchecks the previous choice.
                        binding.radio.setChecked(!binding.radio.isChecked());
                        AppSettings.getInstance().setSelectedPresetIndex(getBindingAdapterPosition());
                        notifyDataSetChanged();
                    }
                }
            });
            binding.radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && HideAppSettings.OPTIONS.length > getBindingAdapterPosition()) {
                        // A CompoundButton toggles itself before its click listener runs, so
                        // isChecked shows the new state. Unchecked here means the user clicked the
                        // radio that was already selected, and it is simply checked again without
                        // storing or refreshing.
                        if (!binding.radio.isChecked()) {
                            binding.radio.setChecked(true);
                            if (listener != null) {
                                listener.onChoiceSelected(HideAppSettings.OPTIONS[getBindingAdapterPosition()].getValue());
                            }
                        } else {
                            // Checked here means the radio was just turned on, so the new index is
                            // stored and all rows are rebound to clear the old selection.
                            AppSettings.getInstance().setSelectedPresetIndex(getBindingAdapterPosition());
                            if (listener != null) {
                                listener.onChoiceSelected(HideAppSettings.OPTIONS[getBindingAdapterPosition()].getValue());
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }
}
