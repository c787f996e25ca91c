/*
 * Robolectric checks for the app panel in the Home activity and for the contacts list. Home is
 * started with a given number of fake installed apps, its first RecyclerView is read as the app
 * panel, and taps, long presses and drag events are sent to it. Contacts are checked through
 * ContactAdapter on a plain activity, with fake handlers registered for the intents it starts.
 */
package app.ui.adapter;

import static app.Device.resId;
import static app.Device.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.activity.Home;
import com.benny.openlauncher.model.App;
import com.benny.openlauncher.model.ContactItem;
import com.launcher.launcher2022.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** ExpandableAppAdapter in Home, and ContactAdapter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeContactsTest {
    private final List<Object> told = new ArrayList<>();

    /**
     * Apps are installed before Home is built so its panel lists them; the first RecyclerView
     * found depth first in the window is taken as the panel.
     */
    private static RecyclerView homeApps(int installed) {
        for (int i = 0; i < installed; i++) Device.installApp("App " + i, "com.example.app" + i);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Home publishes itself in the static Home.instance, which later steps use to read started
        // activities and views.
        assertSame(home, Home.instance);
        return Device.find(home.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void homeShowsAppsAndATapLaunchesRecordsAndClosesThePanel() {
        RecyclerView list = homeApps(10);
        ExpandableAppAdapter adapter = (ExpandableAppAdapter) list.getAdapter();
        // With 10 apps the panel shows 4 rows collapsed and 8 expanded.
        assertEquals(4, adapter.getItemCount());
        // Only the first row gets the open background, the iOS one by default; the other rows have
        // none.
        assertEquals(R.drawable.home_search_app_open_bg_ios, resId(row(list, 0).findViewById(R.id.background).getBackground()));
        assertNull(row(list, 1).findViewById(R.id.background).getBackground());
        assertEquals("App 1", ((TextView) row(list, 1).findViewById(R.id.label)).getText().toString());
        assertTrue(adapter.toggleExpanded());
        assertEquals(8, adapter.getItemCount());

        row(list, 1).performClick();
        // The app bound at position 1 is the one the tap launches.
        App app = (App) adapter.getApps().get(1);
        Intent started = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals(app.getPackageName(), started.getComponent().getPackageName());
        try (Cursor c = Application.getInstance().getDatabase().getReadableDatabase().rawQuery("SELECT package_name, source FROM app_launch", null)) {
            assertTrue(c.moveToFirst());
            // The launch is stored in app_launch as package and source, with source 2 for a tap
            // from this panel.
            assertEquals(app.getPackageName() + " 2", c.getString(0) + " " + c.getString(1));
        }
        // The panel is the list's parent, and launching hides it.
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
    }

    @Test
    public void longPressClosesPanelsAndTheDropShowsTheOverlay() {
        RecyclerView list = homeApps(2);
        View content = Home.instance.findViewById(android.R.id.content);
        // The overlay is the first child of the content's first child; the long press hides it and
        // the panel, and a drop shows it again.
        View overlay = ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(0);
        row(list, 0).performLongClick();
        assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());

        drag(content, DragEvent.ACTION_DRAG_STARTED);
        // Android delivers a drop only to views that accepted the drag start, so
        // ACTION_DRAG_STARTED is sent first.
        drag(content, DragEvent.ACTION_DROP);
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    private static void drag(View view, int action) {
        // DragEvent has no public factory, so its static obtain is called by reflection at x 1, y
        // 1 with no data; the twelve parameter types must match obtain in the Android version
        // Robolectric runs.
        view.dispatchDragEvent(ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                ClassParameter.from(int.class, action), ClassParameter.from(float.class, 1f), ClassParameter.from(float.class, 1f),
                ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0),
                ClassParameter.from(Object.class, null), ClassParameter.from(android.content.ClipDescription.class, null),
                ClassParameter.from(android.content.ClipData.class, null), ClassParameter.from(android.view.SurfaceControl.class, null),
                ClassParameter.from(com.android.internal.view.IDragAndDropPermissions.class, null), ClassParameter.from(boolean.class, false)));
    }

    @Test
    public void headerOrAndroidStyleChangeTheFirstRow() {
        // With ios_style off the first row uses the Android open background, and
        // setHasHeader(true) then removes that background from row 0.
        Device.setting("ios_style", false);
        RecyclerView list = homeApps(2);
        assertEquals(R.drawable.home_search_app_open_bg_android, resId(row(list, 0).findViewById(R.id.background).getBackground()));
        ((ExpandableAppAdapter) list.getAdapter()).setHasHeader(true);
        assertNull(row(list, 0).findViewById(R.id.background).getBackground());
    }

    @Test
    public void contactsOpenDialAndMessageOnlyThroughAnAppThatHandlesThem() throws Exception {
        FragmentActivity activity = Device.activity();
        ContactAdapter adapter = new ContactAdapter(activity);
        for (int i = 0; i < 7; i++) {
            // Each contact's number is 55501 plus its index, so Ann 1 has 555011, the number the
            // dial intent below expects.
            adapter.getContacts().add(new ContactItem("Ann " + i, "55501" + i, Uri.parse("content://com.android.contacts/contacts/" + i), null));
        }
        adapter.setListener(() -> told.add("told"));
        RecyclerView list = Device.show(activity, adapter);
        // Seven contacts show 3 rows collapsed and 6 expanded.
        assertEquals(3, adapter.getItemCount());
        // The initial is the first letter of the name.
        assertEquals("A", ((TextView) row(list, 1).findViewById(R.id.tvInitial)).getText().toString());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.divider).getVisibility());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.contacts/contacts/1"));
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555011"));
        // Handlers exist only for viewing contact 1 and dialling its number; nothing handles sms:,
        // so the message tap starts no activity.
        Device.handle(view, "Contacts", "com.example.contacts");
        Device.handle(dial, "Phone", "com.example.phone");
        row(list, 1).performClick();
        assertTrue(view.filterEquals(shadowOf(activity).getNextStartedActivity()));
        row(list, 1).findViewById(R.id.ivCall).performClick();
        assertTrue(dial.filterEquals(shadowOf(activity).getNextStartedActivity()));
        row(list, 1).findViewById(R.id.ivMessage).performClick();
        assertNull("no app handles sms:", shadowOf(activity).getNextStartedActivity());
        // The listener is told once per tap, the message tap included, even though that tap
        // started nothing.
        assertEquals(3, told.size());

        assertTrue(adapter.toggleExpanded());
        assertEquals(6, adapter.getItemCount());
    }

    @Test
    public void aContactWithAPhotoShowsItInsteadOfTheInitialOnItsOwnRowOnly() throws Exception {
        FragmentActivity activity = Device.activity();
        File photo = new File(activity.getCacheDir(), "ann.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContactAdapter adapter = new ContactAdapter(activity);
        adapter.getContacts().add(new ContactItem("Ann", "555010", Uri.parse("content://com.android.contacts/contacts/1"), Uri.fromFile(photo)));
        // This list is not attached to a window, so it is measured and laid out by hand at 480 by
        // 800 each time the data changes.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        Runnable layout = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        };
        // The first layout binds Ann at row 0 and starts loading her photo.
        layout.run();
        // refilled before Ann's photo arrives: Bob is bound to her row
        adapter.getContacts().add(0, new ContactItem("Bob", "555011", Uri.parse("content://com.android.contacts/contacts/2"), null));
        adapter.notifyDataSetChanged();
        layout.run();
        // Waits until Ann, now at row 1, hides her initial for the photo; Bob at row 0 keeps his
        // initial, so the late photo did not land on the reused row.
        assertTrue(Device.idleUntil(() -> row(list, 1).findViewById(R.id.tvInitial).getVisibility() == View.GONE));
        assertNotNull(((ImageView) row(list, 1).findViewById(R.id.ivAvatar)).getDrawable());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvInitial).getVisibility());
    }
}
