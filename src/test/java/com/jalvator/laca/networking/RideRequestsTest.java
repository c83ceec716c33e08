/*
 * Drives the rate, booking and reservation requests through StandIn.run and checks what their
 * events carry. setUp starts the server, signs in anonymously and loads the profile before every
 * test, so each test begins signed in. lookup prices a ride from EMPIRE_STATE to JFK. book sets
 * the ride length, then prices and books the first result, and awaitState polls
 * GetReservationDetails until the ride reaches a wanted state. Tests that need a driver book with
 * a pickup of now and a ride of a few seconds; tests that need a scheduled, cancellable ride book
 * a DAY ahead with 600 seconds.
 */
package com.jalvator.laca.networking;

import android.location.Location;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.Charge;
import com.jalvator.laca.model.Driver;
import com.jalvator.laca.model.DriverGps;
import com.jalvator.laca.model.Rate;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalvator.laca.networking.StandIn.run;
import static org.junit.Assert.*;

/**
 * Rate lookups, bookings and a ride's life from booking to done, against the stand-in; the
 * stand-in's standin.rideSeconds sets how long a booked ride takes.
 */
@RunWith(RobolectricTestRunner.class)
public class RideRequestsTest {
    /**
     * Pickup as StoredAddress JSON, wrapped in a type "address" object; its latitude and longitude
     * are the ones the distance check below uses.
     */
    private static final String EMPIRE_STATE = "{\"type\":\"address\",\"address\":{\"address_line1\":\"350 5th Ave\","
            + "\"city\":\"New York\",\"postal_code\":\"10118\",\"state_code\":\"NY\",\"latitude\":40.7484,\"longitude\":-73.9857}}";
    /**
     * Dropoff airport; its coordinates bound the driver position check and are read back as the
     * reservation's dropoff.
     */
    private static final String JFK = "{\"iata\":\"JFK\",\"name\":\"John F. Kennedy International Airport\","
            + "\"country_code\":\"US\",\"latitude\":40.6413,\"longitude\":-73.7781}";
    /**
     * 86,400,000 milliseconds. A pickup this far ahead stays scheduled and cancellable, unlike a
     * pickup of now.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signInAnonymously();
        // run fails setUp if profileSuccess does not arrive within about ten seconds.
        run(new GetProfile(), NetworkingEvents.profileSuccess);
    }

    @After
    public void tearDown() {
        // book sets this JVM-wide system property, so it is cleared here to keep one test's ride
        // length from reaching the next.
        System.clearProperty("standin.rideSeconds");
    }

    /**
     * Prices a point-to-point ride from the address to JFK; the null end time means this is not an
     * hourly ride.
     */
    private static Rate lookup(Date pickupAt) {
        return run(new RateLookup(new StoredAddress(EMPIRE_STATE), null, null, null, new Airport(JFK), pickupAt, null),
                NetworkingEvents.rateLookupSuccess);
    }

    /** Books a sedan to JFK on direct bill; the reservation is read from Book's answer. */
    private static Reservation book(Date pickupAt, int rideSeconds) {
        // Set before the booking so the ride booked here lasts rideSeconds.
        System.setProperty("standin.rideSeconds", String.valueOf(rideSeconds));
        Rate rate = lookup(pickupAt);
        // A one-element array, because the anonymous subclass can only capture effectively final
        // locals but still has to hand the raw answer out.
        final String[] answer = new String[1];
        // bookSuccess carries an empty string, so the reservation must be built from the raw
        // response the override stores. Calling super keeps bookSuccess firing, which run waits
        // for. Payment type 2 is the one checked in the details test.
        assertEquals("", run(new Book(rate.results[0].id, 2, -1, "Ring twice") {
            @Override
            public void success(String response) {
                answer[0] = response;
                super.success(response);
            }
        }, NetworkingEvents.bookSuccess));
        // Built from Book's JSON answer, before any GetReservationDetails call.
        return new Reservation(answer[0]);
    }

    /** Asks for the reservation until it is in one of the states, for ten seconds at most. */
    private static Reservation awaitState(int id, String... states) {
        // 50 tries with a 200 ms pause give about ten seconds plus the requests' own time.
        for (int i = 0; i < 50; i++) {
            Reservation reservation = run(new GetReservationDetails(id), NetworkingEvents.reservationDetailsSuccess);
            // Returns on the first poll whose state equals any of the wanted ones, so a ride that
            // has already moved past one state still matches a later one.
            if (Arrays.asList(states).contains(reservation.reservationState)) return reservation;
            StandIn.pause(200);
        }
        throw new AssertionError("reservation " + id + " never reached " + Arrays.toString(states));
    }

