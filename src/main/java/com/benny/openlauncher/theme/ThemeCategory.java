/*
 * A named, Serializable group of ThemeItem entries, each with an id, a name and a thumbnail
 * address. A whole category, items included, can be put in fragment arguments.
 */
package com.benny.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of themes offered for download or use.
 */
public class ThemeCategory implements Serializable {
    private final String name;
    /**
     * Public and mutable: callers fill it after construction, while the name stays fixed.
     */
    public final ArrayList<ThemeItem> items = new ArrayList<>();

    public ThemeCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Also Serializable, because the category's list is serialized along with it.
     */
    public static class ThemeItem implements Serializable {
        private final int id;
        private final String name;
        private final String thumb;

        public ThemeItem(int id, String name, String thumb) {
            this.id = id;
            this.name = name;
            this.thumb = thumb;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The address of the thumbnail picture.
         */
        public String getThumb() {
            return thumb;
        }
    }
}
