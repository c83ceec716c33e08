/*
 * Defines one typed event for each networking outcome and exposes a single shared instance of each
 * as a public static final field. Request classes report a result by calling fire on one of these
 * fields with a payload of that class's type parameter, as the Google requests do with
 * googleDirectionsSuccess, googlePlaceDetailsSuccess, googleAddressSuccess and googlePOIsSuccess.
 * Success events carry model objects or arrays of them, and every Failure class carries a String.
 * The constructors are protected, so code outside this package, other than subclasses, cannot
 * create more instances and must use these static objects.
 */
package com.jalvator.laca.networking.events;

import com.jalvator.laca.model.Address;
import com.jalvator.laca.model.Airline;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.model.CompanyConfig;
import com.jalvator.laca.model.CompanyInfo;
import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.Directions;
import com.jalvator.laca.model.Driver;
import com.jalvator.laca.model.DriverGps;
import com.jalvator.laca.model.POI;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.Profile;
import com.jalvator.laca.model.Rate;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.model.SystemPreferences;
import com.jalvator.laca.model.UiPreferences;
import com.jalvator.laca.model.VehicleType;
import com.jalvator.laca.model.VehicleTypeWithRate;

/**
 * Serves only as a holder: it declares no instance members, just static fields and static nested
 * classes.
 */
public class NetworkingEvents {

    /**
     * Not tied to any request group; both this and apiFailure take a String payload, so receivers
     * get text rather than an exception or a status code.
     */
    public static final NetworkFailure networkFailure = new NetworkFailure();
    public static final ApiFailure apiFailure = new ApiFailure();

    // auth requests
    public static final AuthSuccess authSuccess = new AuthSuccess();
    /**
     * Failure counterpart of authSuccess; it carries a String where authSuccess carries AuthData.
     */
    public static final AuthFailure authFailure = new AuthFailure();

    /**
     * Kept apart from authFailure, so a failed refresh arrives on its own object even though both
     * carry a String.
     */
    public static final AuthRefreshFailure authRefreshFailure = new AuthRefreshFailure();

    // company requests
    public static final CompanyInfoSuccess companyInfoSuccess = new CompanyInfoSuccess();
    /**
     * The company events each carry one model object, not an array.
     */
    public static final CompanyConfigSuccess companyConfigSuccess = new CompanyConfigSuccess();
    public static final SystemPreferencesSuccess systemPreferencesSuccess = new SystemPreferencesSuccess();
    public static final UiPreferencesSuccess uiPreferencesSuccess = new UiPreferencesSuccess();

    // API search requests
    public static final ProfileSuccess profileSuccess = new ProfileSuccess();
    /**
     * Airlines and airports arrive as arrays; the airports instance is named airportSuccess while
     * its class is AirportsSuccess, so use that field name to reach it.
     */
    public static final AirlinesSuccess airlinesSuccess = new AirlinesSuccess();
    public static final AirportsSuccess airportSuccess = new AirportsSuccess();

    // preform action requests
    public static final AddCreditCardSuccess addCreditCardSuccess = new AddCreditCardSuccess();
    /**
     * The booking result is a String, not a Reservation, and bookFailure is the only failure event
     * in this group.
     */
    public static final BookSuccess bookSuccess = new BookSuccess();
    public static final BookFailure bookFailure = new BookFailure();
    public static final CancelReservationSuccess cancelReservationSuccess = new CancelReservationSuccess();
    public static final ChangePasswordSuccess changePasswordSuccess = new ChangePasswordSuccess();
    /**
     * Carries an Integer, unlike addCreditCardSuccess, which carries the whole CreditCard.
     */
    public static final DeleteCreditCardSuccess deleteCreditCardSuccess = new DeleteCreditCardSuccess();