    /**
     * Totals are checked against this sum to within 0.005, half a cent.
     */
    private static double sum(Charge[] charges) {
        double sum = 0;
        for (Charge charge : charges) sum += charge.value;
        return sum;
    }

    @Test
    public void rateLookupPricesEachVehicleTypeByTheDistance() {
        VehicleTypeWithRate[] results = lookup(new Date()).results;
        // Three vehicle types come back, Sedan first and Van last; the middle one is the SUV used
        // in the details test.
        assertEquals(3, results.length);
        assertEquals("Sedan", results[0].name);
        assertEquals("Van", results[2].name);

        float[] meters = new float[1];
        // distanceBetween writes the straight-line distance in metres into meters[0]; 1609.344
        // metres make a mile.
        Location.distanceBetween(40.7484, -73.9857, 40.6413, -73.7781, meters);
        double miles = meters[0] / 1609.344;
        // Sedan pricing is a base charge of 15 plus 3.5 per mile, checked to 1%: 12 miles, for
        // example, would give 42 with a tolerance of 0.42.
        assertEquals(15, results[0].charges[0].value, 1e-9);
        assertEquals(3.5 * miles, results[0].charges[1].value, 0.01 * 3.5 * miles);
        for (VehicleTypeWithRate result : results) assertEquals(sum(result.charges), result.totalAmount, 0.005);
        // The SUV costs more than the sedan for the same trip.
        assertTrue(results[1].totalAmount > results[0].totalAmount);
    }

    @Test
    public void rateLookupPricesAnHourlyRideByItsDuration() {
        Date from = new Date();
        Date to = new Date(from.getTime() + 150 * 60 * 1000);
        // No airport and an end time make this an hourly ride of 150 minutes.
        VehicleTypeWithRate[] results = run(new RateLookup(new StoredAddress(EMPIRE_STATE), null, null, null, null, from, to),
                NetworkingEvents.rateLookupSuccess).results;
        // 187.5 is 2.5 hours at 75 an hour. The van, billed for three hours instead of 2.5, comes
        // to 420, that is 3 × 140.
        assertEquals(187.5, results[0].totalAmount, 1e-9);
        // The van has a three-hour minimum.
        assertEquals(420, results[2].totalAmount, 1e-9);
    }

    @Test
    public void aRateLookupTheServerRefusesFiresNetworkFailureWithItsAnswer() {
        // The pickup address has no latitude or longitude.
        StoredAddress nowhere = new StoredAddress("{\"type\":\"address\",\"address\":{\"address_line1\":\"Unknown\"}}");
        // A refused lookup fires networkFailure instead of rateLookupSuccess, carrying the
        // server's answer text.
        String answer = run(new RateLookup(nowhere, null, null, null, new Airport(JFK), new Date(), null),
                NetworkingEvents.networkFailure);
        assertTrue(answer, answer.contains("The pickup has no coordinates"));
    }

    @Test
    public void getRateLookupDetailsGivesOneResultWithItsCharges() {
        VehicleTypeWithRate suv = lookup(new Date()).results[1];
        // Looked up by the result id; vehicle type id 2 belongs to the middle result.
        VehicleTypeWithRate details = run(new GetRateLookupDetails(suv.id), NetworkingEvents.rateLookupDetailsSuccess);
        assertEquals(2, details.vehicleTypeId);
        assertEquals(suv.charges.length, details.charges.length);
        assertEquals(suv.totalAmount, details.totalAmount);
    }

    @Test
    public void bookMakesAScheduledReservation() {
        // A day ahead with 600 seconds keeps the ride scheduled for the whole test.
        Reservation booked = book(new Date(new Date().getTime() + DAY), 600);
        assertEquals("scheduled", booked.reservationState);
        assertEquals("Ring twice", booked.note);
    }

    @Test
    public void aBookingTheServerRefusesFiresApiAndBookFailure() {
        // run clears only the event it waits for, so apiFailure is cleared here to show this
        // booking fired it.
        NetworkingEvents.apiFailure.content = null;
        // No lookup made result 1, so the server refuses. bookFailure carries the app's own
        // message, while apiFailure carries the server's.
        String message = run(new Book(1, 2, -1, ""), NetworkingEvents.bookFailure);
        assertEquals(App.getContext().getString(R.string.problem_with_booking_info), message);
        assertEquals("No rate lookup result 1", NetworkingEvents.apiFailure.content);
    }

