package app.ui.adapter;

/**
 * Told after an AppLockAdapter row flipped its lock state.
 */
public interface AppLockListener {
    void onAppLockChanged();
}
