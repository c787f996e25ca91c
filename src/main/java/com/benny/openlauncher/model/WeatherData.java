/*
 * Plain holders for the weather service's current and forecast answers, filled by field name from
 * JSON. Only getters are offered, so a reading does not change after parsing. Weather maps its
 * main condition to full-size and small background drawables. CurrentData pairs a condition list
 * with temperatures, and ForecastData carries daily entries with the location's UTC offset.
 */
package com.benny.openlauncher.model;

import com.launcher.launcher2022.R;

import java.util.ArrayList;

/**
 * The weather service's answers. Field names follow its JSON, so Gson fills them.
 */
public class WeatherData {

    /**
     * One condition entry. main is the group the background lookups match on; description and icon
     * are used as given.
     */
    public static class Weather {
        private String main;
        private String description;
        private String icon;

        public String getDescription() {
            return description;
        }

        /**
         * The address of the icon picture.
         */
        public String getIcon() {
            return icon;
        }

        public int getBGImage() {
            // String.valueOf turns a missing main into the text "null", which falls to the default
            // instead of throwing. Matching is exact and case-sensitive: "Clouds" picks the clouds
            // picture, while "clouds" gets the default.
            switch (String.valueOf(main)) {
                case "Clear":
                    return R.drawable.weather_bg_clear;
                case "Clouds":
                    return R.drawable.weather_bg_clouds;
                case "Rain":
                    return R.drawable.weather_bg_rain;
                case "Snow":
                    return R.drawable.weather_bg_snow;
                default:
                    return R.drawable.weather_bg;
            }
        }

        public int getBGImageSmall() {
            // The same mapping as getBGImage but with the small drawables, so a new case belongs
            // in both to keep the two sizes in step.
            switch (String.valueOf(main)) {
                case "Clear":
                    return R.drawable.weather_bg_small_clear;
                case "Clouds":
                    return R.drawable.weather_bg_small_clouds;
                case "Rain":
                    return R.drawable.weather_bg_small_rain;
                case "Snow":
                    return R.drawable.weather_bg_small_snow;
                default:
                    return R.drawable.weather_bg_small;
            }
        }
    }

    public static class Main {
        private int temp;
        private int temp_max;
        private int temp_min;

        public int getTemp() {
            return temp;
        }

        public int getTemp_max() {
            return temp_max;
        }

        public int getTemp_min() {
            return temp_min;
        }
    }

    public static class CurrentData {
        /**
         * Starts empty, so when the answer lacks the key, callers get an empty list rather than
         * null. Code reading the first entry still has to check the size.
         */
        private ArrayList<Weather> weather = new ArrayList<>();
        /**
         * Not initialized, so it is null when the answer has no main object.
         */
        private Main main;

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public Main getMain() {
            return main;
        }
    }

    public static class Hourly {
        private long dt;
        private ArrayList<Weather> weather = new ArrayList<>();
        private Main main;
        private int pop;

        public long getDt() {
            return dt;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public Main getMain() {
            return main;
        }

        /**
         * Chance of precipitation in percent.
         */
        public int getPop() {
            return pop;
        }
    }

    public static class Temp {
        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }

    public static class Daily {
        private int dt;
        private ArrayList<Weather> weather = new ArrayList<>();
        /**
         * Null when a day in the answer has no temp object.
         */
        private Temp temp;
        private int pop;

        public int getDt() {
            return dt;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public Temp getTemp() {
            return temp;
        }

        /**
         * Chance of precipitation in percent.
         */
        public int getPop() {
            return pop;
        }
    }

    /**
     * The forecast answer: the location's offset from UTC in seconds and its days from today.
     */
    public static class ForecastData {
        private int timezone_offset;
        /**
         * Starts empty, so an answer without daily days gives an empty list rather than null.
         */
        private ArrayList<Daily> daily = new ArrayList<>();

        public int getTimezone_offset() {
            return timezone_offset;
        }

        public ArrayList<Daily> getDaily() {
            return daily;
        }
    }
}