    @Test
    public void getReservationDetailsGivesTheBookedRide() {
        Date pickupAt = new Date(new Date().getTime() + DAY);
        Reservation booked = book(pickupAt, 600);
        Reservation details = run(new GetReservationDetails(booked.id), NetworkingEvents.reservationDetailsSuccess);
        assertEquals(booked.confirmationNumber, details.confirmationNumber);
        // Compared to the minute, so seconds and milliseconds are ignored.
        assertEquals(pickupAt.getTime() / 60000, details.pickupTime.getTime() / 60000);
        assertEquals("350 5th Ave", details.pickupAddress.street);
        assertEquals(40.6413, details.getDropoffLatLng().latitude, 1e-9);
        assertEquals(3, details.serviceTypeId);
        assertEquals(2, details.paymentTypeId);
        assertEquals(sum(details.charges), details.totalAmount, 0.005);
    }

    @Test
    public void cancelReservationCancelsAScheduledRide() {
        Reservation booked = book(new Date(new Date().getTime() + DAY), 600);
        // The success event carries the very Reservation object passed to CancelReservation.
        assertSame(booked, run(new CancelReservation(booked), NetworkingEvents.cancelReservationSuccess));
        assertEquals("cancelled", run(new GetReservationDetails(booked.id), NetworkingEvents.reservationDetailsSuccess).reservationState);
    }

    @Test
    public void aRideCloseToItsPickupCantBeCancelled() {
        // A pickup of now is too close to be cancelled.
        Reservation booked = book(new Date(), 600);
        // Cleared so the check below proves the success event never fired; run here waits for
        // apiFailure instead.
        NetworkingEvents.cancelReservationSuccess.content = null;
        String message = run(new CancelReservation(booked), NetworkingEvents.apiFailure);
        assertTrue(message, message.contains("can no longer be cancelled"));
        assertNull(NetworkingEvents.cancelReservationSuccess.content);
    }

    @Test
    public void getReservationsInProgressListsABookedRideUntilItIsCancelled() {
        Reservation booked = book(new Date(new Date().getTime() + DAY), 600);
        Reservation[] inProgress = run(new GetReservationsInProgress(), NetworkingEvents.reservationsInProgressSuccess);
        assertEquals(1, inProgress.length);
        assertEquals(booked.id, inProgress[0].id);
        assertEquals("scheduled", inProgress[0].reservationState);
        run(new CancelReservation(booked), NetworkingEvents.cancelReservationSuccess);
        // Once cancelled, the ride drops out of the in-progress list.
        assertEquals(0, run(new GetReservationsInProgress(), NetworkingEvents.reservationsInProgressSuccess).length);
    }

    @Test
    public void getReservationDriverGivesTheDriverOnceTheRideStarts() {
        // A pickup of now and an 8-second ride reach the driver states within awaitState's ten
        // seconds.
        Reservation booked = book(new Date(), 8);
        // Any of the three in-ride states is accepted, since the ride may advance between polls.
        awaitState(booked.id, "driver_en_route", "on_location", "passenger_on_board");
        Driver driver = run(new GetReservationDriver(booked.id), NetworkingEvents.driverSuccess);
        assertFalse(driver.firstName.isEmpty());
        assertFalse(driver.cellularPhone.isEmpty());
        // The plate is the failure message, so a wrong one shows in the report.
        assertTrue(driver.car.licensePlate, driver.car.licensePlate.startsWith("T"));
    }

    @Test
    public void getReservationDriverGpsFollowsTheRide() {
        Reservation booked = book(new Date(), 8);
        awaitState(booked.id, "driver_en_route", "on_location", "passenger_on_board");
        DriverGps gps = run(new GetReservationDriverGps(booked.id), NetworkingEvents.driverGpsSuccess);
        // Between the company's garage, the pickup and JFK.
        assertTrue(gps.latitude + "", gps.latitude >= 40.6413 && gps.latitude <= 40.7484);
        // The longitude lies between the pickup's and JFK's.
        assertTrue(gps.longitude + "", gps.longitude >= -73.9857 && gps.longitude <= -73.7781);
    }

    @Test
    public void noDriverNorPositionBeforeTheRideStarts() {
        Reservation booked = book(new Date(new Date().getTime() + DAY), 600);
        // Before the ride starts, both failure events fire with empty content; the GPS one is
        // named driverGspFailure.
        assertEquals("", run(new GetReservationDriver(booked.id), NetworkingEvents.driverFailure));
        assertEquals("", run(new GetReservationDriverGps(booked.id), NetworkingEvents.driverGspFailure));
    }

    @Test
    public void getCompletedReservationsListsFinishedRides() {
        // A two-second ride reaches done quickly.
        Reservation booked = book(new Date(), 2);
        awaitState(booked.id, "done");
        Reservation[] done = run(new GetCompletedReservations(), NetworkingEvents.completedReservationsSuccess);
        assertEquals(1, done.length);
        assertEquals(booked.id, done[0].id);
        assertTrue(done[0].isDone());
    }
}
