/*
 * Supplies one ThemeCategoryFragment for each ThemeCategory in the public categories list, with
 * the category name as the page title. Fragments are created lazily in getItem and cached by
 * position, so each position is built once. The SelectionListener is handed to a fragment only
 * when it is created, so setListener must be called before pages are first requested.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import b2.ThemeCategoryFragment;

import com.benny.openlauncher.theme.ThemeCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class ThemeCategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled by the caller; the page count and titles follow it.
     */
    public ArrayList categories = new ArrayList();
    private SelectionListener listener;
    private String themeKey;
    /**
     * Keyed by page position. Entries are never removed.
     */
    private HashMap fragments = new HashMap();

    public ThemeCategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((ThemeCategory) this.categories.get(position)).getName();
    }

    @Override
    public Fragment getItem(int position) {
        ThemeCategoryFragment fragment;
        // Later calls for the same position return the cached fragment with its original category
        // and listener, even if the categories list has changed since.
        if (fragments.containsKey(position)) {
            fragment = (ThemeCategoryFragment) fragments.get(position);
        } else {
            fragment = ThemeCategoryFragment.newInstance((ThemeCategory) categories.get(position), this.themeKey);
            fragment.setListener(listener);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
