/*
 * Pages widget categories, one fragment per category, titled by category name. Fragments are
 * cached by position and built on first request with the current host as their selection listener.
 * setHost must therefore be called before pages are created, because fragments already cached keep
 * the host they were built with.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import b2.WidgetCategoryFragment;

import com.benny.openlauncher.theme.WidgetCategory;

import java.util.ArrayList;
import java.util.HashMap;

public class WidgetCategoryAdapter extends FragmentPagerAdapter {
    public ArrayList categories = new ArrayList();
    private SelectionListener host;
    /**
     * Keyed by page position, so a position keeps its first fragment even if the category at that
     * index changes later.
     */
    private HashMap fragmentCache = new HashMap();

    public WidgetCategoryAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((WidgetCategory) categories.get(position)).getName();
    }

    @Override
    public Fragment getItem(int position) {
        WidgetCategoryFragment fragment;
        if (fragmentCache.containsKey(position)) {
            fragment = (WidgetCategoryFragment) fragmentCache.get(position);
        } else {
            fragment = WidgetCategoryFragment.newInstance((WidgetCategory) categories.get(position));
            // The host is passed only here, when the fragment is created, so later setHost calls
            // do not reach it.
            fragment.setListener(this.host);
            fragmentCache.put(position, fragment);
        }

        return fragment;
    }

    public void setHost(SelectionListener host) {
        this.host = host;
    }
}
