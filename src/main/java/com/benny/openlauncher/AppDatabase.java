/*
 * Opens a SQLite file through SQLiteOpenHelper. On first open it creates three tables: app
 * launches with their source and time, lock screen wallpapers with a status and style, and weather
 * locations with coordinates. The readers return new lists ordered by id; the location screens
 * depend on that order to match rows to weather pages.
 */
package com.benny.openlauncher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.benny.openlauncher.model.LocationWeather;
import com.benny.openlauncher.model.WallpaperDBItem;

import java.util.ArrayList;

/**
 * The launcher's own database: app launches, lock screen wallpapers and weather locations.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public AppDatabase(Context context) {
        // Schema version 1. Raising it makes the helper call onUpgrade on existing files instead
        // of onCreate.
        super(context, "launcher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing ids after deletions, so a removed location's id
        // never comes to name a different place.
        db.execSQL("CREATE TABLE app_launch (id INTEGER PRIMARY KEY AUTOINCREMENT, package_name TEXT NOT NULL, source TEXT NOT NULL, time INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE wallpaper (id INTEGER PRIMARY KEY AUTOINCREMENT, status INTEGER NOT NULL, style TEXT NOT NULL)");
        db.execSQL("CREATE TABLE location_weather (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, address TEXT NOT NULL, lat REAL NOT NULL, lon REAL NOT NULL)");
        // Id 1 is the device's own wallpaper, selected until another is chosen.
        db.execSQL("INSERT INTO wallpaper (id, status, style) VALUES (1, 1, 'DEVICE')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only schema so far: nothing to migrate
    }

    public void recordAppLaunch(String packageName, String source) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("source", source);
        // Wall-clock milliseconds since the epoch.
        values.put("time", System.currentTimeMillis());
        getWritableDatabase().insert("app_launch", null, values);
    }

    public ArrayList<WallpaperDBItem> loadWallpapers() {
        ArrayList<WallpaperDBItem> items = new ArrayList<>();
        // try-with-resources closes the cursor even when building a row throws.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, status, style FROM wallpaper ORDER BY id", null)) {
            while (c.moveToNext()) {
                // valueOf needs the stored style to be an exact constant name such as DEVICE. Any
                // other text throws IllegalArgumentException, and the whole load fails.
                items.add(new WallpaperDBItem(c.getInt(0), c.getInt(1), WallpaperDBItem.LsWallpaperStyle.valueOf(c.getString(2))));
            }
        }
        return items;
    }

    public ArrayList<LocationWeather> getLocationWeathers() {
        ArrayList<LocationWeather> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name, address, lat, lon FROM location_weather ORDER BY id", null)) {
            while (c.moveToNext()) {
                // Columns are read by position, so the SELECT list must stay in the constructor's
                // order: id, name, address, lat, lon.
                items.add(new LocationWeather(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), c.getDouble(4)));
            }
        }
        return items;
    }

    public void removeLocationWeather(int id) {
        // An id with no matching row deletes nothing and raises no error.
        getWritableDatabase().delete("location_weather", "id = ?", new String[]{String.valueOf(id)});
    }
}
