/*
 * Covers the signed-in customer's profile, credit cards (list, add, delete) and stored addresses,
 * with StandIn.start() before each test. Tests that read existing data sign in with a known
 * customer account. Tests that add cards sign in anonymously, so the card list starts empty and
 * counts after an add or delete are exact.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.Profile;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalvator.laca.networking.StandIn.run;
import static org.junit.Assert.*;

/**
 * The signed-in customer's profile, credit cards and stored addresses, from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRequestsTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void getProfileStoresTheSignedInCustomer() {
        StandIn.signIn("jane@ride-vendor.example", "secret12");
        Profile profile = run(new GetProfile(), NetworkingEvents.profileSuccess);
        assertEquals(1, profile.id);
        assertEquals("Jane", profile.firstName);
        assertEquals("+12125550123", profile.getPhone());
        assertEquals(Integer.valueOf(11), profile.defaultCreditCardId);
        // GetProfile also stores the returned profile in Data.profile.
        assertSame(profile, Data.profile);
    }

    @Test
    public void getCreditCardsListsTheCustomersCards() {
        StandIn.signIn("jane@ride-vendor.example", "secret12");
        CreditCard[] cards = run(new GetCreditCards(), NetworkingEvents.creditCardsSuccess);
        assertEquals(1, cards.length);
        assertEquals(11, cards[0].id);
        assertEquals("visa", cards[0].type);
        assertEquals("1111", cards[0].lastDigits);
    }

    @Test
    public void addCreditCardKeepsTheNewCard() {
        StandIn.signInAnonymously();
        // The card type is worked out from the number, lastDigits keeps its last four digits, and
        // the expiry comes back as a midnight date-time string.
        CreditCard card = run(newCard("5555 5555 5555 4444"), NetworkingEvents.addCreditCardSuccess);
        assertEquals("master_card", card.type);
        assertEquals("4444", card.lastDigits);
        assertTrue(card.expiresAt, card.expiresAt.matches("\\d{4}-\\d\\d-\\d\\dT00:00:00"));

        CreditCard[] cards = run(new GetCreditCards(), NetworkingEvents.creditCardsSuccess);
        assertEquals(1, cards.length);
        assertEquals(card.id, cards[0].id);
    }

    @Test
    public void deleteCreditCardRemovesIt() {
        StandIn.signInAnonymously();
        CreditCard card = run(newCard("4111111111111111"), NetworkingEvents.addCreditCardSuccess);
        // deleteCreditCardSuccess carries the deleted card's id as an Integer.
        assertEquals(Integer.valueOf(card.id), run(new DeleteCreditCard(card.id), NetworkingEvents.deleteCreditCardSuccess));
        assertEquals(0, run(new GetCreditCards(), NetworkingEvents.creditCardsSuccess).length);
    }

    private static AddCreditCard newCard(String number) {
        // Two years are added and then the date is set to March 31 of that year at midnight. In
        // year Y this gives Y+2-03-31, always in the future and always a real day.
        Calendar expires = Calendar.getInstance();
        expires.add(Calendar.YEAR, 2);
        expires.set(expires.get(Calendar.YEAR), Calendar.MARCH, 31, 0, 0, 0);
        return new AddCreditCard("Ann Lee", number, expires.getTime(), "123", "1 Main St", "", "New York", "10001", "NY");
    }

    @Test
    public void getStoredAddressesGivesHomeAndWork() {
        StandIn.signIn("jane@ride-vendor.example", "secret12");
        // Home comes first and work second; the state and country are codes.
        StoredAddress[] addresses = run(new GetStoredAddresses(), NetworkingEvents.storedAddressesSuccess);
        assertEquals(2, addresses.length);
        assertEquals("home", addresses[0].type);
        assertEquals("240 Riverside Dr", addresses[0].street);
        assertEquals("NY", addresses[0].state);
        assertEquals("US", addresses[0].country);
        assertEquals(40.7992, addresses[0].latitude, 1e-9);
        assertEquals("work", addresses[1].type);
    }
}
