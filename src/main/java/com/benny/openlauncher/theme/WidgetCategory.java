package com.benny.openlauncher.theme;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named group of widgets; widgets holds their names.
 */
public class WidgetCategory implements Serializable {
    private final String name;
    public final ArrayList<String> widgets = new ArrayList<>();

    public WidgetCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
