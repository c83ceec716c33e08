package com.jalvator.laca.activities.main;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;

/**
 * Hosts SelectLocationFragment, which reports the chosen pickup or dropoff to MainFragment. The
 * fragment reads its delegate when its view is created, so the delegate is set first.
 */
public class SelectLocationActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        // After a recreation the manager has already restored the fragment, so it is reused
        // instead of being added twice.
        SelectLocationFragment fragment = (SelectLocationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = new SelectLocationFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        // commit() runs later, so the delegate is in place before the fragment creates its view;
        // it is also set on a restored fragment.
        fragment.setDelegate(MainFragment.WEAK_INSTANCE.get());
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
