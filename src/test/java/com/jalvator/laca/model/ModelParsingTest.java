/*
 * Parses the booking API's JSON into Reservation, CreditCard, PaymentType, Profile,
 * SystemPreferences with Ores, UiPreferences, Driver, Rate and AuthData, and pins the defaults
 * used for absent keys. BaseEntity.extractArray and BaseEntity.build serve as generic factories
 * that take the model class, and a card is round-tripped through getData().toString(). Several
 * tests fix which missing fields become empty strings, empty arrays, non-null objects or null.
 */
package com.jalvator.laca.model;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.model.base.BaseEntity;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/**
 * The booking API's answers, as the server sends them, parsed into the app's models.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParsingTest {
    /**
     * Pickup, dropoff and each stop are typed wrappers around an inner "address". The airport
     * dropoff has a name instead of address_line1, charges are name/value pairs, and the customer
     * note sits under misc_info.
     */
    private static final String RESERVATION = "{\"id\":42,\"confirmation_number\":\"C-1001\","
            + "\"scheduled_pickup_at\":\"2030-05-01T14:30:00\","
            + "\"pickup\":{\"type\":\"address\",\"address\":{\"address_line1\":\"1 Main St\",\"city\":\"Springfield\","
            + "\"state_code\":\"IL\",\"latitude\":39.8,\"longitude\":-89.6}},"
            + "\"dropoff\":{\"type\":\"airport\",\"address\":{\"name\":\"O'Hare\",\"latitude\":41.97,\"longitude\":-87.9}},"
            + "\"stops\":[{\"type\":\"address\",\"address\":{\"address_line1\":\"2 Oak Ave\",\"latitude\":39.7,\"longitude\":-89.65}}],"
            + "\"state\":\"driver_en_route\",\"vehicle_type_id\":3,\"payment_type_id\":2,\"service_type_id\":5,"
            + "\"duration\":7200,\"misc_info\":{\"customer_notes\":\"Gate 4\"},\"total_amount\":123.5,"
            + "\"charges\":[{\"name\":\"Base fare\",\"value\":100},{\"name\":\"Gratuity\",\"value\":23.5}]}";

    @Test
    public void reservationReadsItsNestedAddressesNoteChargesAndState() throws Exception {
        Reservation r = new Reservation(RESERVATION);
        assertEquals(42, r.id);
        // The expected Date comes from a pattern without a zone, so it is read in the JVM's
        // default zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("2030-05-01T14:30:00"), r.pickupTime);
        assertEquals("1 Main St", r.pickupAddress.street);
        assertEquals("O'Hare", r.dropoffAddress.name);
        // getPickupLatLng builds a LatLng from the pickup address's latitude and longitude.
        assertEquals(new LatLng(39.8, -89.6), r.getPickupLatLng());
        assertEquals("2 Oak Ave", r.stops[0].street);
        assertEquals("Gate 4", r.note);
        assertEquals(7200, r.duration);
        assertEquals(123.5, r.totalAmount, 0);
        assertEquals("Gratuity", r.charges[1].name);
        assertEquals(23.5, r.charges[1].value, 0);
        // The state "driver_en_route" counts only as the pickup phase, so the on-location, dropoff
        // and done checks must all be false.
        assertTrue(r.isPickup());
        assertFalse(r.isOnLocation() || r.isDropoff() || r.isDone());
    }

    @Test
    public void emptyReservationHasNoNullsTheScreensDereference() {
        // "{}" gives the defaults: an empty stops array, an empty state string and a pickup
        // address that exists but has no coordinates, so getPickupLatLng and pickupTime are null.
        Reservation r = new Reservation("{}");
        assertEquals(0, r.stops.length);
        assertEquals("", r.reservationState);
        assertNotNull(r.pickupAddress);
        assertNull(r.getPickupLatLng());
        assertNull(r.pickupTime);
        // "passenger_on_board" counts as the dropoff phase, not pickup.
        assertFalse(new Reservation("{\"state\":\"passenger_on_board\"}").isPickup());
        assertTrue(new Reservation("{\"state\":\"passenger_on_board\"}").isDropoff());
    }

    @Test
    public void extractArrayAndBuildMakeModelsFromItemsAndStoredJson() {
        // The second item has only id and state, and extractArray must still build it.
        String answer = "{\"items\":[" + RESERVATION + ",{\"id\":7,\"state\":\"done\"}]}";
        Reservation[] items = BaseEntity.extractArray(answer, Reservation.class, "items");
        assertEquals(2, items.length);
        assertTrue(items[1].isDone());
        // A missing array key yields an empty array, not null.
        assertEquals(0, BaseEntity.extractArray("{}", Reservation.class, "items").length);

        CreditCard card = BaseEntity.extractArray("{\"items\":[{\"id\":9,\"last_digits\":\"4242\",\"type\":\"visa\","
                + "\"expires_at\":\"2031-11-01T00:00:00\"}]}", CreditCard.class, "items")[0];
        // getData() gives the JSON the card was parsed from, and build parses its text back into
        // an equal card.
        CreditCard stored = BaseEntity.build(CreditCard.class, card.getData().toString());
        assertEquals(9, stored.id);
        assertEquals("4242", stored.lastDigits);
        // expiresAt keeps the raw text rather than a parsed Date.
        assertEquals("2031-11-01T00:00:00", stored.expiresAt);
        // Null text gives a null model instead of an exception.
        assertNull(BaseEntity.build(CreditCard.class, null));

        PaymentType pt = BaseEntity.build(PaymentType.class, "{\"id\":2,\"name\":\"Card\",\"code\":\"CC\",\"type\":\"credit_card\"}");
        assertEquals("CC", pt.code);
        assertEquals("credit_card", pt.type);
    }

    @Test
    public void profileDefaultsAreNullWhenAbsent() {
        // default_payment_type_id is JSON null. The default ids are Integer objects, so null can
        // stand for no default.
        Profile p = new Profile("{\"id\":5,\"first_name\":\"Ann\",\"cellular_phone1\":\"+12015550123\",\"default_credit_card_id\":9,"
                + "\"default_payment_type_id\":null}");
        assertEquals(5, p.id);
        // getPhone answers with cellular_phone1.
        assertEquals("+12015550123", p.getPhone());
        assertEquals(Integer.valueOf(9), p.defaultCreditCardId);
        assertNull(p.defaultPaymentTypeId);
    }

    @Test
    public void preferencesDriverRateAndAuthReadTheirKeys() {
        Ores ores = new SystemPreferences("{\"ores\":{\"billing_address_required\":true,"
                + "\"cancel_and_modify_reservation_allowed_up_to\":3600,\"allowed_payment_types\":[1,2]}}").ores;
        assertTrue(ores.billingAddressRequired);
        assertEquals(3600, ores.cancelAndModifyReservationAllowedUpTo);
        assertArrayEquals(new int[] {1, 2}, ores.allowedPaymentTypes);
        // The cast picks the JSONObject constructor for the null argument; a null object still
        // gives an empty allowedPaymentTypes array.
        assertEquals(0, new Ores((org.json.JSONObject) null).allowedPaymentTypes.length);
        assertTrue(new UiPreferences("{\"ores\":{\"is_booking_creation_enabled_if_rates_not_found\":true}}")
                .isBookingCreationEnabledIfRatesNotFound);

        Driver d = new Driver("{\"first_name\":\"Bo\",\"car\":{\"name\":\"Sedan\",\"license_plate\":\"AB-123\"}}");
        assertEquals("AB-123", d.car.licensePlate);
        // A driver without "car" still gets a car object whose name is an empty string.
        assertEquals("", new Driver("{}").car.name);

        Rate rate = new Rate("{\"results\":[{\"id\":11,\"vehicle_type_id\":3,\"total_amount\":80}]}");
        assertEquals(11, rate.results[0].id);

        AuthData auth = new AuthData("{\"access_token\":\"a1\",\"token_type\":\"bearer\",\"refresh_token\":\"r1\"}");
        assertEquals("a1", auth.accessToken);
        assertEquals("r1", auth.refreshToken);
    }
}
