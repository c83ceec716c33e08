/*
 * Drives start-up. onResume starts sign-in once; stored auth loads data at once, and otherwise the
 * AuthSuccess of the anonymous sign-in calls loadData. Five requests are sent, and every success
 * handler calls showBookingWhenLoaded, which shows the booking page once all five Data fields are
 * set and then asks for rides in progress. The three flags keep each stage to one run per activity
 * instance.
 */
package com.jalvator.laca.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;
import com.jalvator.laca.activities.PaymentFragment;
import com.jalvator.laca.activities.SupportActivity;
import com.jalvator.laca.activities.TrackRideActivity;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.AuthAnonymous;
import com.jalvator.laca.networking.GetCompanyConfig;
import com.jalvator.laca.networking.GetCompanyInfo;
import com.jalvator.laca.networking.GetProfile;
import com.jalvator.laca.networking.GetReservationsInProgress;
import com.jalvator.laca.networking.GetSystemPreferences;
import com.jalvator.laca.networking.GetUiPreferences;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.AuthUtils;
import com.jalvator.laca.util.SettingsUtils;
import com.squareup.otto.Subscribe;

/**
 * The launcher and main drawer screen. It signs in with the stored token (a 401 refreshes it
 * through AuthRefresh) or else anonymously, loads the company and customer data into Data, then
 * shows the booking page; the drawer reaches payment methods and support. A ride in progress is
 * opened in TrackRideActivity.
 */
public class MainActivity extends BaseDrawerActivity {

    /**
     * Set on the first onResume, so coming back from another screen doesn't sign in again; a
     * recreated activity starts with it false and signs in anew.
     */
    private boolean signInStarted;
    /**
     * Guards loadData against a second AuthSuccess; cleared when a token refresh fails, so the
     * anonymous sign-in that follows can load again.
     */
    private boolean loadStarted;
    /**
     * Once set, later success events never replace the current page or fetch rides in progress
     * again, even after the reload that follows a failed refresh.
     */
    private boolean bookingShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // BaseDrawerActivity forwards every drawer callback to this listener.
        setDrawerListener(new DrawerLayout.SimpleDrawerListener() {});
        findViewById(R.id.drawer_booking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(new MainFragment());
            }
        });
        findViewById(R.id.drawer_payment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(new PaymentFragment());
            }
        });
        findViewById(R.id.drawer_support).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawer();
                startActivity(new Intent(MainActivity.this, SupportActivity.class));
            }
        });
        CustomizerPipe.customize(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscribers below only receive between this call and the unregister in onPause.
        EventBus.register(this);
        if (!signInStarted) {
            signInStarted = true;
            showProgressBar();
            Data.username = SettingsUtils.getLastUsername();
            // With stored auth data, loading starts at once; without it, loading waits for
            // AuthSuccess.
            if (AuthUtils.getInstance().getAuthData() != null) {
                loadData();
            } else {
                new AuthAnonymous().execute();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    private void loadData() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        // The five answers can come in any order; each success handler checks all five fields, so
        // the page appears with whichever answer is last.
        new GetCompanyInfo().execute();
        new GetCompanyConfig().execute();
        new GetSystemPreferences().execute();
        new GetUiPreferences().execute();
        new GetProfile().execute();
    }

    private void showPage(Fragment page) {
        // replace drops the page that was in main_content, so the container holds one page at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, page).commit();
        if (drawerLayout != null) {
            closeDrawer();
        }
    }

    /**
     * The booking page reads Data without null checks, so it is shown once every part is loaded.
     */
    private void showBookingWhenLoaded() {
        // Example: if the profile is the only field set so far, this returns; the success that
        // sets the fifth field passes the check and shows the page.
        if (bookingShown || Data.companyInfo == null || Data.companyConfig == null
                || Data.systemPreferences == null || Data.uiPreferences == null || Data.profile == null) {
            return;
        }
        bookingShown = true;
        hideProgressBar();
        showPage(new MainFragment());
        // Asked only after the booking page is shown, so a ride in progress opens
        // TrackRideActivity over it.
        new GetReservationsInProgress().execute();
    }

    @Subscribe
    public void on(NetworkingEvents.AuthSuccess message) {
        loadData();
    }

    @Subscribe
    public void on(NetworkingEvents.AuthRefreshFailure message) {
        // The stored token can't be refreshed: start again as an anonymous user.
        AuthUtils.getInstance().reset();
        // Cleared so the AuthSuccess of the new anonymous sign-in passes the guard in loadData.
        loadStarted = false;
        new AuthAnonymous().execute();
    }

    @Subscribe
    public void on(NetworkingEvents.CompanyInfoSuccess message) {
        showBookingWhenLoaded();
    }

    @Subscribe
    public void on(NetworkingEvents.CompanyConfigSuccess message) {
        showBookingWhenLoaded();
    }

    @Subscribe
    public void on(NetworkingEvents.SystemPreferencesSuccess message) {
        showBookingWhenLoaded();
    }

    @Subscribe
    public void on(NetworkingEvents.UiPreferencesSuccess message) {
        showBookingWhenLoaded();
    }

    @Subscribe
    public void on(NetworkingEvents.ProfileSuccess message) {
        showBookingWhenLoaded();
    }

    @Subscribe
    public void on(NetworkingEvents.ReservationsInProgressSuccess message) {
        Reservation[] reservations = message.content;
        // Only the first ride in progress is tracked; an empty array leaves the booking page as it
        // is.
        if (reservations.length > 0) {
            Intent intent = new Intent(this, TrackRideActivity.class);
            // TrackRideActivity receives the reservation's raw JSON and its id as extras.
            intent.putExtra(TrackRideActivity.RESERVATION_JSON_KEY, reservations[0].getData().toString());
            intent.putExtra(TrackRideActivity.RESERVATION_ID_KEY, reservations[0].id);
            startActivity(intent);
        }
    }

    @Override
    protected DrawerLayout findDrawerLayout() {
        return (DrawerLayout) findViewById(R.id.navigation_drawer);
    }

    @Override
    protected View findDrawer() {
        return findViewById(R.id.drawer_view);
    }
}
