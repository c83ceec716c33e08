// Stand-in for the m4b maps SDK's SupportMapFragment: shows the map view that
// mapview.MapViewImpl.create makes (over the engine's stand-ins, which draw no map) and hands the
// app its GoogleMap once the view exists.
package com.google.android.m4b.maps;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.m4b.maps.mapview.MapViewDelegate;
import com.google.android.m4b.maps.mapview.MapViewImpl;
import com.google.android.m4b.maps.streetview.HeadingListener;
import com.google.android.m4b.maps.streetview.MapEnvironment;
import com.google.android.m4b.maps.streetview.MapOptions;
import com.google.android.m4b.maps.streetview.SessionListener;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    /** The manifest meta-data that holds the app's Maps API key. */
    private static final String API_KEY = "com.google.android.geo.API_KEY";
    /** The colour of the map where no tile is drawn. */
    private static final int MAP_BACKGROUND = 0xFFE8E4DC;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private MapEnvironment environment;
    private MapViewDelegate mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Context context = inflater.getContext();
        environment = new MapEnvironment(context);
        mapView = MapViewImpl.create(environment, environment.e(), container,
                new MapOptions(null, MAP_BACKGROUND), apiKey(context), true, null,
                new HeadingListener(), new SessionListener());
        return mapView.asView();
    }

    @Override
    public void onDestroyView() {
        mapView.destroy();
        mapView = null;
        environment.e().shutdown();
        environment = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (map == null) {
            map = new GoogleMap(this);
        }
        for (OnMapReadyCallback callback : pending) {
            callback.onMapReady(map);
        }
        pending.clear();
    }

    /** The API key the app's manifest declares, or null. */
    private static String apiKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(API_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Hands the map over at once if the view exists, else when it is created. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            pending.add(callback);
        }
    }
}
