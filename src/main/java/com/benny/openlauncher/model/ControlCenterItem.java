/*
 * A control center tile with an int id and a display name, both fixed once built.
 */
package com.benny.openlauncher.model;

public class ControlCenterItem {
    private final int id;
    private final String name;

    public ControlCenterItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
