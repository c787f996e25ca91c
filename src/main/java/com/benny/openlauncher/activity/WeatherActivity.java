/*
 * Inflates the weather layout through its view binding and fills the pager from
 * WeatherFragmentAdapter. It then jumps to the requested page and keeps the root background and
 * the page indicator in step with the current page.
 */
package com.benny.openlauncher.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.WeatherFragmentAdapter;
import databinding.ActivityWeatherBinding;

/**
 * A page per stored location, opened on the "position" extra's page.
 */
public class WeatherActivity extends FragmentActivity {
    public ActivityWeatherBinding binding;
    private WeatherFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeatherBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        adapter = new WeatherFragmentAdapter(getSupportFragmentManager(), this);
        binding.viewPager.setAdapter(adapter);
        // Without the extra this is page 0. Passing false jumps there without the scroll
        // animation.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        binding.indicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshPage(position);
                binding.indicator.refresh();
            }
        });
        // The page listener is added after setCurrentItem, so it never fires for the starting
        // page; this call sets that page's background.
        refreshPage(binding.viewPager.getCurrentItem());
    }

    /**
     * Shows the background of the page's weather.
     */
    public void refreshPage(int position) {
        // The adapter maps the position to a drawable resource, and the root keeps the last one
        // set.
        binding.getRoot().setBackgroundResource(adapter.getBackgroundImage(position));
    }
}
