/*
 * Hosts the support screen inside a navigation drawer, handing its drawer layout and drawer view
 * to BaseDrawerActivity through the two lookup methods.
 */
package com.jalvator.laca.activities;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;

public class SupportActivity extends BaseDrawerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        // BaseDrawerActivity forwards every drawer callback to this listener.
        setDrawerListener(new DrawerLayout.SimpleDrawerListener() {});
        CustomizerPipe.customize(this);
    }

    /**
     * Both lookups search the activity_support layout, so they find these views only after
     * setContentView has run.
     */
    @Override
    protected DrawerLayout findDrawerLayout() {
        return (DrawerLayout)findViewById(R.id.navigation_drawer);
    }

    @Override
    protected View findDrawer() {
        return findViewById(R.id.drawer_view);
    }
}
