/*
 * Lets the user search for an airline and pick one from a paged list. While the fragment is
 * resumed, a Timer polls the search field every second. When the text has changed and holds at
 * least three characters, it requests the first page for that text through GetAirlines. Responses
 * arrive over the EventBus in on(AirlinesSuccess), which replaces or extends the airlines list
 * that the Adapter shows, and the Adapter asks for the next page when it binds the last row. The
 * request paths and the response handler share the paging fields, and a tapped row goes to the
 * delegate before the hosting activity is finished.
 */
package com.jalvator.laca.activities.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Airline;
import com.jalvator.laca.networking.GetAirlines;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LookupAirlineFragment extends Fragment {
    /**
     * Serves as both the first delay and the period of the search poll, so a change in the field
     * is picked up at the next tick, at most about a second later.
     */
    private final long REQUEST_DELAY_MILLIS = 1000;
    private final String TAG = "SEL_AIRLINE";
    private Timer requestTimer;
    /**
     * Holds the text seen by the previous poll; a request goes out only when the field differs
     * from it, so text that stays unchanged is fetched once.
     */
    private String lastSearchText = "";
    /**
     * The query that the rows shown answer, which further pages continue.
     */
    private String resultsQuery = "";
    /**
     * Holds the page number of the last request for resultsQuery; it restarts at 1 for each new
     * query and the adapter raises it for each further page.
     */
    private int pageIndex = 1;
    /**
     * Becomes false once a page comes back with fewer than 50 rows, which stops the adapter from
     * asking for more.
     */
    private boolean hasMoreResults = true;
    /**
     * Tells the next AirlinesSuccess to drop the current rows; it is set for each new query and
     * cleared when a further page is requested.
     */
    private boolean resetResults = true;
    /**
     * May stay null, in which case a tapped row only finishes the activity.
     */
    private Delegate delegate;
    private TextView searchBar;
    private RecyclerView resultsTable;
    /**
     * Backs the adapter; it is changed only in the response handler, which then calls
     * notifyDataSetChanged.
     */
    private List<Airline> airlines = new ArrayList<>();
    private Adapter adapter = new Adapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_location, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        searchBar = (TextView) view.findViewById(R.id.search_bar);
        resultsTable = (RecyclerView)view.findViewById(R.id.results_table);
        resultsTable.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsTable.setAdapter(adapter);

        view.findViewById(R.id.powered_by_google).setVisibility(View.GONE);

        view.findViewById(R.id.x_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next poll sees changed but too-short text, so lastSearchText becomes empty,
                // no request goes out, and the previous query's rows stay on screen.
                searchBar.setText("");
            }
        });

        view.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        CustomizerPipe.customize(getActivity());
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.register(this);
        // Cancels a timer left from an earlier resume so two pollers never run at once. onPause
        // cancels the timer too.
        if (requestTimer != null) {
            requestTimer.cancel();
            requestTimer = null;
        }

        // Poll the search field periodically and search when its text changed
        requestTimer = new Timer();
        requestTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                performSearch();
            }
        }, REQUEST_DELAY_MILLIS, REQUEST_DELAY_MILLIS);
        // The unfiltered list replaces the rows, and further pages are of it.
        pageIndex = 1;
        hasMoreResults = true;
        resetResults = true;
        resultsQuery = "";
        (new GetAirlines(resultsQuery)).execute();
    }

    public void performSearch() {
        // Runs on the Timer's thread each second. Short text is still remembered, so typing "ab"
        // then "abc" sends a single request, for "abc".
        if (!searchBar.getText().toString().equals(lastSearchText)) {
            lastSearchText = searchBar.getText().toString();
            if (lastSearchText.length() >= 3) {
                pageIndex = 1;
                hasMoreResults = true;
                resetResults = true;
                // Further pages reuse this query even if the field later changes to short text.
                resultsQuery = lastSearchText;
                (new GetAirlines(resultsQuery)).execute();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Responses posted while paused are not delivered here, and the next onResume reloads the
        // unfiltered list anyway.
        EventBus.unregister(this);
        if (requestTimer != null) {
            requestTimer.cancel();
            requestTimer = null;
        }
    }

    @Subscribe
    public void on(NetworkingEvents.AirlinesSuccess message) {
        // Both branches append the page. Reset only decides whether old rows are cleared first.
        // Nothing sets resetResults back to true after a replace, so later pages keep appending
        // until the next new query.
        // A page shorter than the 50 rows GetAirlines asks for is the last one.
        hasMoreResults = message.content.length >= 50;
        if (resetResults) {
            airlines.clear();
            airlines.addAll(Arrays.asList(message.content));
        } else {
            airlines.addAll(Arrays.asList(message.content));
        }
        // Rebinds the visible rows, including the last one, which can trigger the request for the
        // next page.
        adapter.notifyDataSetChanged();
    }

    private void showProgressBar() {
        // Acts only when the host is a BaseDrawerActivity; on any other host the call does
        // nothing, as in hideProgressBar.
        if (getActivity() instanceof BaseDrawerActivity)
            ((BaseDrawerActivity)getActivity()).showProgressBar();
    }

    private void hideProgressBar() {
        if (getActivity() instanceof BaseDrawerActivity)
            ((BaseDrawerActivity)getActivity()).hideProgressBar();
    }

    /**
     * Called from a row's click listener. The delegate is told first, then the hosting activity
     * closes whether or not a delegate is set.
     */
    public void rowWithAirlineSelected(Airline airline){
        if (delegate != null) {
            delegate.airlineSelected(airline);
        }
        getActivity().finish();
    }

    /**
     * Keeps the bound Airline, so the click listener, set once in the constructor, reports
     * whichever airline the holder shows after it is recycled.
     */
    public class ViewHolderImpl extends RecyclerView.ViewHolder {
        private View baseView;
        private TextView title, subtitle;
        private ImageView icon;
        private View separator;
        private Airline airline;

        public ViewHolderImpl(View itemView) {
            super(itemView);
            baseView = itemView;
            title = (TextView)itemView.findViewById(R.id.title);
            subtitle = (TextView)itemView.findViewById(R.id.subtitle);
            icon = (ImageView)itemView.findViewById(R.id.icon_image);
            separator = itemView.findViewById(R.id.separator);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rowWithAirlineSelected(airline);
                }
            });
        }

        public void setAirline(Airline airline) {
            this.airline = airline;
            // A null airline is stored, but the previous row's title and icon visibility stay in
            // place.
            if (airline != null) {
                title.setText(airline.iata +  " " + airline.name);
                icon.setVisibility(View.GONE);
            }
        }

        /**
         * INVISIBLE hides the separator but keeps its space, so the last row is as tall as the
         * others.
         */
        public void setLast(boolean last) {
            if (last)
                separator.setVisibility(View.INVISIBLE);
            else
                separator.setVisibility(View.VISIBLE);
        }
    }

    public class Adapter extends RecyclerView.Adapter<ViewHolderImpl> {

        @Override
        public ViewHolderImpl onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(LookupAirlineFragment.this.getActivity()).inflate(R.layout.layout_default_location_view, parent, false);

            return new ViewHolderImpl(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderImpl holder, int position) {
            holder.setAirline(airlines.get(position));
            // Reaching the last row loads the next page, while there are more
            if (position == airlines.size() - 1 && hasMoreResults) {
                // Incremented before the request, so the first further page requested is 2.
                pageIndex++;
                resetResults = false;
                (new GetAirlines(resultsQuery, pageIndex)).execute();
            }
            Airline airline = airlines.get(position);

        }

        @Override
        public int getItemCount() {
            return airlines.size();
        }
    }

    /**
     * Receives the chosen airline; SelectFlightActivity implements it to fill its flight number
     * field.
     */
    public interface Delegate {
        void airlineSelected(Airline airline);
    }
}
