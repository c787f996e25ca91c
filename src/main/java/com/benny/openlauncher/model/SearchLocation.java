/*
 * A place found by a search, with only a name and an address: no id and no coordinates.
 */
package com.benny.openlauncher.model;

public class SearchLocation {
    private final String name;
    private final String address;

    public SearchLocation(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
