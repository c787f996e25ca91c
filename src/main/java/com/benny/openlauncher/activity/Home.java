/*
 * Builds the start screen in code. It fills an adapter with every launcher activity the package
 * manager reports and lays them out in a four-column grid with a show more/less toggle below. The
 * panel sits over a dimming overlay. The static instance lets other code call closeAllPanels and
 * showOverlay on the live activity.
 */
package com.benny.openlauncher.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.benny.openlauncher.model.App;

import app.ui.adapter.ExpandableAppAdapter;

/**
 * The launcher's start: the desktop with its overlay, and the search panel listing the installed
 * apps.
 */
public class Home extends Activity {
    /**
     * Null before the first onCreate and after that activity is destroyed.
     */
    public static Home instance;
    private View overlay;
    private View searchPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        ExpandableAppAdapter adapter = new ExpandableAppAdapter(this);
        PackageManager pm = getPackageManager();
        // Each activity answering MAIN with LAUNCHER becomes one App, so a package with two such
        // activities gives two entries. A flags value of 0 adds no match options.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            adapter.getApps().add(new App(info.loadLabel(pm).toString(), info.activityInfo.packageName, info.activityInfo.name, info.loadIcon(pm)));
        }
        // closeAllPanels is the adapter's listener, so whatever the adapter reports hides the
        // panel and the overlay.
        adapter.setListener(this::closeAllPanels);

        RecyclerView apps = new RecyclerView(this);
        apps.setLayoutManager(new GridLayoutManager(this, 4));
        apps.setAdapter(adapter);
        TextView more = new TextView(this);
        // The label starts from the adapter's current state. toggleExpanded returns the new state,
        // and that state picks the label after each tap.
        more.setText(adapter.expanded ? "Show less" : "Show more");
        more.setPadding(32, 24, 32, 24);
        more.setOnClickListener(v -> more.setText(adapter.toggleExpanded() ? "Show less" : "Show more"));

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.addView(apps);
        panel.addView(more);
        searchPanel = panel;

        overlay = new View(this);
        // ARGB black with alpha 0x33, which is 51 of 255, about 20 percent.
        overlay.setBackgroundColor(0x33000000);
        FrameLayout root = new FrameLayout(this);
        root.addView(overlay);
        // Added after the overlay, so the panel draws above it.
        root.addView(searchPanel);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        // Checks before clearing, so if a newer Home has already replaced this one, this destroy
        // leaves the newer one in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Hides the search panel and the desktop's overlay, as for a drag onto the desktop.
     */
    public void closeAllPanels() {
        // GONE rather than INVISIBLE, so the panel also gives up its layout space.
        searchPanel.setVisibility(View.GONE);
        showOverlay(false);
    }

    public void showOverlay(boolean show) {
        overlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