    // fetch requests
    public static final CompletedReservationsSuccess completedReservationsSuccess = new CompletedReservationsSuccess();
    public static final CreditCardsSuccess creditCardsSuccess = new CreditCardsSuccess();
    public static final DefaultRentalAgreementSuccess defaultRentalAgreementSuccess = new DefaultRentalAgreementSuccess();
    public static final ScheduledFlightsSuccess scheduledFlightsSuccess = new ScheduledFlightsSuccess();
    public static final PaymentTypesSuccess paymentTypesSuccess = new PaymentTypesSuccess();
    /**
     * Carries a VehicleTypeWithRate, while rateLookupSuccess further down carries only a Rate.
     */
    public static final RateLookupDetailsSuccess rateLookupDetailsSuccess = new RateLookupDetailsSuccess();
    public static final ReservationDetailsSuccess reservationDetailsSuccess = new ReservationDetailsSuccess();
    public static final DriverSuccess driverSuccess = new DriverSuccess();
    public static final DriverFailure driverFailure = new DriverFailure();
    public static final DriverGpsSuccess driverGpsSuccess = new DriverGpsSuccess();
    /**
     * The DriverGpsFailure instance is exposed as driverGspFailure; refer to it by that exact
     * name.
     */
    public static final DriverGpsFailure driverGspFailure = new DriverGpsFailure();
    public static final ReservationsInProgressSuccess reservationsInProgressSuccess = new ReservationsInProgressSuccess();
    public static final UpcomingReservationsSuccess upcomingReservationsSuccess = new UpcomingReservationsSuccess();
    public static final StoredAddressesSuccess storedAddressesSuccess = new StoredAddressesSuccess();
    public static final VehicleTypeSuccess vehicleTypeSuccess = new VehicleTypeSuccess();
    public static final RateLookupSuccess rateLookupSuccess = new RateLookupSuccess();

    // profile requests
    public static final ResetPasswordSuccess resetPasswordSuccess = new ResetPasswordSuccess();
    /**
     * Like resetPasswordSuccess, the signup and profile-update events carry a String rather than a
     * Profile.
     */
    public static final SignupSuccess signupSuccess = new SignupSuccess();
    public static final UpdateProfileSuccess updateProfileSuccess = new UpdateProfileSuccess();

    // google requests
    public static final GoogleAddressSuccess googleAddressSuccess = new GoogleAddressSuccess();
    public static final GooglePOIsSuccess googlePOIsSuccess = new GooglePOIsSuccess();
    public static final GoogleDirectionsSuccess googleDirectionsSuccess = new GoogleDirectionsSuccess();
    /**
     * The only Google event whose payload is a plain String rather than a model type.
     */
    public static final GoogleDistanceMatrixSuccess googleDistanceMatrixSuccess = new GoogleDistanceMatrixSuccess();
    public static final GooglePlaceDetailsSuccess googlePlaceDetailsSuccess = new GooglePlaceDetailsSuccess();

    /*
     * Core
     */
    public static class NetworkFailure extends Event<String> { protected NetworkFailure() {} }
    /**
     * Each nested class has no body beyond its protected constructor, so fire and any other
     * behaviour come from Event.
     */
    public static class ApiFailure extends Event<String> { protected ApiFailure() {} }

    /*
     * Auth
     */
    public static class AuthSuccess extends Event<AuthData> { protected AuthSuccess() {} }
    public static class AuthFailure extends Event<String> { protected AuthFailure() {} }

    /**
     * A class of its own, so it is a distinct type from AuthFailure even though both carry a
     * String.
     */
    public static class AuthRefreshFailure extends Event<String> { protected AuthRefreshFailure() {} }

    /*
     * Company
     */
    public static class CompanyInfoSuccess extends Event<CompanyInfo> { protected CompanyInfoSuccess() {} }
    public static class CompanyConfigSuccess extends Event<CompanyConfig> { protected CompanyConfigSuccess() {} }
    public static class SystemPreferencesSuccess extends Event<SystemPreferences> { protected SystemPreferencesSuccess() {} }
    public static class UiPreferencesSuccess extends Event<UiPreferences> { protected UiPreferencesSuccess() {} }

