/*
 * Checks the formatting helpers. CurrencyUtils formats with the currency of Data.companyConfig,
 * and DateUtil decides whether a card's expiry has passed. CreditCardFormatter and
 * ExpirationDateFormatter rewrite an Editable in place through afterTextChanged, as a text field
 * would call them after each edit. GpsUtils.decodePoly turns an encoded polyline into points, and
 * JSONUtils.fromMap builds a request body from a map.
 */
package com.jalvator.laca.util;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.CompanyConfig;
import com.jalvator.laca.model.locator.Data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * Prices, card input, expiry dates, route polylines and request bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class FormattingTest {
    @Test
    public void currencyIsTheCompanysRoundedToWholeUnits() {
        // Data.companyConfig is static and must be set before formatting, since the currency comes
        // from it.
        Data.companyConfig = new CompanyConfig("{\"currency_code\":\"USD\"}");
        String price = CurrencyUtils.formatCurrency(12.6);
        // 12.6 rounds up to 13; the absence of "12" rules out "$12.60".
        assertTrue(price, price.contains("$") && price.contains("13") && !price.contains("12"));
        // null gives an empty string.
        assertEquals("", CurrencyUtils.formatCurrency(null));
    }

    @Test
    public void cardNumberIsGroupedInFours() {
        Editable number = new SpannableStringBuilder("4111111111111111");
        new CreditCardFormatter().afterTextChanged(number);
        assertEquals("4111 1111 1111 1111", number.toString());

        Editable typed = new SpannableStringBuilder("4111-22a");
        new CreditCardFormatter().afterTextChanged(typed);
        // Non-digits are dropped, so "411122" is grouped as "4111 22", with no trailing space.
        assertEquals("4111 22", typed.toString());
    }

    @Test
    public void expiryIsShapedAsMonthSlashYear() {
        // f is reused across the three edits, so each call sees the text the previous one left.
        ExpirationDateFormatter f = new ExpirationDateFormatter();
        Editable e = new SpannableStringBuilder("1");
        f.afterTextChanged(e);
        e.append("2");
        f.afterTextChanged(e);
        // The slash is added once the month has two digits.
        assertEquals("12/", e.toString());
        e.append("345");
        f.afterTextChanged(e);
        // The year is cut to two digits: "12/345" becomes "12/34".
        assertEquals("12/34", e.toString());

        // Deleting the separator takes the month's last digit with it.
        ExpirationDateFormatter g = new ExpirationDateFormatter();
        Editable back = new SpannableStringBuilder("12");
        g.afterTextChanged(back);
        // At this point back is "12/", and this removes the slash.
        back.delete(2, 3);
        g.afterTextChanged(back);
        assertEquals("1", back.toString());

        Editable padded = new SpannableStringBuilder("3/");
        new ExpirationDateFormatter().afterTextChanged(padded);
        // A single month digit followed by a slash is padded: "3/" becomes "03/".
        assertEquals("03/", padded.toString());
    }

    @Test
    public void expirationDateCountsWholeMonths() {
        // Dates are passed as text in this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // A card expiring this month is valid to the end of it.
        assertTrue(DateUtil.isExpirationDateInFuture(sdf.format(cal.getTime())));
        cal.add(Calendar.MONTH, -1);
        assertFalse(DateUtil.isExpirationDateInFuture(sdf.format(cal.getTime())));
        // A date with no time part gives false even though it lies in the future, so only the full
        // pattern counts.
        assertFalse(DateUtil.isExpirationDateInFuture("2031-11"));
    }

    @Test
    public void encodedPolylineDecodesToPoints() {
        List<LatLng> points = GpsUtils.decodePoly(new ArrayList<LatLng>(), "_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        // Three encoded points decode to (38.5, -120.2) first and (43.252, -126.453) last; the
        // returned list is the one passed in.
        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).latitude, 1e-9);
        assertEquals(-120.2, points.get(0).longitude, 1e-9);
        assertEquals(43.252, points.get(2).latitude, 1e-9);
        assertEquals(-126.453, points.get(2).longitude, 1e-9);
    }

    @Test
    public void mapBecomesJsonBodyWithNestedValues() throws Exception {
        HashMap<String, Object> inner = new HashMap<>();
        inner.put("email", "a@example.com");
        // A String[] and a HashMap[] become JSON arrays, and the nested map becomes an object.
        inner.put("type", new String[] {"confirmation", "invoice"});
        HashMap<String, Object> map = new HashMap<>();
        map.put("emails", new HashMap[] {inner});
        map.put("misc_info", new HashMap<String, Object>());
        map.put("count", 1);
        // A null value is kept as a JSON null rather than dropped.
        map.put("note", null);

        JSONObject json = new JSONObject(JSONUtils.fromMap(map));
        JSONObject email = json.getJSONArray("emails").getJSONObject(0);
        assertEquals("invoice", email.getJSONArray("type").getString(1));
        assertEquals(0, json.getJSONObject("misc_info").length());
        assertEquals(1, json.getInt("count"));
        assertTrue(json.has("note") && json.isNull("note"));
    }
}
