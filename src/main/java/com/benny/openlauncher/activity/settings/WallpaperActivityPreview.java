/*
 * Fills the screen with a centre-cropped ImageView and has Glide load the preset address chosen by
 * the position extra.
 */
package com.benny.openlauncher.activity.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import g2.WallpaperPresets;

/**
 * Shows the preset wallpaper at the "position" extra.
 */
public class WallpaperActivityPreview extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(preview);
        // Without the extra, index 0 is used. An index past the end of PRESET_URLS throws
        // ArrayIndexOutOfBoundsException.
        Glide.with(this).load(WallpaperPresets.PRESET_URLS[getIntent().getIntExtra("position", 0)]).into(preview);
    }
}
