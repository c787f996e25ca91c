/*
 * Holds a place's row id, name, address and coordinates, all fixed at construction. Being
 * Serializable lets it be put in fragment arguments.
 */
package com.benny.openlauncher.model;

import java.io.Serializable;

/**
 * A place whose weather is shown; the coordinates are what the weather service is asked for.
 */
public class LocationWeather implements Serializable {
    /**
     * The location_weather row id; removal and the page lookup both go by this value.
     */
    private final int id;
    private final String name;
    private final String address;
    private final double lat;
    private final double lon;

    public LocationWeather(int id, String name, String address, double lat, double lon) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
