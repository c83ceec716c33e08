package com.jalvator.laca.networking.config;

/**
 * The key the Google web APIs (Places, Directions, Distance Matrix) are called with.
 */
public class GoogleKeys {
    /**
     * Placed into query strings as it stands, so it must contain nothing that needs URL escaping.
     */
    public static final String clientKey = "YOUR_GOOGLE_API_KEY";

    /**
     * Appends the key to a path that already holds a query, e.g. "/maps/api/directions/json?origin=..".
     */
    public static String addAuthorizationToQuery(String pathAndQuery) {
        // Joined with '&', so the path must already hold a '?' and at least one parameter.
        return pathAndQuery + "&key=" + clientKey;
    }
}
