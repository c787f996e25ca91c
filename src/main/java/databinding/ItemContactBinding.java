/*
 * Binds one item_contact row: inflate builds it and adds it to parent if asked, then bind looks up
 * its seven children by id and keeps them in final fields. The fields are never cleared or looked
 * up again, so one binding stays tied to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.launcher.launcher2022.R;

/**
 * View binding for res/layout/item_contact.xml.
 */
public final class ItemContactBinding {
    private final View rootView;
    public final ImageView ivAvatar;
    public final TextView tvInitial;
    public final TextView tvName;
    public final TextView tvPhone;
    /**
     * ivCall and ivMessage are typed as plain View, so the layout may use any view class for them
     * without a cast failing here.
     */
    public final View ivCall;
    public final View ivMessage;
    public final View divider;

    private ItemContactBinding(View rootView) {
        this.rootView = rootView;
        this.ivAvatar = rootView.findViewById(R.id.ivAvatar);
        this.tvInitial = rootView.findViewById(R.id.tvInitial);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvPhone = rootView.findViewById(R.id.tvPhone);
        this.ivCall = rootView.findViewById(R.id.ivCall);
        this.ivMessage = rootView.findViewById(R.id.ivMessage);
        this.divider = rootView.findViewById(R.id.divider);
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemContactBinding bind(View rootView) {
        return new ItemContactBinding(rootView);
    }
}