    /*
     * API Search
     */
    public static class ProfileSuccess extends Event<Profile> { protected ProfileSuccess() {} }
    public static class AirlinesSuccess extends Event<Airline[]> { protected AirlinesSuccess() {} }
    public static class AirportsSuccess extends Event<Airport[]> { protected AirportsSuccess() {} }


    /*
     * Perform Action
     */
    public static class AddCreditCardSuccess extends Event<CreditCard> { protected AddCreditCardSuccess() {} }
    public static class BookSuccess extends Event<String> { protected BookSuccess() {} }
    public static class BookFailure extends Event<String> { protected BookFailure() {} }

    public static class CancelReservationSuccess extends Event<Reservation> { protected CancelReservationSuccess() {} }
    public static class ChangePasswordSuccess extends Event<String> { protected ChangePasswordSuccess() {} }

    public static class DeleteCreditCardSuccess extends Event<Integer> { protected DeleteCreditCardSuccess() {} }

    /*
     * Fetch Data
     */
    public static class CompletedReservationsSuccess extends Event<Reservation[]> { protected CompletedReservationsSuccess() {} }
    public static class CreditCardsSuccess extends Event<CreditCard[]> { protected CreditCardsSuccess() {} }
    public static class DefaultRentalAgreementSuccess extends Event<String> { protected DefaultRentalAgreementSuccess() {} }
    public static class ScheduledFlightsSuccess extends Event<ScheduledFlight[]> { protected ScheduledFlightsSuccess() {} }
    public static class PaymentTypesSuccess extends Event<PaymentType[]> { protected PaymentTypesSuccess() {} }
    public static class RateLookupDetailsSuccess extends Event<VehicleTypeWithRate> { protected RateLookupDetailsSuccess() {} }
    public static class ReservationDetailsSuccess extends Event<Reservation> { protected ReservationDetailsSuccess() {} }
    public static class DriverSuccess extends Event<Driver> { protected DriverSuccess() {} }
    public static class DriverFailure extends Event<String> { protected DriverFailure() {} }
    public static class DriverGpsSuccess extends Event<DriverGps> { protected DriverGpsSuccess() {} }
    public static class DriverGpsFailure extends Event<String> { protected DriverGpsFailure() {} }
    public static class ReservationsInProgressSuccess extends Event<Reservation[]> { protected ReservationsInProgressSuccess() {} }
    public static class UpcomingReservationsSuccess extends Event<Reservation[]> { protected UpcomingReservationsSuccess() {} }
    public static class StoredAddressesSuccess extends Event<StoredAddress[]> { protected StoredAddressesSuccess() {} }

    public static class VehicleTypeSuccess extends Event<VehicleType> { protected VehicleTypeSuccess() {} }
    public static class RateLookupSuccess extends Event<Rate> { protected RateLookupSuccess() {} }

    /*
     * Profile
     */
    public static class ResetPasswordSuccess extends Event<String> { protected ResetPasswordSuccess() {} }
    public static class SignupSuccess extends Event<String> { protected SignupSuccess() {} }
    public static class UpdateProfileSuccess extends Event<String> { protected UpdateProfileSuccess() {} }

    /*
     * Google
     */
    public static class GoogleAddressSuccess extends Event<Address[]> { protected GoogleAddressSuccess() {} }
    /**
     * The address and POI searches fire these events from both success and failure, the failure
     * case with an empty array, so receivers cannot tell "no matches" from a failed request.
     */
    public static class GooglePOIsSuccess extends Event<POI[]> { protected GooglePOIsSuccess() {} }
    /**
     * Receives the Directions built from the raw response body in GetGoogleDirections.success.
     */
    public static class GoogleDirectionsSuccess extends Event<Directions> { protected GoogleDirectionsSuccess() {} }
    public static class GoogleDistanceMatrixSuccess extends Event<String> { protected GoogleDistanceMatrixSuccess() {} }
    /**
     * Declared with an Address payload, which is why GetGooglePlaceDetails can fire either an
     * Address or a PoiAddress on it.
     */
    public static class GooglePlaceDetailsSuccess extends Event<Address> { protected GooglePlaceDetailsSuccess() {} }

}
