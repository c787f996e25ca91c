/*
 * Robolectric checks for the list adapters of app lists and settings screens. Each test builds an
 * adapter over fixed items, shows it through Device.show, reads the bound rows and clicks them,
 * and records every listener call in told so the order and values of callbacks can be compared
 * with a plain list. Settings are written with Device.setting before an adapter is built, so the
 * adapter sees them when it binds.
 */
package app.ui.adapter;

import static app.Device.resId;
import static app.Device.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.App;
import com.benny.openlauncher.model.AppLockItem;
import com.benny.openlauncher.model.ControlCenterItem;
import com.benny.openlauncher.model.CustomActionItem;
import com.benny.openlauncher.model.HideAppItem;
import com.benny.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.Device;
import g2.AppSettings;
import g2.HideAppSettings;
import settings.HideAppSettings.HideAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app lists and settings adapters. */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own activity and an empty
     * told list.
     */
    private final FragmentActivity activity = Device.activity();
    private final List<Object> told = new ArrayList<>();

    /**
     * A mutable copy, since adapters such as ControlCenterAdapter reorder the list they are given.
     */
    private static ArrayList<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int image(View row, int id) {
        // Returns the drawable's resource id, or 0 when the ImageView has none.
        return resId(((ImageView) row.findViewById(id)).getDrawable());
    }

    @Test
    public void appAdapterShowsLabelsAndReportsTappedPosition() {
        AppAdapter adapter = new AppAdapter(activity, list(Device.app("Clock"), Device.app("Mail")));
        adapter.setListener(told::add);
        RecyclerView list = Device.show(activity, adapter);
        assertEquals("Mail", text(row(list, 1), R.id.label));
        row(list, 1).performClick();
        // The listener gets the tapped position, not the app.
        assertEquals(List.of(1), told);
    }

    @Test
    public void appListAdapterHandsOverTheAppAndTintsDividerInDarkModeOnly() {
        ArrayList<Object> apps = list(Device.app("Clock"), Device.app("Mail"));
        RecyclerView light = Device.show(activity, new AppListAdapter(activity, told::add, apps));
        // The divider colour differs only by theme: 0x1F000000 here, 0x1AFFFFFF once dark_theme is
        // stored.
        assertEquals(0x1F000000, ((ColorDrawable) row(light, 0).findViewById(R.id.divider).getBackground()).getColor());
        row(light, 1).performClick();
        // Unlike AppAdapter, this listener is handed the App object at the tapped row.
        assertEquals(List.of(apps.get(1)), told);

        Device.setting("dark_theme", true);
        // A second adapter is built after dark_theme is stored, so it binds with the dark value.
        RecyclerView dark = Device.show(activity, new AppListAdapter(activity, told::add, apps));
        assertEquals(0x1AFFFFFF, ((ColorDrawable) row(dark, 0).findViewById(R.id.divider).getBackground()).getColor());
    }

    @Test
    public void appLockToggleFlipsStatusAndRedrawsTheRow() {
        AppLockItem unlocked = new AppLockItem(Device.app("Mail"), false, "mail");
        AppLockAdapter adapter = new AppLockAdapter(activity, list(new AppLockItem(Device.app("Clock"), true, "clock"), unlocked));
        adapter.setListener(() -> told.add("changed"));
        RecyclerView list = Device.show(activity, adapter);
        // Row 0 starts locked and row 1 unlocked, so both lock icons are checked.
        assertEquals(R.drawable.app_lock_ic_lock_enable, image(row(list, 0), R.id.lock));
        assertEquals(R.drawable.app_lock_ic_lock_disable, image(row(list, 1), R.id.lock));
        assertEquals(0xFF000000, ((TextView) row(list, 1).findViewById(R.id.label)).getCurrentTextColor());

        // The toggle changes the item itself, calls the listener and rebinds the row, which row()
        // picks up after idling.
        row(list, 1).findViewById(R.id.lockToggle).performClick();
        assertTrue(unlocked.isStatus());
        assertEquals(List.of("changed"), told);
        assertEquals(R.drawable.app_lock_ic_lock_enable, image(row(list, 1), R.id.lock));
        assertEquals(0xFFD7FAFF, ((ColorDrawable) row(list, 1).findViewById(R.id.background).getBackground()).getColor());
    }

    @Test
    public void appSearchAddsATrailingAddRowSizedAndColouredBySettings() {
        // Icon size of 60 dp; the expected width is that times the density, for example 60 px at
        // density 1.
        Device.setting("icon_size_dp", 60);
        ArrayList<Object> apps = list(Device.app("Clock"), Device.app("Mail"));
        RecyclerView list = Device.show(activity, new AppSearchAdapter(activity, apps, () -> told.add("add")));
        // Two apps plus the trailing Add row make three items; an empty list still has the Add
        // row, so it has one.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Math.round(60 * activity.getResources().getDisplayMetrics().density), row(list, 0).findViewById(R.id.ivIcon).getLayoutParams().width);
        assertEquals("Add", text(row(list, 2), R.id.tvLabel));
        assertEquals(R.drawable.ic_add_box_black_48dp, image(row(list, 2), R.id.ivIcon));
        row(list, 0).performClick();
        // Tapping an app row does not reach the add callback; only the Add row does.
        assertTrue(told.isEmpty());
        row(list, 2).performClick();
        assertEquals(List.of("add"), told);

        Device.setting("dark_theme", true);
        // A null add callback is accepted when the list is only shown, and with dark_theme stored
        // the Add row uses the white outline icon.
        RecyclerView empty = Device.show(activity, new AppSearchAdapter(activity, new ArrayList(), null));
        assertEquals(1, empty.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_outline_add_box_white_24, image(row(empty, 0), R.id.ivIcon));
    }

    @Test
    public void controlCenterShowsThemeIconsAndReportsClicksMovesAndDrags() {
        ControlCenterItem flash = new ControlCenterItem(1, "Flash");
        // Ids 1 and 20 map to their own icons; 99 has none and falls back to the launcher icon.
        ArrayList<Object> items = list(flash, new ControlCenterItem(20, "Rotation"), new ControlCenterItem(99, "Other"));
        // true builds the editing list, whose rows show a remove action and a drag handle; false
        // below shows an add action and no handle.
        ControlCenterAdapter adapter = new ControlCenterAdapter(activity, items, true);
        adapter.setListener(new ControlCenterListener() {
            public void onStartDrag(RecyclerView.ViewHolder holder) {
                told.add(holder.getBindingAdapterPosition());
            }

            public void onItemClick(ControlCenterItem item) {
                told.add(item);
            }

            public void onOrderChanged() {
                told.add("order");
            }
        });
        RecyclerView list = Device.show(activity, adapter);
        assertEquals(R.drawable.control_center_ic_flash_off, image(row(list, 0), R.id.ivIcon));
        assertEquals(R.drawable.baseline_screen_rotation_24, image(row(list, 1), R.id.ivIcon));
        assertEquals(R.mipmap.ic_app_launcher, image(row(list, 2), R.id.ivIcon));
        assertEquals(R.drawable.slide_menu_settings_iv_remove, image(row(list, 0), R.id.ivAction));

        row(list, 0).findViewById(R.id.ivAction).performClick();
        long now = SystemClock.uptimeMillis();
        // A touch down on the drag handle of row 2 is enough to start a drag, which is reported
        // with that row's position.
        row(list, 2).findViewById(R.id.ivDrag).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        adapter.onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // Calls arrive in order: the clicked item, the dragged position, then the order change
        // from the move.
        assertEquals(List.of(flash, 2, "order"), told);
        // Moving row 0 onto row 1 swapped Flash and Rotation in the caller's list.
        assertSame(flash, items.get(1));
        // a step over a row: the list follows the display
        adapter.onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        // Moving 0 to 2 shifts each item along, so [Rotation, Flash, Other] becomes [Flash, Other,
        // Rotation] and Flash is at 0 again; a plain swap would leave it at 1.
        assertSame(flash, items.get(0));
        assertEquals(R.drawable.control_center_ic_flash_off, image(row(list, 0), R.id.ivIcon));

        // The same list, now reordered, is reused for the add variant.
        RecyclerView add = Device.show(activity, new ControlCenterAdapter(activity, items, false));
        assertEquals(R.drawable.slide_menu_settings_iv_add, image(row(add, 0), R.id.ivAction));
        assertNull(((ImageView) row(add, 0).findViewById(R.id.ivDrag)).getDrawable());
    }

    @Test
    public void customActionChecksTheStoredChoiceAndHidesTheLastDivider() {
        // The value 1 stored under custom_action_2 is the choice that the adapter for slot 2
        // should check.
        Device.setting("custom_action_2", 1);
        CustomActionAdapter adapter = new CustomActionAdapter(activity, list(new CustomActionItem("Home"), new CustomActionItem("Back"), new CustomActionItem("Lock")), 2);
        adapter.setListener(told::add);
        RecyclerView list = Device.show(activity, adapter);
        // The unchecked row has no check drawable at all, so its id reads 0.
        assertEquals(0, image(row(list, 0), R.id.check));
        assertEquals(R.drawable.touch_select_custom_ic_check, image(row(list, 1), R.id.check));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.divider).getVisibility());
        // Only the last row hides its divider.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.divider).getVisibility());
        row(list, 2).performClick();
        assertEquals(List.of(2), told);
    }

    @Test
    public void hideAppTapTogglesBetweenGoneAndVisible() {
        // Visible apps show no selection mark; hidden ones do.
        HideAppItem clock = new HideAppItem(Item.newAppItem(Device.app("Clock")), HideAppState.Visible);
        RecyclerView list = Device.show(activity, new HideAppAdapter(activity, list(clock, new HideAppItem(Item.newAppItem(Device.app("Mail")), HideAppState.Gone))));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivSelected).getVisibility());

        row(list, 0).performClick();
        assertEquals(HideAppState.Gone, clock.getCurrentState());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivSelected).getVisibility());
        // While the app is hidden its icon gets the selection background; tapping back to Visible
        // removes it.
        assertEquals(R.drawable.hide_app_select_bg, resId(row(list, 0).findViewById(R.id.ivIcon).getBackground()));
        row(list, 0).performClick();
        assertEquals(HideAppState.Visible, clock.getCurrentState());
        assertNull(row(list, 0).findViewById(R.id.ivIcon).getBackground());
    }

    @Test
    public void singleChoiceStoresTheTappedIndexAndTellsItsValue() {
        // Preset 1 is stored first so that row 1 starts checked.
        AppSettings.getInstance().setSelectedPresetIndex(1);
        RecyclerView list = Device.show(activity, new SingleChoiceAdapter(activity, told::add));
        // Row titles come from HideAppSettings.OPTIONS in order.
        assertEquals(HideAppSettings.OPTIONS[0].getTitle(), text(row(list, 0), R.id.label));
        assertTrue(((RadioButton) row(list, 1).findViewById(R.id.radio)).isChecked());

        row(list, 2).performClick();
        // A tap stores the tapped index and moves the check from the old row to the new one.
        assertEquals(2, AppSettings.getInstance().getSelectedPresetIndex());
        assertTrue(((RadioButton) row(list, 2).findViewById(R.id.radio)).isChecked());
        assertFalse(((RadioButton) row(list, 1).findViewById(R.id.radio)).isChecked());
        // the checked row tells its value again and keeps the stored index
        row(list, 2).performClick();
        assertEquals(List.of(HideAppSettings.OPTIONS[2].getValue(), HideAppSettings.OPTIONS[2].getValue()), told);
        assertEquals(2, AppSettings.getInstance().getSelectedPresetIndex());
    }
}
