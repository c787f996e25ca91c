/*
 * Robolectric checks for image lists, theme and widget pagers and wallpaper pickers. Test images
 * are written as small files under the activity's files directory and loaded through file URIs,
 * pager adapters are shown in a ViewPager set as the activity's content, and listener calls go to
 * told, where the shared selection listener records positions. Image loads finish later, so checks
 * on drawables wait with Device.idleUntil.
 */
package app.ui.adapter;

import static app.Device.resId;
import static app.Device.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.benny.openlauncher.Application;
import com.benny.openlauncher.activity.settings.WallpaperActivityPreview;
import com.benny.openlauncher.model.WallpaperDBItem;
import com.benny.openlauncher.theme.ThemeCategory;
import com.benny.openlauncher.theme.WidgetCategory;
import com.launcher.launcher2022.R;
import com.squareup.picasso.PicassoProvider;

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

/** Images, themes, widgets and wallpapers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperThemeTest {
    private final FragmentActivity activity = Device.activity();
    private final List<Object> told = new ArrayList<>();
    /**
     * Shared by several adapters; only onSelected records anything, and onReset is ignored.
     */
    private final SelectionListener selection = new SelectionListener() {
        public void onSelected(int position) {
            told.add(position);
        }

        public void onReset() {
        }
    };

    private File picture(String path) throws Exception {
        File file = new File(activity.getFilesDir(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 JPEG is enough for a decodable image; parent folders are made first so
            // that nested paths such as wallpaper/2/0.jpg work.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private ViewPager pager(PagerAdapter adapter) {
        ViewPager pager = new ViewPager(activity);
        // Fragment pager adapters add their pages into the pager's view id, so a ViewPager without
        // an id cannot host them.
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        // Idling lets the pager create its first pages and their fragment views.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ImageView image(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void imageUrlsLoadWithPicassoAndABadAddressLeavesItsRowEmpty() throws Exception {
        // Picasso takes its context from PicassoProvider, so the provider is set up before any
        // load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ImageUrlAdapter adapter = new ImageUrlAdapter(activity);
        adapter.urls.add(Uri.fromFile(picture("a.jpg")).toString());
        adapter.urls.add("file:///missing.jpg");
        adapter.urls.add(Uri.fromFile(picture("b.jpg")).toString());
        RecyclerView list = Device.show(activity, adapter);
        assertTrue(Device.idleUntil(() -> image(row(list, 0), R.id.ivImage).getDrawable() != null && image(row(list, 2), R.id.ivImage).getDrawable() != null));
        // The missing file at row 1 leaves its image empty while its neighbours load.
        assertNull(image(row(list, 1), R.id.ivImage).getDrawable());
    }

    @Test
    public void themeCategoryFragmentShowsItemsWithThumbnailsAndReportsTheTappedId() throws Exception {
        ThemeCategory category = new ThemeCategory("Dark");
        // Item ids are 7 and 9; the tap below reports the id 9, not the position 1.
        category.items.add(new ThemeCategory.ThemeItem(7, "Night", Uri.fromFile(picture("night.jpg")).toString()));
        category.items.add(new ThemeCategory.ThemeItem(9, "Ink", "file:///missing.jpg"));
        b2.ThemeCategoryFragment fragment = b2.ThemeCategoryFragment.newInstance(category, "dark");
        fragment.setListener(selection);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = Device.find(fragment.getView(), RecyclerView.class);
        assertEquals("Ink", text(row(list, 1), R.id.tvName));
        // Waits for row 0 to show a loaded bitmap rather than the placeholder; the missing file on
        // row 1 keeps the placeholder.
        assertTrue(Device.idleUntil(() -> image(row(list, 0), R.id.ivThumb).getDrawable() instanceof BitmapDrawable
                && resId(image(row(list, 0), R.id.ivThumb).getDrawable()) != R.drawable.place_holder_more_app_thumbnail));
        assertEquals(R.drawable.place_holder_more_app_thumbnail, resId(image(row(list, 1), R.id.ivThumb).getDrawable()));
        row(list, 1).performClick();
        assertEquals(List.of(9), told);
    }

    @Test
    public void themePagerTitlesPagesAndCachesOneFragmentEachWithTheListener() {
        ThemeCategoryPagerAdapter adapter = new ThemeCategoryPagerAdapter(activity.getSupportFragmentManager());
        for (String name : new String[]{"Dark", "Light"}) {
            ThemeCategory category = new ThemeCategory(name);
            // Each item's id is its category name's length, so Dark gives 4 and Light gives 5, the
            // value told after tapping the row on page 1.
            category.items.add(new ThemeCategory.ThemeItem(name.length(), name + " one", "file:///missing.jpg"));
            adapter.categories.add(category);
        }
        adapter.setListener(selection);
        pager(adapter);
        assertEquals("Light", adapter.getPageTitle(1));
        // getItem returns the same cached fragment on each call, which lets its view be read after
        // the pager has built it.
        assertSame(adapter.getItem(1), adapter.getItem(1));
        RecyclerView list = Device.find(adapter.getItem(1).getView(), RecyclerView.class);
        row(list, 0).performClick();
        assertEquals(List.of(5), told);
    }

    @Test
    public void wallpapersKeepDeviceAndSavedFilesWithBadgeTitlesAndEditModeDelete() throws Exception {
        // Two wallpaper rows, ids 2 and 3, with the shuffle and single styles.
        for (String[] row : new String[][]{{"2", "SHUFFLE"}, {"3", "SINGLE"}}) {
            ContentValues values = new ContentValues();
            values.put("id", row[0]);
            values.put("status", 0);
            values.put("style", row[1]);
            Application.getInstance().getDatabase().getWritableDatabase().insert("wallpaper", null, values);
        }
        // Only id 2 gets an image file, so id 3 is left out: the grid holds the device wallpaper,
        // id 2 and the Add tile, three items.
        picture("wallpaper/2/0.jpg");
        WallpaperAdapter adapter = new WallpaperAdapter(activity);
        adapter.setListener(new WallpaperAdapter.WallpaperListener() {
            public void onAddClick() {
                told.add("add");
            }

            public void onWallpaperSelected(WallpaperDBItem item) {
                told.add("select " + item.getId());
            }

            public void onWallpaperDelete(WallpaperDBItem item) {
                told.add("delete " + item.getId());
            }
        });
        RecyclerView list = Device.show(activity, adapter);
        // Three columns in the grid; the rows are laid out again at the next row() call.
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        assertEquals(3, adapter.getItemCount());
        assertEquals("Device wallpaper", text(row(list, 0), R.id.title));
        // The device wallpaper carries the selected badge, and the saved one does not.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.selectedBadge).getVisibility());
        assertEquals("Shuffle photos", text(row(list, 1), R.id.title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.selectedBadge).getVisibility());
        assertTrue(image(row(list, 1), R.id.preview).getDrawable() != null);
        assertEquals("Add new", text(row(list, 2), R.id.title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.deleteButton).getVisibility());
        // Outside edit mode the delete button is gone, and this click reports nothing, as told
        // shows at the end.
        row(list, 1).findViewById(R.id.deleteButton).performClick();

        adapter.editMode = true;
        // Edit mode shows delete on the saved wallpaper but not on the device row.
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.deleteButton).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.deleteButton).getVisibility());
        row(list, 1).findViewById(R.id.deleteButton).performClick();
        row(list, 1).performClick();
        row(list, 2).performClick();
        // Each call names the item's id: delete and select both get id 2, and the Add tile calls
        // onAddClick.
        assertEquals(List.of("delete 2", "select 2", "add"), told);
    }

    @Test
    public void presetTileOpensThePreviewWhichShowsThatPreset() throws Exception {
        RecyclerView list = Device.show(activity, new WallpaperPresetAdapter(activity));
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three preset tiles; tapping the second starts WallpaperActivityPreview.
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperActivityPreview.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into the preview activity, whose content's first child
        // shows the preset as a bitmap.
        WallpaperActivityPreview preview = Robolectric.buildActivity(WallpaperActivityPreview.class, intent).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(Device.idleUntil(() -> shown.getDrawable() instanceof BitmapDrawable));
        // The top-left pixel must be the colour expected for the preset at position 1.
        assertEquals(0xFF8E24AA, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void widgetPagerTitlesPagesAndHandsTheHostToEachCachedFragment() {
        WidgetCategoryAdapter adapter = new WidgetCategoryAdapter(activity.getSupportFragmentManager());
        for (String name : new String[]{"Clocks", "Weather"}) {
            WidgetCategory category = new WidgetCategory(name);
            // Each category has two widgets, small and large.
            category.widgets.add(name + " small");
            category.widgets.add(name + " large");
            adapter.categories.add(category);
        }
        // The host is handed to every cached fragment; the click on child 1 of page 0's view
        // reports position 1.
        adapter.setHost(selection);
        pager(adapter);
        assertEquals("Weather", adapter.getPageTitle(1));
        assertSame(adapter.getItem(0), adapter.getItem(0));
        ((ViewGroup) adapter.getItem(0).getView()).getChildAt(1).performClick();
        assertEquals(List.of(1), told);
    }
}
