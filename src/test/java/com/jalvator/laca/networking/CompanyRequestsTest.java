/*
 * Loads company-wide data through StandIn.run and checks both the returned model and the copy the
 * request leaves in the Data locator. Before each test it starts StandIn, signs in anonymously and
 * clears Data.systemPreferences, because the payment-type result depends on whether preferences
 * are loaded. It also covers an API error, an unreachable server and the airport and airline
 * searches.
 */
package com.jalvator.laca.networking;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.model.Airline;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.CompanyInfo;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.SystemPreferences;
import com.jalvator.laca.model.UiPreferences;
import com.jalvator.laca.model.VehicleType;
import com.jalvator.laca.model.locator.Data;
import com.jalvator.laca.networking.events.NetworkingEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalvator.laca.networking.StandIn.run;
import static org.junit.Assert.*;

/**
 * The company's settings, payment and vehicle types, airports and airlines, from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyRequestsTest {
    @Before
    public void setUp() {
        StandIn.start();
        StandIn.signInAnonymously();
        // Without this reset, preferences left by an earlier test would narrow the first
        // payment-type list and break its 1, 2, 3 expectation.
        Data.systemPreferences = null;
    }

    @Test
    public void getCompanyInfoStoresAndAnnouncesTheCompany() {
        CompanyInfo info = run(new GetCompanyInfo(), NetworkingEvents.companyInfoSuccess);
        assertEquals("Ride Vendor", info.name);
        assertEquals("+12125550100", info.phone1);
        assertEquals("rides@ride-vendor.example", info.generalEmail);
        // Data must hold the very instance the event carried.
        assertSame(info, Data.companyInfo);
    }

    @Test
    public void getCompanyConfigGivesTheCurrency() {
        assertEquals("USD", run(new GetCompanyConfig(), NetworkingEvents.companyConfigSuccess).currencyCode);
        assertEquals("USD", Data.companyConfig.currencyCode);
    }

    @Test
    public void getSystemPreferencesGivesBookingRulesAndServiceTypes() {
        SystemPreferences prefs = run(new GetSystemPreferences(), NetworkingEvents.systemPreferencesSuccess);
        assertArrayEquals(new int[] {1, 2}, prefs.ores.allowedPaymentTypes);
        assertTrue(prefs.ores.billingAddressRequired);
        assertEquals(3600, prefs.ores.cancelAndModifyReservationAllowedUpTo);
        assertEquals(2, prefs.serviceTypeMapping.defaultHourlyServiceTypeId);
        assertEquals(4, Data.systemPreferences.serviceTypeMapping.defaultAirportArrivalServiceTypeId);
    }

    @Test
    public void getUiPreferencesGivesTheQuoteFlag() {
        UiPreferences prefs = run(new GetUiPreferences(), NetworkingEvents.uiPreferencesSuccess);
        assertTrue(prefs.isQuoteCreationEnabledIfRatesNotFound);
        assertSame(prefs, Data.uiPreferences);
    }

    @Test
    public void getPaymentTypesKeepsActiveTypesThatThePreferencesAllow() {
        // With no preferences loaded, every active type comes back: ids 1, 2 and 3.
        assertEquals(Arrays.asList(1, 2, 3), ids(run(new GetPaymentTypes(), NetworkingEvents.paymentTypesSuccess)));

        // Loading preferences that allow types 1 and 2 narrows the next GetPaymentTypes result to
        // those two, in the same order.
        run(new GetSystemPreferences(), NetworkingEvents.systemPreferencesSuccess);
        PaymentType[] allowed = run(new GetPaymentTypes(), NetworkingEvents.paymentTypesSuccess);
        assertEquals(Arrays.asList(1, 2), ids(allowed));
        assertEquals("CC", allowed[0].code);
        assertEquals("credit_card", allowed[0].type);
    }

    /**
     * Keeps the array order, so comparing the lists also checks order.
     */
    private static List<Integer> ids(PaymentType[] types) {
        List<Integer> ids = new ArrayList<>();
        for (PaymentType type : types) ids.add(type.id);
        return ids;
    }

    @Test
    public void getDefaultRentalAgreementGivesItsHtml() {
        String text = run(new GetDefaultRentalAgreement(), NetworkingEvents.defaultRentalAgreementSuccess);
        assertTrue(text, text.startsWith("<h1>Rental agreement</h1>"));
    }

    @Test
    public void getVehicleTypeGivesOneType() {
        VehicleType suv = run(new GetVehicleType(2), NetworkingEvents.vehicleTypeSuccess);
        assertEquals(2, suv.id);
        assertEquals("SUV", suv.name);
        assertEquals(6, suv.passengerCapacity);
    }

    @Test
    public void anApiErrorFiresApiFailureWithTheServersMessage() {
        // Cleared first, so the null check shows a failed request leaves the success event unset.
        NetworkingEvents.vehicleTypeSuccess.content = null;
        // The server's error message for the unknown id is passed through verbatim.
        assertEquals("No vehicle type 99", run(new GetVehicleType(99), NetworkingEvents.apiFailure));
        assertNull(NetworkingEvents.vehicleTypeSuccess.content);
    }

    @Test
    public void anUnreachableServerFiresNetworkFailure() {
        // Pointing baseApiUrl at a local port with no server behind it makes the connection fail.
        // The event then carries the app's network_failure string.
        GetCompanyConfig request = new GetCompanyConfig() {
            @Override
            protected String baseApiUrl() {
                return "https://localhost:9";
            }
        };
        assertEquals(App.getContext().getString(R.string.network_failure), run(request, NetworkingEvents.networkFailure));
    }

    @Test
    public void getAirportsSearchesNamesCodesAndCities() {
        // "new" matches airports by name, code or city, and the order of the three codes is part
        // of the check.
        Airport[] airports = run(new GetAirports("new"), NetworkingEvents.airportSuccess);
        List<String> codes = new ArrayList<>();
        for (Airport airport : airports) codes.add(airport.iata);
        assertEquals(Arrays.asList("JFK", "LGA", "EWR"), codes);
        assertEquals("US", airports[0].countryCode);
        assertEquals(40.6413, airports[0].latitude, 1e-9);
    }

    @Test
    public void getAirlinesSearchesByPage() {
        Airline[] airlines = run(new GetAirlines("ways"), NetworkingEvents.airlinesSuccess);
        assertEquals(2, airlines.length);
        assertEquals("B6", airlines[0].iata);
        assertEquals("British Airways", airlines[1].name);

        // With no arguments the first page holds all seven airlines; (null, 2) asks for a second
        // page, which is empty.
        assertEquals(7, run(new GetAirlines(), NetworkingEvents.airlinesSuccess).length);
        assertEquals(0, run(new GetAirlines(null, 2), NetworkingEvents.airlinesSuccess).length);
    }
}
