/*
 * Holds an inflated activity_weather tree and its two children, found once. inflate builds the
 * tree and passes it to bind, which only looks up ids, so any tree that holds those ids can be
 * bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;

import j2.PageIndicator;

/**
 * View binding for res/layout/activity_weather.xml.
 */
public final class ActivityWeatherBinding {
    private final View rootView;
    public final ViewPager viewPager;
    public final PageIndicator indicator;

    private ActivityWeatherBinding(View rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.indicator = rootView.findViewById(R.id.indicator);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout parameters without attaching the view; the
        // addView below attaches only on request, and it throws if parent is null then.
        View root = inflater.inflate(R.layout.activity_weather, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWeatherBinding bind(View rootView) {
        return new ActivityWeatherBinding(rootView);
    }
}
