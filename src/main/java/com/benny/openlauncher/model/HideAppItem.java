/*
 * Pairs a fixed launcher Item with its hiding state from HideAppSettings. The state can be set to
 * any value or reset to Visible.
 */
package com.benny.openlauncher.model;

import settings.HideAppSettings;

public class HideAppItem {
    private final Item item;
    private HideAppSettings.HideAppState currentState;

    public HideAppItem(Item item, HideAppSettings.HideAppState currentState) {
        this.item = item;
        this.currentState = currentState;
    }

    public Item getItem() {
        return item;
    }

    public HideAppSettings.HideAppState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(HideAppSettings.HideAppState currentState) {
        this.currentState = currentState;
    }

    /**
     * Same as calling setCurrentState with Visible.
     */
    public void changeToVisible() {
        currentState = HideAppSettings.HideAppState.Visible;
    }
}
