/*
 * Checks the company settings read from config.json, phone numbers formatted to E.164, and the
 * email check.
 */
package com.jalvator.laca.util;

import android.graphics.Color;
import android.util.Pair;

import com.jalvator.laca.App;
import com.jalvator.laca.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * The company configuration from assets/config.json and the App's input checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAndConfigTest {
    @Test
    public void configJsonGivesCompanyWelcomeAndColors() {
        ConfigUtils config = new ConfigUtils(App.getContext());
        assertEquals("ride-vendor", config.getCompanyAlias());
        assertEquals("Ride Vendor", config.getCompanyName());
        Pair<String, String>[] welcome = config.getWelcomeMessagesAsTitleTextPairs();
        assertTrue(welcome.length > 0);
        assertFalse(welcome[0].first.isEmpty() || welcome[0].second.isEmpty());
        assertNotNull(config.getCustomizationData().optJSONObject("colors"));
        // The theme color is expected to come from the config, as the same int Color.parseColor
        // gives for that hex value.
        assertEquals(Color.parseColor("#1E5AA8"), ConfigUtils.getColor(R.color.theme_color));
    }

    @Test
    public void phoneNumbersBecomeE164OrNull() {
        // Brackets, spaces and the dash are dropped, and a US number gets the +1 prefix.
        assertEquals("+12015550123", App.formatPhoneNumber("(201) 555-0123"));
        // Too few digits give null, and so does null, without an exception.
        assertNull(App.formatPhoneNumber("123"));
        assertNull(App.formatPhoneNumber(null));
    }

    @Test
    public void emailNeedsAtAndShortTopLevelDomain() {
        assertTrue(App.isEmailValid("ann.lee@mail.example.com"));
        assertFalse(App.isEmailValid("ann.example.com"));
        // A six-letter top-level domain is rejected, whereas "com" passes.
        assertFalse(App.isEmailValid("ann@example.museum"));
    }
}
