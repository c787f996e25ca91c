/*
 * Pairs an App with a fixed message and a boolean status that setStatus can change later.
 */
package com.benny.openlauncher.model;

public class AppLockItem {
    private final App app;
    /**
     * The only field that changes after construction.
     */
    private boolean status;
    private final String msg;

    public AppLockItem(App app, boolean status, String msg) {
        this.app = app;
        this.status = status;
        this.msg = msg;
    }

    public App getApp() {
        return app;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }
}
