package g2;

import android.app.Activity;
import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;

import com.benny.openlauncher.model.Item;

public class ItemDragHelper {
    public interface OnDropListener {
        void onDrop(Item item);
    }

    /**
     * Drags the view's shadow across the activity's window, carrying the item; the window's
     * content takes the drop and hands the item to the listener. The two flags that callers pass
     * change nothing here.
     */
    public static void startDrag(Activity activity, View view, Item item, OnDropListener listener, boolean flag1, boolean flag2) {
        activity.findViewById(android.R.id.content).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    v.setOnDragListener(null);
                    listener.onDrop(item);
                }
                return true;
            }
        });
        view.startDragAndDrop(ClipData.newPlainText("item", item.getLabel()), new View.DragShadowBuilder(view), item, 0);
    }
}
