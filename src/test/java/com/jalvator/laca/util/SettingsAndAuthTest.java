/*
 * Checks what SettingsUtils and AuthUtils keep in SharedPreferences. SettingsUtils stores the
 * payment type and location under the current Data.username, so each user sees only their own. A
 * new AuthUtils stands in for an app restart, reading back what an earlier instance stored.
 */
package com.jalvator.laca.util;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.locator.Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * What the app remembers between starts, in SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAuthTest {
    @After
    public void tearDown() {
        // Data.username is static, so it is reset to keep one test's user from leaking into the
        // next.
        Data.username = null;
    }

    @Test
    public void perUserChoicesAreKeptApartByUsername() {
        Data.username = "ann";
        SettingsUtils.setLastPaymentType(new PaymentType("{\"id\":2,\"code\":\"CC\"}"));
        SettingsUtils.setLastLocation(new LatLng(39.8, -89.6));
        assertEquals(2, SettingsUtils.getLastPaymentType().id);
        assertEquals(new LatLng(39.8, -89.6), SettingsUtils.getLastLocation());

        Data.username = "bo";
        // Another user sees none of ann's choices: no payment type, and the default location.
        assertNull(SettingsUtils.getLastPaymentType());
        assertTrue(SettingsUtils.isLatLngDefault(SettingsUtils.getLastLocation()));

        Data.username = "ann";
        // Setting null clears the stored payment type.
        SettingsUtils.setLastPaymentType(null);
        assertNull(SettingsUtils.getLastPaymentType());
    }

    @Test
    public void authDataAndAnonymousFlagSurviveARestart() {
        // Robolectric gives each test fresh preferences, so before anything is stored the user
        // counts as anonymous.
        assertTrue(new AuthUtils().getAnonymous());
        AuthUtils auth = new AuthUtils();
        auth.setAuthData(new AuthData("{\"access_token\":\"a1\",\"refresh_token\":\"r1\"}"));
        auth.setAnonymous(false);
        auth.setUsername("ann");

        AuthUtils restarted = new AuthUtils();
        assertEquals("r1", restarted.getAuthData().refreshToken);
        assertFalse(restarted.getAnonymous());
        // setUsername also records the last username that SettingsUtils reports.
        assertEquals("ann", SettingsUtils.getLastUsername());

        // reset clears the stored auth data, as the new instance shows.
        restarted.reset();
        assertNull(new AuthUtils().getAuthData());
    }
}
