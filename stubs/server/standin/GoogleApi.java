// Stand-in for Google's web services (maps.googleapis.com): directions, places autocomplete / nearby / text search / details over places.json, and distance matrix, computed from each query.
package standin;

import static standin.StandInServer.km;
import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers Google Maps web-service paths from places.json and plain geometry rather than map data,
 * so routes and distances take only latitude,longitude points, never addresses, and place searches
 * match word starts in the stored records.
 */
final class GoogleApi implements StandInServer.Service {
    /** Average speed in town, in km/h, for the durations of routes. */
    private static final double SPEED = 30;

    private final List<Map<String, Object>> places;

    GoogleApi(File data) {
        places = list(StandInServer.read(data, "places.json"));
    }

    private static Failure error(int code, String status, String message) {
        return new Failure(code, message, map("status", status, "error_message", message));
    }

    @Override
    public Object handle(Request r) {
        if (str(r.query.get("key")).isEmpty() && (str(r.query.get("client")).isEmpty() || str(r.query.get("signature")).isEmpty())) {
            throw error(403, "REQUEST_DENIED", "The request needs an API key, or a client and signature");
        }
        try {
            switch (r.path) {
                case "/maps/api/directions/json":
                    return directions(point(r.param("origin")), point(r.param("destination")));
                case "/maps/api/distancematrix/json":
                    return distanceMatrix(r.param("origins"), r.param("destinations"));
                case "/maps/api/place/autocomplete/json":
                    return autocomplete(r);
                case "/maps/api/place/nearbysearch/json":
                    return nearby(r);
                case "/maps/api/place/textsearch/json":
                    return textSearch(r);
                case "/maps/api/place/details/json":
                    // Only the placeid parameter is read, whereas the public Place Details service
                    // takes place_id.
                    return details(r.param("placeid"));
            }
        } catch (Failure f) {
            if (f.body instanceof Map && ((Map<?, ?>) f.body).containsKey("status")) throw f;
            throw error(400, "INVALID_REQUEST", f.getMessage());
        }
        throw error(404, "NOT_FOUND", "No such API: " + r.path);
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        double lat = parts.length == 2 ? num(parts[0]) : Double.NaN, lng = parts.length == 2 ? num(parts[1]) : Double.NaN;
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw error(400, "INVALID_REQUEST", "Not a latitude,longitude: " + latLng);
        return new double[] {lat, lng};
    }

    private static Map<String, Object> latLng(double[] p) {
        return map("lat", p[0], "lng", p[1]);
    }

    // Routes run like a street grid: north or south to the destination's latitude, then east or west.
    private static Object directions(double[] from, double[] to) {
        // The public Directions service follows the road network; here the route is always two
        // straight legs, timed at the fixed SPEED.
        double[] corner = {to[0], from[1]};
        List<Object> steps = new ArrayList<>();
        steps.add(step(from, corner, to[0] >= from[0] ? "north" : "south"));
        steps.add(step(corner, to, to[1] >= from[1] ? "east" : "west"));
        double meters = road(from, to);
        Map<String, Object> leg = map("distance", distance(meters), "duration", duration(meters),
                "start_location", latLng(from), "end_location", latLng(to), "steps", steps);
        return map("status", "OK", "routes", Arrays.asList(map("summary", "Grid route",
                "overview_polyline", map("points", encode(from, corner, to)), "legs", Arrays.asList(leg))));
    }

    private static Map<String, Object> step(double[] a, double[] b, String heading) {
        double meters = km(a[0], a[1], b[0], b[1]) * 1000;
        int n = (int) Math.min(20, Math.max(1, meters / 200));
        double[][] points = new double[n + 1][];
        for (int i = 0; i <= n; i++) {
            points[i] = new double[] {a[0] + (b[0] - a[0]) * i / n, a[1] + (b[1] - a[1]) * i / n};
        }
        return map("html_instructions", "Head " + heading, "distance", distance(meters), "duration", duration(meters),
                "start_location", latLng(a), "end_location", latLng(b), "polyline", map("points", encode(points)));
    }

    /** The length in metres of the grid route between two points. */
    private static double road(double[] from, double[] to) {
        return (km(from[0], from[1], to[0], from[1]) + km(to[0], from[1], to[0], to[1])) * 1000;
    }

    private static Map<String, Object> distance(double meters) {
        // Distance text is always kilometres with one decimal, where the public service can also
        // answer in metres or miles.
        return map("text", String.format(Locale.US, "%.1f km", meters / 1000), "value", Math.round(meters));
    }

    private static Map<String, Object> duration(double meters) {
        long seconds = Math.round(meters / 1000 / SPEED * 3600);
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String text = minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : minutes / 60 + (minutes / 60 == 1 ? " hour " : " hours ") + minutes % 60 + (minutes % 60 == 1 ? " min" : " mins");
        return map("text", text, "value", seconds);
    }

    /** Google's encoded polyline: each coordinate in 1e-5 degrees as a zig-zag delta in 5-bit groups. */
    static String encode(double[]... points) {
        StringBuilder b = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    b.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                b.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return b.toString();
    }

