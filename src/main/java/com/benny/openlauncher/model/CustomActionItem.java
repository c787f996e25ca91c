/*
 * Holds only a custom action's name, fixed at construction.
 */
package com.benny.openlauncher.model;

public class CustomActionItem {
    private final String name;

    public CustomActionItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
