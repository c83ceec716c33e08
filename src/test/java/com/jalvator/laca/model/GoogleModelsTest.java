/*
 * Checks that the Address, PoiAddress, POI and Directions models read Google Places detail and
 * autocomplete JSON, Android geocoder Address objects and Directions route JSON into their fields.
 * Each test builds a model from a literal, or from a geocoder object filled by hand, and asserts
 * the parsed values; nothing goes over the network. Robolectric supplies a working
 * android.location.Address on the JVM.
 */
package com.jalvator.laca.model;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * Google Places and Directions answers, and geocoder results, as addresses, places and routes.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleModelsTest {
    /**
     * One Place Details answer whose address components are told apart by their "types" tags. The
     * assertions expect city from the long_name but state and country from the short_name, and the
     * street made of street number and route joined by a space.
     */
    private static final String DETAILS = "{\"result\":{\"place_id\":\"P1\",\"name\":\"Googleplex\",\"address_components\":["
            + "{\"long_name\":\"1600\",\"short_name\":\"1600\",\"types\":[\"street_number\"]},"
            + "{\"long_name\":\"Amphitheatre Parkway\",\"short_name\":\"Amphitheatre Pkwy\",\"types\":[\"route\"]},"
            + "{\"long_name\":\"Mountain View\",\"short_name\":\"MV\",\"types\":[\"locality\",\"political\"]},"
            + "{\"long_name\":\"California\",\"short_name\":\"CA\",\"types\":[\"administrative_area_level_1\"]},"
            + "{\"long_name\":\"United States\",\"short_name\":\"US\",\"types\":[\"country\"]},"
            + "{\"long_name\":\"94043\",\"short_name\":\"94043\",\"types\":[\"postal_code\"]}],"
            + "\"geometry\":{\"location\":{\"lat\":37.422,\"lng\":-122.084}}}}";

    @Test
    public void placeDetailsGiveStreetCodesAndCoordinates() {
        // With GooglePlaceDetail the String constructor reads inside the "result" object; the same
        // text also feeds PoiAddress, which adds the place's name.
        Address a = new Address(DETAILS, Address.Type.GooglePlaceDetail);
        assertEquals("P1", a.id);
        assertEquals("1600 Amphitheatre Parkway", a.street);
        assertEquals("Mountain View", a.city);
        assertEquals("CA", a.state);
        assertEquals("US", a.country);
        assertEquals("94043", a.postalCode);
        // A delta of 0 demands exact double equality, so the longitude must come through from
        // geometry.location unchanged.
        assertEquals(-122.084, a.longitude, 0);
        assertEquals("Googleplex", new PoiAddress(DETAILS).name);
    }

    @Test
    public void predictionGivesPlaceIdStreetAndCity() throws Exception {
        // For a GoogleAddress prediction, street is structured_formatting.main_text and city is
        // the whole secondary_text, so city keeps the state and country text as well.
        Address a = new Address(new JSONObject("{\"place_id\":\"P2\",\"description\":\"1 Main St, Springfield, IL, USA\","
                + "\"structured_formatting\":{\"main_text\":\"1 Main St\",\"secondary_text\":\"Springfield, IL, USA\"}}"),
                Address.Type.GoogleAddress);
        assertEquals("P2", a.id);
        assertEquals("1 Main St", a.street);
        assertEquals("Springfield, IL, USA", a.city);
    }

    @Test
    public void geocoderAddressKeepsItsParts() {
        // Only some geocoder parts are set; the expected street is sub-thoroughfare and
        // thoroughfare joined by a space.
        android.location.Address g = new android.location.Address(Locale.US);
        g.setSubThoroughfare("12");
        g.setThoroughfare("Elm St");
        g.setLocality("Springfield");
        g.setCountryCode("US");
        g.setLatitude(39.8);
        g.setLongitude(-89.6);
        Address a = new Address(g);
        assertEquals("12 Elm St", a.street);
        assertEquals("Springfield", a.city);
        assertEquals("US", a.country);
        assertEquals(39.8, a.latitude, 0);
    }

    @Test
    public void poiAndDirectionsReadSearchAndRouteAnswers() {
        // extractArray builds one POI for each item of the "results" array; formatted_address ends
        // up in vicinity.
        POI poi = com.jalvator.laca.model.base.BaseEntity.extractArray("{\"results\":[{\"place_id\":\"P3\",\"name\":\"Cafe\","
                + "\"formatted_address\":\"3 Elm St\",\"types\":[\"cafe\",\"food\"]}]}", POI.class, "results")[0];
        assertEquals("P3", poi.id);
        assertEquals("3 Elm St", poi.vicinity);
        assertArrayEquals(new String[] {"cafe", "food"}, poi.types);

        // Polyline points are gathered from every step of the leg, in step order.
        Directions d = new Directions("{\"routes\":[{\"legs\":[{\"steps\":[{\"polyline\":{\"points\":\"abc\"}},"
                + "{\"polyline\":{\"points\":\"def\"}}]}]}]}");
        assertArrayEquals(new String[] {"abc", "def"}, d.points);
        // An empty routes array gives a zero-length points array rather than null.
        assertEquals(0, new Directions("{\"status\":\"ZERO_RESULTS\",\"routes\":[]}").points.length);
    }
}
