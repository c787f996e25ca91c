/*
 * Holds only the two states an app can have in the hide list.
 */
package settings;

public class HideAppSettings {
    public enum HideAppState {
        Visible, Gone
    }
}