    private static Object distanceMatrix(String origins, String destinations) {
        List<Object> rows = new ArrayList<>();
        for (String origin : origins.split("\\|")) {
            List<Object> elements = new ArrayList<>();
            for (String destination : destinations.split("\\|")) {
                double meters = road(point(origin), point(destination));
                elements.add(map("status", "OK", "distance", distance(meters), "duration", duration(meters)));
            }
            rows.add(map("elements", elements));
        }
        // The address lists repeat the request text as given, whereas the public service returns
        // formatted addresses.
        return map("status", "OK", "origin_addresses", Arrays.asList(origins.split("\\|")),
                "destination_addresses", Arrays.asList(destinations.split("\\|")), "rows", rows);
    }

    private static double[] where(Map<String, Object> place) {
        return new double[] {num(place.get("lat")), num(place.get("lng"))};
    }

    private static String street(Map<String, Object> place) {
        return (str(place.get("street_number")) + " " + str(place.get("route"))).trim();
    }

    private static String address(Map<String, Object> place) {
        return street(place) + ", " + place.get("city") + ", " + place.get("state") + " " + place.get("postal_code") + ", "
                + place.get("country");
    }

    /** Places whose name, address and types hold every word of the text as a word start, nearest first. */
    private List<Map<String, Object>> find(String text, String location, List<String> types) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : places) {
            String words = " " + (place.get("name") + " " + address(place) + " " + place.get("types"))
                    .replaceAll("[^\\p{L}\\p{N}]+", " ").toLowerCase(Locale.US);
            boolean matches = true;
            for (String word : text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
                matches &= word.isEmpty() || words.contains(" " + word);
            }
            boolean typed = types == null;
            for (Object type : list(place.get("types"))) typed |= types != null && types.contains(type);
            if (matches && typed) found.add(place);
        }
        if (location != null) {
            double[] here = point(location);
            found.sort(Comparator.comparingDouble(p -> km(here[0], here[1], num(p.get("lat")), num(p.get("lng")))));
        }
        return found;
    }

    private Object autocomplete(Request r) {
        // Only types=address restricts predictions; any other types value is ignored, unlike the
        // public service's type filters.
        List<String> types = "address".equals(r.query.get("types")) ? Arrays.asList("street_address", "premise") : null;
        List<Object> predictions = new ArrayList<>();
        for (Map<String, Object> place : find(r.param("input"), r.query.get("location"), types)) {
            if (predictions.size() == 5) break;
            String secondary = place.get("city") + ", " + place.get("state") + ", " + place.get("country");
            predictions.add(map("description", address(place), "place_id", place.get("place_id"),
                    "structured_formatting", map("main_text", street(place), "secondary_text", secondary),
                    "types", place.get("types")));
        }
        return map("status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", predictions);
    }

    private Object nearby(Request r) {
        String location = r.param("location");
        String types = str(r.query.get("types")) + str(r.query.get("type"));
        // The radius parameter is never read, so results are not limited to a circle around
        // location. When location is given they are sorted nearest first even without
        // rankby=distance, unlike the public service's default ranking by prominence.
        if ("distance".equals(r.query.get("rankby")) && types.isEmpty() && str(r.query.get("keyword")).isEmpty()) {
            throw error(400, "INVALID_REQUEST", "rankby=distance needs a keyword or type");
        }
        List<String> wanted = types.isEmpty() ? null : Arrays.asList(types.split("\\|"));
        return results(find(str(r.query.get("keyword")), location, wanted), false);
    }

    private Object textSearch(Request r) {
        return results(find(r.param("query"), r.query.get("location"), null), true);
    }

    private static Object results(List<Map<String, Object>> found, boolean formatted) {
        List<Object> results = new ArrayList<>();
        // No next_page_token is returned; results past the twentieth are dropped.
        for (Map<String, Object> place : found.subList(0, Math.min(20, found.size()))) {
            Map<String, Object> result = map("place_id", place.get("place_id"), "name", place.get("name"),
                    "types", place.get("types"), "geometry", map("location", latLng(where(place))));
            if (formatted) result.put("formatted_address", address(place));
            else result.put("vicinity", street(place) + ", " + place.get("city"));
            results.add(result);
        }
        return map("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results);
    }

    private Object details(String placeId) {
        for (Map<String, Object> place : places) {
            if (!place.get("place_id").equals(placeId)) continue;
            List<Object> components = new ArrayList<>();
            component(components, place, "street_number", "street_number", "street_number");
            component(components, place, "route", "route", "route");
            component(components, place, "city", "city", "locality");
            component(components, place, "state_name", "state", "administrative_area_level_1");
            component(components, place, "postal_code", "postal_code", "postal_code");
            component(components, place, "country_name", "country", "country");
            return map("status", "OK", "result", map("place_id", placeId, "name", place.get("name"),
                    "formatted_address", address(place), "address_components", components,
                    "geometry", map("location", latLng(where(place))), "types", place.get("types")));
        }
        throw error(404, "NOT_FOUND", "No place " + placeId);
    }

    private static void component(List<Object> components, Map<String, Object> place, String longKey, String shortKey, String type) {
        if (place.get(longKey) == null) return;
        components.add(map("long_name", place.get(longKey), "short_name", place.get(shortKey), "types", Arrays.asList(type)));
    }
}
