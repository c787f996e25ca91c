/*
 * A fixed list of three hide options, each pairing a display title with a short value.
 */
package g2;

/**
 * Where hidden apps stay hidden; the chosen entry's index is AppSettings' selected preset.
 */
public class HideAppSettings {
    /**
     * Order fixes meaning: the preset index defaults to 0, the first entry, and reordering changes
     * which option a saved index picks.
     */
    public static final Option[] OPTIONS = {
            new Option("Hide from the home screen", "home"),
            new Option("Hide from the home screen and search", "home_search"),
            new Option("Hide everywhere", "all")
    };

    public static class Option {
        private final String title;
        private final String value;

        public Option(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
