/*
 * Lists scheduled flights in a dialog so the user can confirm one; the caller hands over a
 * delegate, an airport and the flight list through init. A RecyclerView adapter binds each flight
 * to a row showing carrier, flight number with route, and arrival time. Tapping a row's arrival
 * text reports that flight to the delegate and closes the dialog. The adapter reads the fragment's
 * flight list directly and is refreshed on init, on view creation and on every resume.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Airport;
import com.jalvator.laca.model.ScheduledFlight;
import com.jalvator.laca.views.NoTitleDialogFragment;

import java.text.SimpleDateFormat;
import java.util.List;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class ConfirmFlightDetailsDialogFragment extends NoTitleDialogFragment {
    /**
     * Row holder for one flight; only the arrival text gets a click listener, so taps elsewhere on
     * the row do nothing.
     */
    class ViewHolderImpl extends RecyclerView.ViewHolder {
        private TextView airlineName;
        private TextView flightInfo;
        private TextView arrivalInfo;
        /**
         * Updated by bind, so the listener set once in the constructor always reports the flight
         * the recycled row shows now.
         */
        private ScheduledFlight flight;
        private View topPadding;
        private View separator;

        public ViewHolderImpl(View itemView) {
            super(itemView);
            airlineName = (TextView)itemView.findViewById(R.id.airline_name);
            flightInfo = (TextView)itemView.findViewById(R.id.flight_info);
            arrivalInfo = (TextView)itemView.findViewById(R.id.arrival_info);
            topPadding = itemView.findViewById(R.id.top_padding);
            separator = itemView.findViewById(R.id.separator);
            arrivalInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delegate set by init receives the flight before the dialog is dismissed.
                    delegate.flightSelected(flight);
                    ConfirmFlightDetailsDialogFragment.this.dismiss();
                }
            });
        }

        public void bind(com.jalvator.laca.model.ScheduledFlight flight) {
            this.flight = flight;

            airlineName.setText(flight.carrierName);
            flightInfo.setText(getString(R.string.confirm_flight_details_flight_info, flight.flightNumber, flight.departureAirportIata, flight.arrivalAirportIata));
            // Arrival time in 12-hour form with an AM/PM marker, e.g. 14:05 shows as 2:05 PM,
            // placed after the arriving label and one space.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            arrivalInfo.setText(getString(R.string.confirm_flight_details_arriving) + " " + sdf.format(flight.arrivalTime));
        }

        /**
         * INVISIBLE keeps the separator's space while hiding the line; onBindViewHolder passes
         * true only for the last row.
         */
        public void setLast(boolean b) {
            if (b) {
                separator.setVisibility(View.INVISIBLE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }
        }

        /**
         * GONE removes the top padding and its space entirely; onBindViewHolder passes true only
         * for row 0.
         */
        public void setFirst(boolean b) {
            if (b) {
                topPadding.setVisibility(View.GONE);
            } else {
                topPadding.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Delegate {
        void flightSelected(ScheduledFlight flight);
    }

    class Adapter extends RecyclerView.Adapter<ViewHolderImpl> {

        @Override
        public ViewHolderImpl onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_confirm_flight_details_element, parent, false);
            return new ViewHolderImpl(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderImpl holder, int position) {
            holder.bind(flights.get(position));
            // With 3 flights, row 0 loses its top padding and row 2 its separator; with a single
            // flight both are hidden on the same row.
            holder.setFirst(position == 0);
            holder.setLast(position == flights.size() - 1);
        }

        @Override
        public int getItemCount() {
            return flights.size();
        }
    }
    /**
     * Created with the fragment, so init can notify it before the view exists; it reads flights
     * from the enclosing fragment rather than holding its own copy.
     */
    private Adapter adapter = new Adapter();

    private List<ScheduledFlight> flights;
    private Airport airport;
    private Delegate delegate;
    private RecyclerView table;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_flight_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        table = (RecyclerView)view.findViewById(R.id.table);
        table.setLayoutManager(new LinearLayoutManager(getActivity()));
        table.setAdapter(adapter);
        // Refreshed here and again in onResume so the rows reflect whatever list init stored last.
        adapter.notifyDataSetChanged();

        CustomizerPipe.customize(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean useWrapContent() {
        return true;
    }

    /**
     * The adapter reads flights directly and getItemCount calls size on it, so init must run
     * before the table lays out; the list is kept by reference, not copied.
     */
    public void init(Delegate delegate, Airport airport, List<ScheduledFlight> flights) {
        this.delegate = delegate;
        this.airport = airport;
        this.flights = flights;
        adapter.notifyDataSetChanged();
    }
}
