package com.jalvator.laca.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.SupportMapFragment;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.BookingSelectorFragment;
import com.jalvator.laca.activities.main.MainActivity;
import com.jalvator.laca.activities.main.MainFragment;
import com.jalvator.laca.model.Rate;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.AuthAnonymous;
import com.jalvator.laca.networking.Book;
import com.jalvator.laca.networking.GetCompanyConfig;
import com.jalvator.laca.networking.GetCompanyInfo;
import com.jalvator.laca.networking.GetProfile;
import com.jalvator.laca.networking.GetSystemPreferences;
import com.jalvator.laca.networking.GetUiPreferences;
import com.jalvator.laca.networking.RateLookup;
import com.jalvator.laca.util.AuthUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Shared steps of the screen tests: the stand-in server, waiting for its answers on the main
 * looper, a signed-in guest with the company data loaded, and closing the screens a test opened.
 */
public final class Screens {
    /**
     * Kept in opening order so closeAll can close the newest first. It is static, so it outlives a
     * test until cleared.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Screens paused by startedFrom, so they are not paused a second time.
     */
    private static final Set<ActivityController<?>> paused = new HashSet<>();

    public static final StoredAddress FIFTH_AVENUE = address("350 5th Ave", "10118", 40.7484, -73.9857);
    public static final StoredAddress BROADWAY = address("1585 Broadway", "10036", 40.7614, -73.9857);

    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds; requests answer on their own threads.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        // The deadline is in real time. Each pass sleeps 10 ms to let request threads answer, then
        // runs what they posted.
        long end = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        try {
            while (!condition.call()) {
                if (System.nanoTime() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it passes the
                    // catch unchanged.
                    fail("Timed out waiting for " + what);
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // An exception from the condition becomes a test failure that keeps its cause.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs what is due on the main looper after the given time, e.g. delayed dismissals.
     */
    public static void idleFor(long millis) {
        // Advances the looper clock by millis and runs what is due by then; 0 runs only what is
        // due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Signs in as a new guest of the stand-in server and loads Data as the app's start does.
     */
    public static void signInAsGuest() {
        StandInServer.start();
        // Clearing the token first means the wait below can only pass on the new guest's token.
        AuthUtils.getInstance().setAuthData(null);
        new AuthAnonymous().execute();
        waitFor("the guest's token", () -> AuthUtils.getInstance().getAuthData() != null);
        // Cleared so the wait cannot pass on values left by an earlier test.
        Data.companyInfo = null;
        Data.companyConfig = null;
        Data.systemPreferences = null;
        Data.uiPreferences = null;
        Data.profile = null;
        // The five requests run at once in any order; the wait needs all five answers.
        new GetCompanyInfo().execute();
        new GetCompanyConfig().execute();
        new GetSystemPreferences().execute();
        new GetUiPreferences().execute();
        new GetProfile().execute();
        waitFor("the company data", () -> Data.companyInfo != null && Data.companyConfig != null
                && Data.systemPreferences != null && Data.uiPreferences != null && Data.profile != null);
    }

    private static StoredAddress address(String street, String zip, double lat, double lng) {
        // Street and zip go into the JSON without escaping, so they must contain no quote or
        // backslash.
        return new StoredAddress("{\"type\":\"address\",\"address\":{\"address_line1\":\"" + street
                + "\",\"city\":\"New York\",\"postal_code\":\"" + zip + "\",\"state_code\":\"NY\","
                + "\"country_code\":\"US\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}}");
    }

    /**
     * Books a sedan from Fifth Avenue to Broadway, billed directly, with the app's own requests.
     */
    public static Reservation bookRide(Date pickupTime) {
        final Rate[] rate = new Rate[1];
        new RateLookup(FIFTH_AVENUE, null, null, BROADWAY, null, pickupTime, null) {
            @Override
            public void success(String response) {
                rate[0] = new Rate(response);
            }
        }.execute();
        // Only the first rate returned is booked; an empty result throws below.
        waitFor("the rates", () -> rate[0] != null);
        final Reservation[] booked = new Reservation[1];
        new Book(rate[0].results[0].id, 2, -1, "Ring twice") {
            @Override
            public void success(String response) {
                booked[0] = new Reservation(response);
            }
        }.execute();
        waitFor("the booking", () -> booked[0] != null);
        return booked[0];
    }

    /**
     * Creates, starts, resumes and shows the activity; closeAll ends it after the test.
     */
    public static <T extends Activity> ActivityController<T> open(ActivityController<T> controller) {
        // Recorded before setup, so a screen whose setup fails is still closed by closeAll.
        opened.add(controller);
        controller.setup().visible();
        // Runs what the lifecycle posted, such as fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Starts the app as its launcher does, as a new guest on a device that knows where it is
     * (Fifth Avenue), and waits for the booking page.
     */
    public static ActivityController<MainActivity> openMain() {
        // With no stored token the app starts as a new guest.
        AuthUtils.getInstance().setAuthData(null);
        return launch();
    }

    /**
     * Starts the app from its launch intent, keeping a stored sign-in, on a device that knows
     * where it is (Fifth Avenue), and waits for the booking page.
     */
    public static ActivityController<MainActivity> launch() {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Location is granted and a GPS fix at Fifth Avenue is set, so the booking page starts
        // there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(FIFTH_AVENUE.latitude);
        fix.setLongitude(FIFTH_AVENUE.longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Cleared so the page relies on the app's own loading, not leftovers from an earlier test.
        Data.companyInfo = null;
        Data.companyConfig = null;
        Data.systemPreferences = null;
        Data.uiPreferences = null;
        Data.profile = null;
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The test drives the launch intent as MainActivity, so any other launcher fails here.
        if (!intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
            fail("The launcher is " + intent.getComponent());
        }
        final ActivityController<MainActivity> main = open(Robolectric.buildActivity(MainActivity.class, intent));
        // WEAK_INSTANCE may still point at an earlier test's fragment. Matching its activity to
        // this one waits for the new page.
        waitFor("the booking page", () -> MainFragment.WEAK_INSTANCE != null && MainFragment.WEAK_INSTANCE.get() != null
                && MainFragment.WEAK_INSTANCE.get().getActivity() == main.get());
        return main;
    }

    /**
     * The dialog fragment of the given class that the screen shows, once pending transactions ran.
     */
    public static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> cls) {
        // Runs pending transactions so a dialog just shown is found. Dialogs are looked up by
        // class name as their tag.
        idleFor(0);
        T dialog = cls.cast(activity.getSupportFragmentManager().findFragmentByTag(cls.getName()));
        if (dialog == null) {
            fail(cls.getSimpleName() + " is not shown");
        }
        return dialog;
    }

    /**
     * Opens the activity that the given screen has just started, with the intent it started it
     * with, and pauses the starting screen as the system does.
     */
    public static <T extends Activity> ActivityController<T> startedFrom(ActivityController<?> from, Class<T> cls) {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(cls.getName())) {
            fail(cls.getSimpleName() + " was not started: " + intent);
        }
        // Paused as the system would, and remembered so closeAll does not pause it again.
        from.pause();
        paused.add(from);
        return open(Robolectric.buildActivity(cls, intent));
    }

    /**
     * Brings a paused screen back to the front, as when the screen it started has closed.
     */
    public static void resume(ActivityController<?> controller) {
        // Only screens paused by startedFrom are resumed; a second call does nothing.
        if (paused.remove(controller)) {
            controller.resume();
        }
    }

    /**
     * The texts of the given view in each row a list shows, laid out on a phone-sized screen.
     */
    public static List<String> rowTexts(RecyclerView list, int id) {
        // An exact 480x1600 layout makes the list create its rows; without it there may be no
        // children. Rows off that screen are not listed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(id);
            // A row without the view gives null, so indexes stay in step with the children.
            texts.add(text != null ? text.getText().toString() : null);
        }
        return texts;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The booking page's selector of addresses, time and vehicle.
     */
    public static BookingSelectorFragment selector(MainFragment booking) {
        return (BookingSelectorFragment) booking.getChildFragmentManager().findFragmentById(R.id.booking_selector_fragment);
    }

    /**
     * The map of the booking page, as its map fragment hands it out.
     */
    public static GoogleMap map(MainFragment booking) {
        return map(booking.getChildFragmentManager());
    }

    /**
     * The map that the map fragment among the given fragments hands out.
     */
    public static GoogleMap map(FragmentManager fragments) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragments.findFragmentById(R.id.map_view)).getMapAsync(googleMap -> map[0] = googleMap);
        // Null unless getMapAsync calls back before returning.
        return map[0];
    }

    public static List<String> rowTitles(RecyclerView list) {
        return rowTexts(list, R.id.title);
    }

    /**
     * The row of a list whose view of the given id shows the text.
     */
    public static View row(RecyclerView list, int id, String text) {
        // The index matches getChildAt because rowTexts walks the children in order.
        int i = rowTexts(list, id).indexOf(text);
        if (i < 0) {
            fail("No row " + text + " in " + rowTexts(list, id));
        }
        return list.getChildAt(i);
    }

    /**
     * Pauses and destroys what the test opened, so no screen stays on the event bus.
     */
    public static void closeAll() {
        // Newest first, so a screen started from another closes before the one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            // Screens the test already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                if (!paused.contains(controller)) {
                    controller.pause();
                }
                controller.stop().destroy();
            }
        }
        // Cleared because these static collections would otherwise carry screens into the next
        // test.
        opened.clear();
        paused.clear();
    }
}
