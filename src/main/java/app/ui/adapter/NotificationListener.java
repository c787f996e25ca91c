package app.ui.adapter;

import android.service.notification.StatusBarNotification;

/**
 * Callbacks for a status bar notification being posted or removed and for the listener connecting.
 */
public interface NotificationListener {
    public void onPosted(StatusBarNotification sbn);

    public void onRemoved(StatusBarNotification sbn);

    public void onListenerConnected();
}
