/*
 * Checks the flight lookup and the Google-backed requests by building each request, handing it
 * with its success event to StandIn.run, and asserting on the model that event carries. run clears
 * the event, executes the request and idles the main looper until the event holds content. It
 * fails after about ten seconds, so a test whose request fires any other event fails inside run.
 * setUp starts the server and saves EMPIRE_STATE as the last known location before every test.
 */
package com.jalvator.laca.networking;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.Address;
import com.jalvator.laca.model.POI;
import com.jalvator.laca.model.PoiAddress;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.networking.nonapi.GetGoogleDirections;
import com.jalvator.laca.networking.nonapi.GetGoogleDistanceMatrix;
import com.jalvator.laca.networking.nonapi.GetGooglePlaceDetails;
import com.jalvator.laca.networking.nonapi.SearchGoogleAddresses;
import com.jalvator.laca.networking.nonapi.SearchGooglePOIs;
import com.jalvator.laca.util.GpsUtils;
import com.jalvator.laca.util.SettingsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalvator.laca.networking.StandIn.run;
import static org.junit.Assert.*;

/**
 * Flights from Helios and the Google web services (directions, places, distance matrix), from
 * the stand-in, seen from the Empire State Building.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightAndGoogleRequestsTest {
    /**
     * Directions and the distance matrix go from EMPIRE_STATE to MOMA, and the first and last
     * decoded route points are checked against these two positions.
     */
    private static final LatLng EMPIRE_STATE = new LatLng(40.7484, -73.9857);
    private static final LatLng MOMA = new LatLng(40.7614, -73.9776);

    @Before
    public void setUp() {
        StandIn.start();
        // Saved again before every test, so no test depends on a location left behind by another.
        SettingsUtils.setLastLocation(EMPIRE_STATE);
    }

    @Test
    public void getFlightsByNumberGivesEachLegWithNamesFromTheAppendix() {
        Calendar day = Calendar.getInstance();
        // Calendar.set with three fields changes only the date, so the time of day stays that of
        // the test run.
        day.set(2025, Calendar.MARCH, 10);
        // run returns the event's content, here the parsed legs; flight UA 1 on that day is
        // expected to have two legs, LAX to Denver and then on to EWR.
        ScheduledFlight[] legs = run(new GetFlightsByNumber("UA", "1", day.getTime()), NetworkingEvents.scheduledFlightsSuccess);
        assertEquals(2, legs.length);
        assertEquals("United Airlines", legs[0].carrierName);
        assertEquals("LAX", legs[0].departureAirportIata);
        // Carrier and airport names are expected as full names, not only the IATA codes the legs
        // carry.
        assertEquals("Denver International Airport", legs[0].arrivalAirportName);
        assertEquals("EWR", legs[1].arrivalAirportIata);
        assertEquals("C", legs[1].arrivalTerminal);
        // Legs come in travel order: the first lands before the second leaves.
        assertTrue(legs[0].arrivalTime.before(legs[1].departureTime));

        // An unknown flight still fires the success event, with an empty array; if only a failure
        // were fired, run would fail after its ten seconds.
        assertEquals(0, run(new GetFlightsByNumber("UA", "2", day.getTime()), NetworkingEvents.scheduledFlightsSuccess).length);
    }

    @Test
    public void searchGoogleAddressesGivesMatchingStreetAddresses() {
        // A partial, lowercase query is expected to match; the search result packs the city, state
        // and country into the single city string.
        Address[] found = run(new SearchGoogleAddresses("1585 broad"), NetworkingEvents.googleAddressSuccess);
        assertEquals(1, found.length);
        assertEquals("p-broadway-1585", found[0].id);
        assertEquals("1585 Broadway", found[0].street);
        assertEquals("New York, NY, US", found[0].city);
    }

    @Test
    public void searchGooglePoisNearbyGivesShopsAndFoodNearestFirst() {
        // With no query the search is a nearby one; Duane Reade is expected first as the nearest.
        POI[] found = run(new SearchGooglePOIs(), NetworkingEvents.googlePOIsSuccess);
        List<String> names = new ArrayList<>();
        for (POI poi : found) names.add(poi.name);
        assertEquals(5, found.length);
        assertEquals("Duane Reade", names.get(0));
        // MoMA is left out here although the text search below finds it, so the nearby search
        // keeps only shops and food.
        assertFalse(names.contains("The Museum of Modern Art"));
    }

    @Test
    public void searchGooglePoisByTextGivesMatchingPlaces() {
        POI[] found = run(new SearchGooglePOIs("museum"), NetworkingEvents.googlePOIsSuccess);
        assertEquals(1, found.length);
        assertEquals("p-moma", found[0].id);
        // For a text search the vicinity holds the full formatted address.
        assertEquals("11 W 53rd St, New York, NY 10019, US", found[0].vicinity);
    }

    @Test
    public void getGooglePlaceDetailsGivesAnAddress() {
        // Origin.Address is expected to give a plain Address with separate street, city, state,
        // postal code and country fields, unlike the single city string of the search above.
        Address address = run(new GetGooglePlaceDetails("p-broadway-1585", GetGooglePlaceDetails.Origin.Address),
                NetworkingEvents.googlePlaceDetailsSuccess);
        assertFalse(address instanceof PoiAddress);
        assertEquals("1585 Broadway", address.street);
        assertEquals("New York", address.city);
        assertEquals("NY", address.state);
        assertEquals("10036", address.postalCode);
        assertEquals("US", address.country);
        assertEquals(40.7614, address.latitude, 1e-9);
    }

    @Test
    public void getGooglePlaceDetailsGivesAPoiWithItsName() {
        // Origin.POI gives a PoiAddress; the cast below would throw ClassCastException if a plain
        // Address came back.
        Address poi = run(new GetGooglePlaceDetails("p-moma", GetGooglePlaceDetails.Origin.POI),
                NetworkingEvents.googlePlaceDetailsSuccess);
        assertEquals("The Museum of Modern Art", ((PoiAddress) poi).name);
        assertEquals("11 W 53rd St", poi.street);
    }

    @Test
    public void getGoogleDirectionsGivesPolylinesFromOriginToDestination() {
        String[] points = run(new GetGoogleDirections(EMPIRE_STATE, MOMA), NetworkingEvents.googleDirectionsSuccess).points;
        List<LatLng> route = new ArrayList<>();
        // decodePoly adds to the list it is given, so decoding every string into one list joins
        // the route's pieces in order.
        for (String encoded : points) GpsUtils.decodePoly(route, encoded);
        // More than two points shows the route follows streets rather than one straight segment.
        assertTrue(route.size() > 2);
        // The 1e-5 tolerance matches the five decimal places an encoded polyline keeps.
        assertEquals(EMPIRE_STATE.latitude, route.get(0).latitude, 1e-5);
        assertEquals(EMPIRE_STATE.longitude, route.get(0).longitude, 1e-5);
        assertEquals(MOMA.latitude, route.get(route.size() - 1).latitude, 1e-5);
        assertEquals(MOMA.longitude, route.get(route.size() - 1).longitude, 1e-5);
    }

    @Test
    public void getGoogleDistanceMatrixGivesTheDrivingTime() {
        String eta = run(new GetGoogleDistanceMatrix(EMPIRE_STATE, MOMA), NetworkingEvents.googleDistanceMatrixSuccess);
        // Accepts answers such as "1 min" or "12 mins"; on failure the message shows the actual
        // string.
        assertTrue(eta, eta.matches("\\d+ mins?"));
    }
}
