/*
 * Shows the airline lookup in the shared fragment-host layout, reusing any fragment already in the
 * container and pointing it at the flight selection screen.
 */
package com.jalvator.laca.activities.main;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;

/**
 * Hosts LookupAirlineFragment, which reports the chosen airline to the SelectFlightActivity that
 * opened this screen.
 */
public class LookupAirlineActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        // After recreation the fragment manager restores the fragment into the container, so a new
        // one is added only when none is found; otherwise two would be stacked.
        LookupAirlineFragment fragment = (LookupAirlineFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new LookupAirlineFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        // Runs on every create, so a restored fragment gets its delegate again.
        fragment.setDelegate(SelectFlightActivity.WEAK_INSTANCE.get());
    }

    /**
     * This screen has no navigation drawer.
     */
    @Override
    protected DrawerLayout findDrawerLayout() {
        return null;
    }

    @Override
    protected View findDrawer() {
        return null;
    }
}
