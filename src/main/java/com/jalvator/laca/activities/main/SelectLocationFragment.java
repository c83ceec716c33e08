/*
 * Shows a location picker made of a search bar and one result list that mixes the current
 * location, stored home and work addresses, addresses from completed reservations, Google address
 * and place results, and airports. Each request adds one to a waiting counter, and each reply
 * arriving over the Otto event bus removes one; the list is refreshed only once the counter is
 * back to zero. While the fragment is resumed, a timer checks the search bar every second and
 * sends a new round of searches when the text has changed. The adapter lays rows out in one of two
 * modes: an initial list without headers, or, after the first search completes, sections with
 * headers whose positions the offset helpers compute. setDelegate must be called before the view
 * is created, because onViewCreated already asks the delegate whether this is a pickup.
 */
package com.jalvator.laca.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;
import com.jalvator.laca.activities.main.viewwrappers.AirportViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.BaseViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.CurrentLocationViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.GoogleAddressViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.GooglePOIViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.ReservationViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.SelectLocationSectionViewWrapper;
import com.jalvator.laca.activities.main.viewwrappers.StoredAddressViewWrapper;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Address;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.POI;
import com.jalvator.laca.model.Reservation;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.model.StoredAddress;
import com.jalvator.laca.networking.GetAirports;
import com.jalvator.laca.networking.GetCompletedReservations;
import com.jalvator.laca.networking.GetStoredAddresses;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.networking.nonapi.GetGooglePlaceDetails;
import com.jalvator.laca.networking.nonapi.SearchGoogleAddresses;
import com.jalvator.laca.networking.nonapi.SearchGooglePOIs;
import com.jalvator.laca.util.AuthUtils;
import com.jalvator.laca.util.GpsUtils;
import com.jalvator.laca.util.SettingsUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectLocationFragment extends Fragment {
    /**
     * Used both as the delay before the first search-bar check and as the period between checks.
     */
    private final long REQUEST_DELAY_MILLIS = 1000;
    private final String TAG = "SEL_LOC_FRG";
    /**
     * Request code for the flight selection started when an airport is picked for a pickup;
     * onActivityResult matches it.
     */
    private final int SELECT_FLIGHT_REQUEST_CODE = 7;

    private EditText searchBar;
    private RecyclerView resultsTable;
    private Adapter resultsTableAdapter;
    /**
     * Created in onResume and cancelled in onPause, so the search bar is only checked while the
     * fragment is in the foreground.
     */
    private Timer requestTimer;

    private boolean navigationWasHidden;

    /**
     * Reverse-geocoded from the last saved location for pickups; stays null if no address was
     * found.
     */
    private Address currentLocationAddress;

    /**
     * The text that was last searched; performSearch sends requests only when the bar's text
     * differs from it.
     */
    private String lastSearchText = "";
    /**
     * Set to true by the first search of three or more characters and never set back to false.
     */
    private boolean searchPerformed = false;
    /**
     * True until the first search's replies have all arrived; displayData then switches the
     * adapter to sectioned mode for good.
     */
    private boolean initialResults = true;

    private List<StoredAddress> storedAddresses = new ArrayList<>();
    private List<StoredAddress> reservationAddresses = new ArrayList<>();
    private List<Address> googleAddresses = new ArrayList<>();
    private List<POI> googlePOIs = new ArrayList<>();
    private List<Airport> airports = new ArrayList<>();

    private Delegate delegate;

    /**
     * Number of requests whose reply (success or ApiFailure) has not come back yet; the list is
     * redrawn only while it is zero.
     */
    private int _waitingCounter = 0;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Set when the flight selection returns RESULT_OK, so that onResume can close the activity.
     */
    private boolean gotResult = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_location, container, false);
    }

    /**
     * Wires up the list, then starts the initial requests: reservations and stored addresses for
     * signed-in users, an unfiltered place search, and for pickups the current address.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchBar = (EditText)view.findViewById(R.id.search_bar);
        resultsTable = (RecyclerView)view.findViewById(R.id.results_table);

        resultsTableAdapter = new Adapter();
        resultsTable.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsTable.setAdapter(resultsTableAdapter);

        // The progress bar stays up until displayData finds no request still pending.
        showProgressBar();

        if (!AuthUtils.getInstance().getAnonymous()) {
            waitingCounterInc("GetCompletedReservations");
            new GetCompletedReservations().execute();
            waitingCounterInc("GetSoredAddresses");
            new GetStoredAddresses().execute();
        }
        waitingCounterInc("SearchGooglePOIs");
        new SearchGooglePOIs().execute();
        // delegate must already be set here, otherwise this call throws.
        if (delegate.isPickup()) {
            getPickupAddressAsync();
        }

        view.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.setText("");
            }
        });
        view.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Applies the app's customization to the whole activity once the views are in place.
        CustomizerPipe.customize(getActivity());
    }

    /**
     * Only records the result; the activity is closed in onResume, which runs after this callback
     * when the fragment comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_FLIGHT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                gotResult = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A flight was chosen in SelectFlightActivity, so nothing is left to pick here.
        if (gotResult) {
            getActivity().finish();
        }

        // Replies are received only while registered, between onResume and onPause.
        EventBus.register(this);
        if (requestTimer != null) {
            requestTimer.cancel();
            requestTimer = null;
        }
        // A java.util.Timer runs its tasks on its own background thread, not on the UI thread.
        requestTimer = new Timer();
        requestTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                performSearch();
            }
        }, REQUEST_DELAY_MILLIS, REQUEST_DELAY_MILLIS);
    }

    /**
     * Called by the timer once a second. For example, typing "ai" sends nothing, typing "air"
     * sends four requests (three for anonymous users), and checks that find "air" again send
     * nothing.
     */
    private void performSearch() {
        String currentText = searchBar.getText().toString();
        if (!currentText.equals(lastSearchText)) {
            lastSearchText = currentText;
            // Shorter text is only recorded, so deleting back to two characters sends no request
            // and keeps the earlier results.
            if (lastSearchText.length() >= 3) {
                searchPerformed = true;

                // Reservations are fetched again so that their addresses can be filtered by the
                // new text when they arrive.
                if (!AuthUtils.getInstance().getAnonymous()) {
                    waitingCounterInc("GetCompletedReservations");
                    new GetCompletedReservations().execute();
                }

                waitingCounterInc("SearchGoogleAddresses");
                new SearchGoogleAddresses(lastSearchText).execute();
                waitingCounterInc("SearchGooglePOIs");
                new SearchGooglePOIs(lastSearchText).execute();
                waitingCounterInc("GetAirports");
                new GetAirports(lastSearchText).execute();
            }
        }
    }

    /**
     * Gives one header per non-empty section, and none while the initial list is shown.
     */
    private int numberOfHeadersInTableView() {
        int count = 0;
        if (!initialResults) {
            count += airports.size()>0 ? 1 : 0;
            count += reservationAddresses.size()>0 ? 1 : 0;
            count += googleAddresses.size()>0 ? 1 : 0;
            count += googlePOIs.size()>0 ? 1 : 0;
        }
        return count;
    }

    /**
     * Every request must be matched by exactly one call to waitingCounterDec, or the progress bar
     * never goes away.
     */
    private void waitingCounterInc(String who) {
        _waitingCounter += 1;
    }
    private void waitingCounterDec(String who) {
        _waitingCounter -= 1;
    }

    /**
     * Passes the choice to the delegate and closes the host activity, so the selection ends the
     * screen.
     */
    private void addressIsSelected(Address address) {
        delegate.addressSelected(address);
        getActivity().finish();
    }

    /**
     * flightOrNil is null when no flight was chosen, as in the drop-off case.
     */
    private void airportIsSelected(Airport airport, ScheduledFlight flightOrNil) {
        delegate.airportSelected(airport, flightOrNil);
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
        // The replies still awaited will not be delivered, so they are counted out and the search
        // is sent again once the screen is back.
        if (waitingForData()) {
            // Discarding the pending count keeps the progress bar from staying up after the screen
            // comes back.
            _waitingCounter = 0;
            // With an empty last text, the next timer check treats any current text of three or
            // more characters as new.
            lastSearchText = "";
            displayData();
        }
        if (requestTimer != null) {
            requestTimer.cancel();
            requestTimer = null;
        }
    }

    /**
     * Counts as one pending request, so the initial list is not shown before the current-location
     * row has its address.
     */
    private void getPickupAddressAsync() {
        waitingCounterInc("getPickupAddressAsync");
        LatLng location = SettingsUtils.getLastLocation();
        GpsUtils.getAddressFromLocation(getActivity(), location, new GpsUtils.AddressFromLocationCallback() {
            @Override
            public void call(android.location.Address address) {
                // With no address found, the current-location row is still shown, but with a null
                // address.
                if (address != null) {
                    currentLocationAddress = new Address(address);
                }
                waitingCounterDec("getPickupAddressAsync");
                displayData();
            }
        });
    }

    //
    // Networking
    //

    @Subscribe
    public void on(NetworkingEvents.ApiFailure message) {
        // Any failure counts as one finished request, so the list is still shown once the
        // remaining replies arrive.
        waitingCounterDec("on ApiFailure message: " + message.content);
        displayData();
    }

    @Subscribe
    public void on(NetworkingEvents.GooglePlaceDetailsSuccess message) {
        // Reply to the details request sent when a Google address or place row is tapped; the
        // detailed address ends the selection.
        addressIsSelected(message.content);
    }

    @Subscribe
    public void on(NetworkingEvents.AirportsSuccess message) {
        Airport[] response = message.content;

        // Keeps at most three airports; for example, 5 results give count 3, and 2 results give
        // count 2.
        int maxAirports = 3, count = maxAirports < response.length ? maxAirports : response.length;

        airports.clear();
        airports.addAll(Arrays.asList(response).subList(0, count));
        waitingCounterDec("on AirportsSuccess message");
        displayData();
    }

    @Subscribe
    public void on(NetworkingEvents.CompletedReservationsSuccess message) {
        // Cleared first, so each reply replaces the previous reservation rows instead of adding to
        // them.
        reservationAddresses.clear();

        List <StoredAddress> all = new ArrayList<>();
        for (Reservation r : message.content) {
            // Both ends of every reservation are used, but only when they have a street.
            if (r.pickupAddress != null && r.pickupAddress.street!= null) {
                all.add(r.pickupAddress);
            }
            if (r.dropoffAddress != null && r.dropoffAddress.street != null) {
                all.add(r.dropoffAddress);
            }
        }

        // After a search, only addresses whose street contains the search text, ignoring case, are
        // kept; for example, "Main" matches "12 main st".
        if (searchPerformed) {
            String query = lastSearchText.toLowerCase();
            for (StoredAddress a : all) {
                if (a.street != null && a.street.toLowerCase().contains(query)) {
                    reservationAddresses.add(a);
                }
            }
        }
        else {
            reservationAddresses.addAll(all);
        }

        //Remove airports
        for (int i=0; i < reservationAddresses.size(); ++i) {
            // Addresses typed "airport" are left out, as airports have their own section. The
            // index is stepped back after each removal so that the element moved into place is not
            // skipped.
            StoredAddress addr = reservationAddresses.get(i);
            if (addr.type != null && addr.type.equals("airport")) {
                reservationAddresses.remove(i);
                i--;
            }
        }

        //Remove similar
        for (int i=0; i < reservationAddresses.size(); ++i) {
            // Removes every later entry that isSame treats as equal to a1, so the first occurrence
            // keeps its position.
            StoredAddress a1 = reservationAddresses.get(i);
            for (int j=i+1; j < reservationAddresses.size(); ++j) {
                StoredAddress a2 = reservationAddresses.get(j);
                if (isSame(a1, a2)) {
                    reservationAddresses.remove(j);
                    j--;
                }
            }
        }

        waitingCounterDec("on CompletedReservationsSuccess");
        displayData();
    }
    /**
     * Two addresses are equal when their cities are equal and not null, and their streets are
     * equal or both null; addresses with no city never match unless they are the same object.
     */
    private boolean isSame(StoredAddress a1, StoredAddress a2) {
        if (a1 == a2) {
            return true;
        }
        if (a1 == null || a2 == null) {
            return false;
        }
        boolean sameCity = a1.city != null && a1.city.equals(a2.city);
        boolean sameStreet = (a1.street == a2.street) || (a1.street != null && a1.street.equals(a2.street));

        return sameStreet && sameCity;
    }

    @Subscribe
    public void on(NetworkingEvents.StoredAddressesSuccess message) {
        // Appends home addresses before work addresses and ignores all other types. The list is
        // not cleared first; it is requested once, from onViewCreated.
        for (StoredAddress adr : message.content) {
            if (adr.type != null && adr.type.equals("home")) {
                storedAddresses.add(adr);
            }
        }
        for (StoredAddress adr : message.content) {
            if (adr.type != null && adr.type.equals("work")) {
                storedAddresses.add(adr);
            }
        }
        waitingCounterDec("on StoredAddressesSuccess");
        displayData();
    }

    @Subscribe
    public void on(NetworkingEvents.GoogleAddressSuccess message) {
        // The list is replaced by the latest reply for the current search text.
        googleAddresses.clear();
        Collections.addAll(googleAddresses, message.content);
        waitingCounterDec("on GoogleAddressSuccess");
        displayData();
    }

    @Subscribe
    public void on(NetworkingEvents.GooglePOIsSuccess message) {
        // Places tagged as a street address or an airport are dropped; the address and airport
        // sections cover those.
        googlePOIs.clear();
        for (POI poi : message.content) {
            boolean skip = false;
            for (String type : poi.types) {
                if (type.equals("street_address") || type.equals("airport")) {
                    skip = true;
                    break;
                }
            }
            if (!skip) {
                googlePOIs.add(poi);
            }
        }
        waitingCounterDec("on GooglePOIsSuccess");
        displayData();
    }

    /**
     * Does nothing while replies are pending, so a search round is drawn all at once and not
     * section by section.
     */
    private void displayData() {
        if (!waitingForData()) {
            hideProgressBar();
            // Only a completed round that included a search moves the list to sectioned mode; the
            // initial replies keep the flat list.
            if (searchPerformed) {
                initialResults = false;
            }
            resultsTableAdapter.notifyDataSetChanged();
        }
    }

    private boolean waitingForData() {
        return _waitingCounter > 0;
    }

    /**
     * The initial mode shows, in order, the current location (pickups only), stored addresses,
     * reservation addresses and places. Sectioned mode shows the reservations, airports, addresses
     * and places sections, each with a header row while it is not empty.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolderImpl> {
        private final int ADDRESS_TYPE = 0;
        private final int HEADER_TYPE = 1;

        /**
         * One wrapper per row kind serves every row of that kind; each bind calls wrapView with
         * the row's holder before filling in its data.
         */
        CurrentLocationViewWrapper currentLocationViewWrapper = new CurrentLocationViewWrapper();
        AirportViewWrapper airportViewWrapper = new AirportViewWrapper();
        GoogleAddressViewWrapper googleAddressViewWrapper = new GoogleAddressViewWrapper();
        GooglePOIViewWrapper googlePOIViewWrapper = new GooglePOIViewWrapper();
        ReservationViewWrapper reservationViewWrapper = new ReservationViewWrapper();
        StoredAddressViewWrapper storedAddressViewWrapper = new StoredAddressViewWrapper();
        SelectLocationSectionViewWrapper selectLocationSectionViewWrapper = new SelectLocationSectionViewWrapper();

        /**
         * getItemViewType returns only these two types, so each holder gets one of the two
         * layouts.
         */
        @Override
        public ViewHolderImpl onCreateViewHolder (ViewGroup parent, int viewType) {
            View v = null;
            switch (viewType) {
                case ADDRESS_TYPE:
                    v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_default_location_view, parent, false);
                    break;
                case HEADER_TYPE:
                    v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_location_header, parent, false);
                    break;
            }

            return new ViewHolderImpl(v);
        }

        /**
         * Saves the position on the holder so that its click listener can pass it to rowSelected.
         */
        @Override
        public void onBindViewHolder (final ViewHolderImpl holder, int position) {
            holder.setItemPosition(position);
            setDataForRowWithIndex(holder, position);
        }

        /**
         * The initial list has no headers, so every position there is an address row.
         */
        @Override
        public int getItemViewType (int position) {
            return initialResults || !isHeader(position) ? ADDRESS_TYPE : HEADER_TYPE;
        }

        /**
         * Example in sectioned mode: 2 reservations, 1 airport, 0 addresses and 3 places give 6
         * rows plus 3 headers, so 9 rows.
         */
        @Override
        public int getItemCount() {
            int count = 0;

            if (initialResults) {
                //current location (pickup only)
                if (delegate.isPickup()) {
                    count++;
                }

                count += storedAddresses.size();
            }

            count += reservationAddresses.size();
            count += googleAddresses.size();
            count += googlePOIs.size();
            count += airports.size();

            if (!initialResults) {
                if (reservationAddresses.size() > 0) {
                    count++;
                }
                if (googleAddresses.size() > 0) {
                    count++;
                }
                if (googlePOIs.size() > 0) {
                    count++;
                }
                if (airports.size() > 0) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Turns a tapped position into a selection, using the same layout as
         * setDataForRowWithIndex for the mode the list is in.
         */
        public void rowSelected(ViewHolderImpl holder, int position) {
            if (initialResults) {
                int currentLocationOffset = 0;
                if (delegate.isPickup()) {
                    currentLocationOffset++;
                }

                // Example: a pickup with 2 stored addresses and 1 reservation maps position 0 to
                // the current location, 1–2 to stored addresses, 3 to the reservation and 4 onward
                // to places, with 4 being place 0.
                if (delegate.isPickup() && position == 0) {
                    addressIsSelected(currentLocationAddress);
                }
                else if (position < currentLocationOffset + storedAddresses.size()) {
                    addressIsSelected(storedAddresses.get(position - currentLocationOffset));
                }
                else if (position < currentLocationOffset + storedAddresses.size() + reservationAddresses.size()) {
                    addressIsSelected(reservationAddresses.get(position - currentLocationOffset - storedAddresses.size()));
                }
                else {
                    // Places need a details request first; the chosen address arrives later as
                    // GooglePlaceDetailsSuccess.
                    int offset = currentLocationOffset + storedAddresses.size() + reservationAddresses.size();
                    POI poi = googlePOIs.get(position - offset);
                    new GetGooglePlaceDetails(poi.id, GetGooglePlaceDetails.Origin.POI).execute();
                }
            }
            else if (areReservationsInSection(position)) {
                // Headers fall outside every section range, so tapping a header selects nothing.
                addressIsSelected(reservationAddresses.get(position - getReservationsElementOffset()));
            }
            else {
                if (areAirportsInSection(position)) {
                    // For a pickup, a flight is chosen first in SelectFlightActivity, and the
                    // airport is passed to it as JSON.
                    if (delegate.isPickup()) {
                        Airport airport = airports.get(position - getAirportsElementOffset());
                        Intent intent = new Intent(getActivity(), SelectFlightActivity.class);
                        intent.putExtra(SelectFlightActivity.AIRPORT_JSON_KEY, airport.getData().toString());
                        startActivityForResult(intent, SELECT_FLIGHT_REQUEST_CODE);
                    }
                    else {
                        // A drop-off airport is chosen directly, without a flight.
                        airportIsSelected(airports.get(position - getAirportsElementOffset()), null);
                    }
                }
                // The sections do not overlap, so at most one of these separate checks matches a
                // position.
                if (areGoogleAddressesInSection(position)) {
                    Address address = googleAddresses.get(position - getGoogleAddressesElementOffset());
                    new GetGooglePlaceDetails(address.id, GetGooglePlaceDetails.Origin.Address).execute();
                }
                if (areGooglePOIsInSection(position)) {
                    POI poi = googlePOIs.get(position - getGooglePOIsElementOffset());
                    new GetGooglePlaceDetails(poi.id, GetGooglePlaceDetails.Origin.POI).execute();
                }
            }
        }

        /**
         * Fills the holder for the given position, checking the sections in the same order that
         * rowSelected uses.
         */
        public void setDataForRowWithIndex (ViewHolderImpl holder, int position) {
            if (initialResults) {
                int elementsBeforeThis = 0;
                if (delegate.isPickup()) {
                    elementsBeforeThis++;

                    // Only position 0 can be the current-location row, and only for pickups.
                    if (elementsBeforeThis > position) {
                        holder.setItemPosition(position);
                        setCurrentLocation(holder, position);
                        return; //cell already initialized
                    }
                }

                // From here on, position counts from the first stored address.
                position -= elementsBeforeThis;

                if (position < storedAddresses.size()) {
                    setStoredAddress(holder, position, false);
                }
                else if (position < storedAddresses.size() + reservationAddresses.size()) {
                    setReservation(holder, position - storedAddresses.size(), false);
                }
                else if (position < storedAddresses.size() + reservationAddresses.size() + googlePOIs.size()) {
                    setGooglePOI(holder, position - storedAddresses.size() - reservationAddresses.size(), false);
                }
            }
            else {
                // A non-null caption means this position is a non-empty section's header, so it is
                // drawn as a header row.
                String headerTitle = getHeaderCaption(position);

                if (headerTitle != null) {
                    setHeader(holder, headerTitle);
                }
                else if (areAirportsInSection(position)) {
                    int offset = getAirportsElementOffset();
                    // Marks the section's final row; for example, with the element offset at 4 and
                    // 1 airport, position 4 gives 4 + 1 == 4 + 1, so it is the last row.
                    boolean isLast = position + 1 == offset + airports.size();
                    setAirport(holder, position - offset, isLast);
                }
                else if (areReservationsInSection(position)) {
                    int offset = getReservationsElementOffset();
                    boolean isLast = position + 1 == offset + reservationAddresses.size();
                    setReservation(holder, position - offset, isLast);
                }
                else if (areGoogleAddressesInSection(position)) {
                    int offset = getGoogleAddressesElementOffset();
                    boolean isLast = position + 1 == offset + googleAddresses.size();
                    setGoogleAddress(holder, position - offset, isLast);
                }
                else if(areGooglePOIsInSection(position)) {
                    int offset = getGooglePOIsElementOffset();
                    boolean isLast = position + 1 == offset + googlePOIs.size();
                    setGooglePOI(holder, position - offset, isLast);
                }
                else {
                    // Logs the section sizes for a position that fits no section.
                    Log.d("WTF", "Empty holder! position: " + position + " airports: " + airports.size() + " reservations: " + reservationAddresses.size() + " google Address: " + googleAddresses.size() + " pois: " + googlePOIs.size());
                }
            }
        }

        private void setCurrentLocation (ViewHolderImpl holder, int position) {
            currentLocationViewWrapper.wrapView(holder);
            currentLocationViewWrapper.setAddress(currentLocationAddress);
        }

        private void setStoredAddress (ViewHolderImpl holder, int indexInArray, boolean last) {
            storedAddressViewWrapper.wrapView(holder);
            storedAddressViewWrapper.setAddress(storedAddresses.get(indexInArray));
            storedAddressViewWrapper.setLast(last);
        }

        private void setReservation (ViewHolderImpl holder, int indexInArray, boolean last) {
            reservationViewWrapper.wrapView(holder);
            reservationViewWrapper.setAddress(reservationAddresses.get(indexInArray));
            reservationViewWrapper.setLast(last);
        }

        private void setGoogleAddress (ViewHolderImpl holder, int indexInArray, boolean last) {
            googleAddressViewWrapper.wrapView(holder);
            googleAddressViewWrapper.setAddress(googleAddresses.get(indexInArray));
            googleAddressViewWrapper.setLast(last);
        }

        private void setGooglePOI (ViewHolderImpl holder, int indexInArray, boolean last) {
            googlePOIViewWrapper.wrapView(holder);
            googlePOIViewWrapper.setPoi(googlePOIs.get(indexInArray));
            googlePOIViewWrapper.setLast(last);
        }

        private void setAirport (ViewHolderImpl holder, int indexInArray, boolean last) {
            airportViewWrapper.wrapView(holder);
            airportViewWrapper.setAirport(airports.get(indexInArray));
            airportViewWrapper.setLast(last);
        }

        private void setHeader (ViewHolderImpl holder, String headerTitle) {
            selectLocationSectionViewWrapper.wrapView(holder);
            selectLocationSectionViewWrapper.setHeader(headerTitle);
        }

        /**
         * Holds the views of one row and gives them to the view wrappers through the ViewWrap
         * interface.
         */
        public class ViewHolderImpl extends RecyclerView.ViewHolder implements BaseViewWrapper.ViewWrap {
            private TextView title;
            private TextView subtitle;
            private ImageView icon;
            private View separator;
            private View baseView;

            private int itemPosition;

            public ViewHolderImpl(View itemView) {
                super(itemView);

                baseView = itemView;

                // findViewById returns null when the inflated layout has no view with the given
                // id, which is why the getters check for null.
                title = (TextView)itemView.findViewById(R.id.title);
                subtitle = (TextView)itemView.findViewById(R.id.subtitle);
                icon = (ImageView)itemView.findViewById(R.id.icon_image);

                separator = itemView.findViewById(R.id.separator);

                // Uses the position stored at the last bind, not one read when the row is clicked.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Adapter.this.rowSelected(ViewHolderImpl.this, itemPosition);
                    }
                });

                CustomizerPipe.customize(itemView);
            }

            /**
             * Handing out a view also makes it visible, so a wrapper shows only the views it asks
             * for.
             */
            @Override
            public TextView getTitle() {
                if (title != null) title.setVisibility(View.VISIBLE);
                return title;
            }

            @Override
            public TextView getSubtitle() {
                if (subtitle != null) subtitle.setVisibility(View.VISIBLE);
                return subtitle;
            }

            @Override
            public ImageView getIcon() {
                if (icon != null) icon.setVisibility(View.VISIBLE);
                return icon;
            }

            @Override
            public View getSeparator() {
                if (separator != null) separator.setVisibility(View.VISIBLE);
                return separator;
            }

            @Override
            public View getBaseView() {
                return baseView;
            }

            public void setItemPosition(int itemPosition) {
                this.itemPosition = itemPosition;
            }
        }
    }


    /**
     * Asks for empty strings in place of captions, so checking for a header loads no string
     * resources.
     */
    private boolean isHeader(int position) {
        return getHeaderCaption(position, false) != null;
    }

    private String getHeaderCaption(int position) {
        return getHeaderCaption(position, true);
    }

    /**
     * Each check needs a non-empty section because an empty section's header offset can equal the
     * next one's; for example, with no reservations, both the reservations and the airports header
     * offsets are 0.
     */
    private String getHeaderCaption(int position, boolean returnTrueStrings) {
        if (position == getReservationsHeaderOffset() && reservationAddresses.size() > 0) {
            return returnTrueStrings ? getString(R.string.select_location_history_header) : "";
        }
        else if (position == getAirportsHeaderOffset() && airports.size() > 0) {
            return returnTrueStrings ? getString(R.string.select_location_airports_header) : "";
        }
        else if (position == getGoogleAddressesHeaderOffset() && googleAddresses.size() > 0) {
            return returnTrueStrings ? getString(R.string.select_location_addresses_header) : "";
        }
        else if (position == getGooglePOIsHeaderOffset() && googlePOIs.size() > 0) {
            return returnTrueStrings ? getString(R.string.select_location_places_header) : "";
        }

        return null;
    }


    /**
     * With no reservations, the element offset is 0 and the range is empty, so this always returns
     * false.
     */
    private boolean areReservationsInSection(int position) {
        int offset = getReservationsElementOffset();
        position -= offset;

        return position >= 0 && position < reservationAddresses.size();
    }

    /**
     * Reservations are always the first section in sectioned mode.
     */
    private int getReservationsHeaderOffset() {
        return 0;
    }
    private int getReservationsElementOffset() {
        int offset = 0;
        offset += getReservationsHeaderOffset();

        offset += reservationAddresses.size()>0 ? 1 : 0;

        return offset;
    }


    private boolean areAirportsInSection(int position) {
        if (airports.size() <= 0) {
            return false;
        }

        int offset = getAirportsElementOffset();
        position -= offset;

        return position >= 0 && position < airports.size();
    }

    /**
     * Comes after the reservation rows and their header, if there are any; for example, 2
     * reservations give offset 3.
     */
    private int getAirportsHeaderOffset() {
        int offset = 0;
        if (reservationAddresses.size() > 0) {
            offset += reservationAddresses.size() + 1;
        }
        return offset;
    }
    /**
     * The first airport is one row after its header; it follows directly when there is no header.
     */
    private int getAirportsElementOffset() {
        int offset = 0;
        offset += getAirportsHeaderOffset();

        offset += airports.size()>0 ? 1 : 0;

        return offset;
    }


    /**
     * Returns false when there are no addresses, because an empty section's offset would overlap
     * the next section.
     */
    private boolean areGoogleAddressesInSection(int position) {
        if (googleAddresses.size() <= 0) {
            return false;
        }

        int offset = getGoogleAddressesElementOffset();
        position -= offset;

        return position >= 0 && position < googleAddresses.size();
    }

    /**
     * Example in sectioned mode: 2 reservations and 1 airport give 2 + 1 + 2 headers = 5.
     */
    private int getGoogleAddressesHeaderOffset() {
        int offset = 0;
        offset += reservationAddresses.size();
        offset += airports.size();

        if (!initialResults) {
            //skip captions
            offset += reservationAddresses.size() > 0 ? 1 : 0;
            offset += airports.size() > 0 ? 1 : 0;
        }

        return offset;
    }
    /**
     * One row past the addresses header when that section has rows.
     */
    private int getGoogleAddressesElementOffset() {
        int offset = 0;
        offset += getGoogleAddressesHeaderOffset();

        offset += googleAddresses.size()>0 ? 1 : 0;

        return offset;
    }


    /**
     * Places form the last section, so a position past them matches no section.
     */
    private boolean areGooglePOIsInSection(int position) {
        if (googlePOIs.size() <= 0) {
            return false;
        }

        int offset = getGooglePOIsElementOffset();
        position -= offset;

        return position >= 0 && position < googlePOIs.size();
    }

    /**
     * Example: 2 reservations, 1 airport and no addresses give 2 + 1 + 0 + 2 headers = 5, so the
     * places header is at 5 and the places start at 6.
     */
    private int getGooglePOIsHeaderOffset() {
        int offset = 0;
        offset += reservationAddresses.size();
        offset += airports.size();
        offset += googleAddresses.size();

        if (!initialResults) {
            //skip captions
            offset += reservationAddresses.size() > 0 ? 1 : 0;
            offset += googleAddresses.size() > 0 ? 1 : 0;
            offset += airports.size() > 0 ? 1 : 0;
        }
        return offset;
    }
    private int getGooglePOIsElementOffset() {
        int offset = 0;
        offset += getGooglePOIsHeaderOffset();

        offset += googlePOIs.size()>0 ? 1 : 0;

        return offset;
    }

    /**
     * Implemented by the host; isPickup controls the current-location row and whether a picked
     * airport leads to flight selection.
     */
    public interface Delegate {
        void addressSelected(Address address);
        void airportSelected(Airport airport, ScheduledFlight scheduledFlightOrNil);

        boolean isPickup();
    }

    /**
     * Has no effect unless the host activity is a BaseDrawerActivity; hideProgressBar below works
     * the same way.
     */
    private void showProgressBar() {
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity)getActivity()).showProgressBar();
        }
    }

    private void hideProgressBar() {
        if (getActivity() instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity) getActivity()).hideProgressBar();
        }
    }
}
