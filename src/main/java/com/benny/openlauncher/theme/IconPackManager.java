package com.benny.openlauncher.theme;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.AppContext;

/**
 * The current icon theme. The built-in theme tints the control center tiles white and uses the
 * app's own tile drawables.
 */
public class IconPackManager {
    private static final IconPackManager instance = new IconPackManager();
    public ThemeConfig themeConfig = new ThemeConfig();

    public static IconPackManager get() {
        return instance;
    }

    public static class ThemeConfig {
        public ControlCenterTheme cc = new ControlCenterTheme();
    }

    public static class ControlCenterTheme {
        /**
         * 0 tints the tile icons with icon_color; other styles keep the drawables' colours.
         */
        public int icon_style = 0;
        private int icon_color = Color.WHITE;

        public int getIcon_color() {
            return icon_color;
        }

        public Drawable getIc(int drawableRes) {
            return ContextCompat.getDrawable(AppContext.get(), drawableRes);
        }
    }
}
