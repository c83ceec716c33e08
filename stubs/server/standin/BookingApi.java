// Stand-in for the booking back end (api.ride-vendor.example): sign-in tokens, customers, cards, rates and rides, kept in memory and seeded from company.json, customers.json, airports.json and airlines.json.
package standin;

import static standin.StandInServer.km;
import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.now;
import static standin.StandInServer.num;
import static standin.StandInServer.obj;
import static standin.StandInServer.round2;
import static standin.StandInServer.str;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import java.io.File;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BookingApi implements StandInServer.Service {
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final List<String> ENDED = Arrays.asList("done", "cancelled");
    private static final List<String> MOVING = Arrays.asList("driver_en_route", "on_location", "passenger_on_board");

    private final Map<String, Object> company;
    private final List<Map<String, Object>> customers;
    private final List<Map<String, Object>> airports;
    private final List<Map<String, Object>> airlines;
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<Integer, Quote> quotes = new HashMap<>();
    private final List<Ride> rides = new ArrayList<>();
    private final Map<String, String> passwordResets = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;
    private int nextDriver;

    private static final class Token {
        Map<String, Object> customer;
        String access, refresh;
        long expiresAt;
    }

    /** A priced result of a rate lookup, remembered so that it can be shown again and booked. */
    private static final class Quote {
        Map<String, Object> customer, search, result;
    }

    private static final class Ride {
        Map<String, Object> customer, json, driver;
        double[] from, pickup, dropoff;
        long begin, phase;
        boolean cancelled;
    }

    BookingApi(File data) {
        company = obj(StandInServer.read(data, "company.json"));
        customers = list(StandInServer.read(data, "customers.json"));
        airports = list(StandInServer.read(data, "airports.json"));
        airlines = list(StandInServer.read(data, "airlines.json"));
    }

    @Override
    public synchronized Object handle(Request r) {
        String route = r.method + " " + r.path;
        if (route.equals("POST /oauth2/token")) return token(r.body);
        Map<String, Object> customer = signedIn(r.bearer);
        String[] m;
        if ((m = match(route, "(\\w+) /companies/([^/]+)(/.*)?")) != null) {
            if (!m[1].equals(company.get("alias"))) throw new Failure(404, "No company " + m[1]);
            return company(r, customer, m[0] + " " + (m[2] == null ? "" : m[2]));
        }
        if (route.equals("GET /customers/self")) return profile(customer);
        if (route.equals("GET /customers/self/credit_cards")) return map("items", customer.get("credit_cards"));
        if (route.equals("POST /customers/self/credit_cards")) return addCard(customer, r.body);
        if ((m = match(route, "DELETE /customers/self/credit_cards/(\\d+)")) != null) return deleteCard(customer, Integer.parseInt(m[0]));
        if (route.equals("GET /customers/self/addresses")) return page(list(customer.get("addresses")), r);
        if (route.equals("GET /customers/self/reservations/completed")) return completed(customer, r);
        if (route.equals("GET /customers/self/reservations/in_progress")) {
            List<Object> items = new ArrayList<>();
            for (Ride ride : rides) if (ride.customer == customer && !ENDED.contains(state(ride))) items.add(json(ride));
            return map("items", items);
        }
        if ((m = match(route, "(GET|POST) /customers/self/reservations/(\\d+)(/cancel|/driver|/driver/gps)?")) != null) {
            Ride ride = ride(customer, Integer.parseInt(m[1]));
            String what = m[0] + " " + (m[2] == null ? "" : m[2]);
            if (what.equals("GET ")) return json(ride);
            if (what.equals("GET /driver")) return driver(ride);
            if (what.equals("GET /driver/gps")) return gps(ride);
            if (what.equals("POST /cancel")) return cancel(ride);
        }
        if (route.equals("GET /airports")) return search(airports, r, "iata", "name", "city");
        if (route.equals("GET /airlines")) return search(airlines, r, "iata", "name");
        throw new Failure(404, "No such endpoint: " + route);
    }

    private static String[] match(String route, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(route);
        if (!m.matches()) return null;
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = m.group(i + 1);
        return groups;
    }

    private Object company(Request r, Map<String, Object> customer, String route) {
        String[] m;
        switch (route) {
            case "GET ":
                Map<String, Object> info = new LinkedHashMap<>();
                for (String key : new String[] {"alias", "name", "phone1", "phone2", "general_email", "website_url"}) {
                    info.put(key, company.get(key));
                }
                return info;
            case "GET /config":
                return company.get("config");
            case "GET /preferences/system":
                return system();
            case "GET /preferences/ui":
                return obj(company.get("preferences")).get("ui");
            case "GET /payment_types":
                List<Object> types = new ArrayList<>();
                for (Map<String, Object> type : list(company.get("payment_types"))) {
                    if (!"true".equals(r.query.get("active")) || Boolean.TRUE.equals(type.get("active"))) types.add(type);
                }
                return types;
            case "GET /rental_agreements/default":
                return map("text", company.get("rental_agreement"));
            case "POST /rate_lookup":
                return rateLookup(customer, r.body);
            case "POST /bookings":
                return book(customer, r.body);
            case "POST /customers/sign_up":
                return signUp(r.body);
            case "POST /customers/passwords/init_set":
                String email = str(r.body.get("email"));
                if (byEmail(email) == null) throw new Failure(404, "No customer has the e-mail address " + email);
                passwordResets.put(email.toLowerCase(Locale.US), Long.toHexString(random.nextLong()));
                return map("email", email);
        }
        if ((m = match(route, "GET /vehicle_types/(\\d+)")) != null) {
            Map<String, Object> type = new LinkedHashMap<>(vehicleType(Integer.parseInt(m[0])));
            type.remove("rate");
            return type;
        }
        if ((m = match(route, "GET /rate_lookup/results/(\\d+)")) != null) {
            Quote quote = quotes.get(Integer.parseInt(m[0]));
            if (quote == null || quote.customer != customer) throw new Failure(404, "No rate lookup result " + m[0]);
            return quote.result;
        }
        throw new Failure(404, "No such endpoint: " + route);
    }

    private Map<String, Object> system() {
        return obj(obj(company.get("preferences")).get("system"));
    }

    // Sign-in: client credentials give a new guest customer, a password gives the customer with
    // that e-mail, a refresh token replaces the tokens it was issued with.
    private Object token(Map<String, Object> body) {
        boolean knownClient = false;
        for (Map<String, Object> client : list(company.get("clients"))) {
            knownClient |= client.get("client_id").equals(body.get("client_id"))
                    && client.get("client_secret").equals(body.get("client_secret"));
        }
        if (!knownClient) throw new Failure(401, "Unknown client");
        Map<String, Object> customer;
        String grant = str(body.get("grant_type"));
        if (grant.equals("client_credentials")) {
            customer = map("id", nextId++, "number", "", "first_name", "", "last_name", "", "email", "",
                    "cellular_phone1", "", "default_payment_type_id", null, "default_credit_card_id", null,
                    "credit_cards", new ArrayList<>(), "addresses", new ArrayList<>());
            customer.put("number", "G" + customer.get("id"));
            customers.add(customer);
        } else if (grant.equals("password")) {
            customer = byEmail(str(body.get("username")));
            if (customer == null || !customer.get("password").equals(body.get("password"))) {
                throw new Failure(401, "Wrong e-mail address or password");
            }
        } else if (grant.equals("refresh_token")) {
            Token old = refreshTokens.remove(str(body.get("refresh_token")));
            if (old == null) throw new Failure(401, "Unknown refresh token");
            tokens.remove(old.access);
            customer = old.customer;
        } else {
            throw new Failure(400, "Unsupported grant type " + grant);
        }
        Token token = new Token();
        token.customer = customer;
        token.access = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        token.refresh = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        long seconds = Long.getLong("standin.tokenSeconds", 3600);
        token.expiresAt = now() + seconds * 1000;
        tokens.put(token.access, token);
        refreshTokens.put(token.refresh, token);
        return map("access_token", token.access, "token_type", "bearer", "expires_in", seconds,
                "refresh_token", token.refresh);
    }

    private Map<String, Object> signedIn(String bearer) {
        if (bearer == null) throw new Failure(401, "Sign in first: no bearer token was sent");
        Token token = tokens.get(bearer);
        if (token == null) throw new Failure(401, "Unknown access token");
        if (token.expiresAt < now()) {
            tokens.remove(bearer);
            throw new Failure(401, "The access token has expired");
        }
        return token.customer;
    }

    private Map<String, Object> byEmail(String email) {
        for (Map<String, Object> c : customers) {
            if (!email.isEmpty() && str(c.get("email")).equalsIgnoreCase(email)) return c;
        }
        return null;
    }

    private static Map<String, Object> profile(Map<String, Object> customer) {
        Map<String, Object> profile = new LinkedHashMap<>(customer);
        profile.remove("password");
        profile.remove("credit_cards");
        profile.remove("addresses");
        profile.remove("emails");
        return profile;
    }

    private Object signUp(Map<String, Object> body) {
        String email = str(body.get("email")).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, "The e-mail address is not valid");
        if (str(body.get("password")).length() < 6) throw new Failure(400, "The password needs at least 6 characters");
        if (str(body.get("first_name")).trim().isEmpty() || str(body.get("last_name")).trim().isEmpty()) {
            throw new Failure(400, "First and last name are needed");
        }
        if (byEmail(email) != null) throw new Failure(409, "A customer with the e-mail address " + email + " exists");
        int id = nextId++;
        Map<String, Object> customer = map("id", id, "number", "C" + id, "first_name", body.get("first_name"),
                "last_name", body.get("last_name"), "email", email, "cellular_phone1", str(body.get("cellular_phone1")),
                "default_payment_type_id", null, "default_credit_card_id", null, "password", body.get("password"),
                "emails", body.get("emails"), "credit_cards", new ArrayList<>(), "addresses", new ArrayList<>());
        customers.add(customer);
        return profile(customer);
    }

    private Object addCard(Map<String, Object> customer, Map<String, Object> body) {
        String number = str(body.get("card_number")).replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new Failure(400, "The card number is not valid");
        if (str(body.get("card_holder_name")).trim().isEmpty()) throw new Failure(400, "The card holder's name is needed");
        LocalDateTime expires = date(body.get("expires_at"), "expires_at");
        if (YearMonth.from(expires).isBefore(YearMonth.now())) throw new Failure(400, "The card has expired");
        if (!str(body.get("cvv")).matches("\\d{3,4}")) throw new Failure(400, "The security code is not valid");
        if (Boolean.TRUE.equals(obj(system().get("ores")).get("billing_address_required"))) {
            Map<String, Object> billing = obj(body.get("billing_address"));
            if (str(billing.get("address_line1")).isEmpty() || str(billing.get("city")).isEmpty()) {
                throw new Failure(400, "The billing address is needed");
            }
        }
        String type = number.matches("4.*") ? "visa"
                : number.matches("(5[1-5]|2[2-7]).*") ? "master_card"
                : number.matches("3[47].*") ? "american_express"
                : number.matches("(6011|65|64[4-9]).*") ? "discover" : "other";
        Map<String, Object> card = map("id", nextId++, "type", type, "last_digits", number.substring(number.length() - 4),
                "card_holder_name", body.get("card_holder_name"), "expires_at", LOCAL.format(expires),
                "billing_address", body.get("billing_address"));
        list(customer.get("credit_cards")).add(card);
        return card;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    private Object deleteCard(Map<String, Object> customer, int id) {
        List<Map<String, Object>> cards = list(customer.get("credit_cards"));
        if (!cards.removeIf(card -> num(card.get("id")) == id)) throw new Failure(404, "No credit card " + id);
        if (num(customer.get("default_credit_card_id")) == id) customer.put("default_credit_card_id", null);
        return map("id", id);
    }

    private static Object page(List<Map<String, Object>> items, Request r) {
        int index = r.query.containsKey("page_index") ? Integer.parseInt(r.query.get("page_index")) : 1;
        int size = r.query.containsKey("page_size") ? Integer.parseInt(r.query.get("page_size")) : 20;
        if (index < 1 || size < 1) throw new Failure(400, "page_index and page_size start at 1");
        int from = Math.min(items.size(), (index - 1) * size);
        return map("items", items.subList(from, Math.min(items.size(), from + size)), "page_index", index,
                "page_size", size, "total", items.size());
    }

    private static Object search(List<Map<String, Object>> all, Request r, String... keys) {
        String term = str(r.query.get("search")).trim().toLowerCase(Locale.US);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : all) {
            for (String key : keys) {
                if (str(item.get(key)).toLowerCase(Locale.US).contains(term)) {
                    found.add(item);
                    break;
                }
            }
        }
        return page(found, r);
    }

    private Map<String, Object> vehicleType(int id) {
        for (Map<String, Object> type : list(company.get("vehicle_types"))) {
            if (num(type.get("id")) == id) return type;
        }
        throw new Failure(404, "No vehicle type " + id);
    }

    private static LocalDateTime date(Object value, String name) {
        try {
            return LocalDateTime.parse(str(value), LOCAL);
        } catch (DateTimeParseException e) {
            throw new Failure(400, name + " must be a date as yyyy-MM-ddTHH:mm:ss");
        }
    }

    /** The coordinates of a pickup or dropoff, or null when it has none. */
    private static double[] where(Map<String, Object> place) {
        Map<String, Object> address = obj(place.get("address"));
        double lat = num(address.get("latitude")), lng = num(address.get("longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng) || (lat == 0 && lng == 0)) return null;
        address.put("latitude", lat);
        address.put("longitude", lng);
        return new double[] {lat, lng};
    }

    // Prices every vehicle type that seats the passengers: an hourly rate for the duration when
    // one is given, else a base fare and a rate per mile of the distance from pickup to dropoff.
    private Object rateLookup(Map<String, Object> customer, Map<String, Object> body) {
        Map<String, Object> pickup = obj(body.get("pickup")), dropoff = obj(body.get("dropoff"));
        double[] from = where(pickup), to = where(dropoff);
        date(body.get("scheduled_pickup_at"), "scheduled_pickup_at");
        if (from == null) throw new Failure(400, "The pickup has no coordinates");
        boolean hourly = body.get("duration") != null;
        double hours = num(body.get("duration")) / 3600;
        if (hourly && !(hours > 0)) throw new Failure(400, "The duration must be a positive number of seconds");
        if (!hourly && to == null) throw new Failure(400, "The dropoff has no coordinates and no duration was given");
        double miles = to == null ? 0 : km(from[0], from[1], to[0], to[1]) / 1.609344;
        double passengers = body.get("passenger_count") == null ? 1 : num(body.get("passenger_count"));

        Map<String, Object> mapping = obj(system().get("service_type_mapping"));
        String service = hourly ? "default_hourly_service_type_id"
                : "airport".equals(pickup.get("type")) ? "default_airport_arrival_service_type_id"
                : "airport".equals(dropoff.get("type")) ? "default_airport_departure_service_type_id"
                : "default_point_to_point_service_type_id";
        Map<String, Object> search = new LinkedHashMap<>(body);
        search.put("service_type_id", mapping.get(service));

        List<Object> results = new ArrayList<>();
        for (Map<String, Object> type : list(company.get("vehicle_types"))) {
            if (num(type.get("passenger_capacity")) < passengers) continue;
            Map<String, Object> rate = obj(type.get("rate"));
            List<Object> charges = new ArrayList<>();
            double total;
            if (hourly) {
                double billed = Math.max(hours, num(rate.get("minimum_hours")));
                total = round2(billed * num(rate.get("per_hour")));
                charges.add(map("name", String.format(Locale.US, "Hourly rate (%.1f h)", billed), "value", total));
            } else {
                double base = num(rate.get("base")), distance = round2(miles * num(rate.get("per_mile")));
                charges.add(map("name", "Base fare", "value", base));
                charges.add(map("name", String.format(Locale.US, "Distance (%.1f mi)", miles), "value", distance));
                total = round2(base + distance);
                if (total < num(rate.get("minimum"))) {
                    charges.add(map("name", "Minimum fare", "value", round2(num(rate.get("minimum")) - total)));
                    total = num(rate.get("minimum"));
                }
            }
            Quote quote = new Quote();
            quote.customer = customer;
            quote.search = search;
            quote.result = map("id", nextId++, "vehicle_type_id", type.get("id"), "vehicle_type_name", type.get("name"),
                    "vehicle_type_description", type.get("description"), "images", type.get("images"),
                    "vehicle_type_images", type.get("images"), "charges", charges,
                    "passenger_capacity", type.get("passenger_capacity"), "luggage_capacity", type.get("luggage_capacity"),
                    "total_amount", total);
            quotes.put((Integer) quote.result.get("id"), quote);
            results.add(quote.result);
        }
        return map("id", nextId++, "results", results);
    }

    private Object book(Map<String, Object> customer, Map<String, Object> body) {
        Quote quote = quotes.get((int) num(body.get("search_result_id")));
        if (quote == null || quote.customer != customer) {
            throw new Failure(404, "No rate lookup result " + body.get("search_result_id"));
        }
        Map<String, Object> paymentType = null;
        for (Map<String, Object> type : list(company.get("payment_types"))) {
            if (num(type.get("id")) == num(body.get("payment_type_id")) && Boolean.TRUE.equals(type.get("active"))
                    && list(obj(system().get("ores")).get("allowed_payment_types")).contains(type.get("id"))) {
                paymentType = type;
            }
        }
        if (paymentType == null) throw new Failure(400, "Payment type " + body.get("payment_type_id") + " can't be used");
        Object cardId = null;
        if ("credit_card".equals(paymentType.get("type"))) {
            for (Map<String, Object> card : list(customer.get("credit_cards"))) {
                if (num(card.get("id")) == num(body.get("credit_card_id"))) cardId = card.get("id");
            }
            if (cardId == null) throw new Failure(400, "This payment type needs one of your credit cards");
        }
        Map<String, Object> search = quote.search, result = quote.result;
        Map<String, Object> pickup = obj(search.get("pickup")), dropoff = obj(search.get("dropoff"));
        LocalDateTime at = date(search.get("scheduled_pickup_at"), "scheduled_pickup_at");
        Ride ride = new Ride();
        ride.customer = customer;
        ride.pickup = where(pickup);
        ride.dropoff = where(dropoff);
        Map<String, Object> garage = obj(company.get("garage"));
        ride.from = new double[] {num(garage.get("latitude")), num(garage.get("longitude"))};
        List<Map<String, Object>> drivers = list(company.get("drivers"));
        ride.driver = drivers.get(nextDriver++ % drivers.size());
        // Each of the four stages (scheduled, driving to the pickup, waiting there, on board)
        // lasts a quarter of standin.rideSeconds; the driver sets off at the latest a quarter
        // before the pickup time.
        ride.phase = Long.getLong("standin.rideSeconds", 600) * 1000 / 4;
        long now = now();
        ride.begin = Math.max(now + ride.phase, at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - ride.phase);
        int id = nextId++;
        ride.json = map("id", id, "confirmation_number", String.format("%06d", random.nextInt(1000000)),
                "scheduled_pickup_at", LOCAL.format(at), "pickup", pickup, "dropoff", dropoff, "stops", new ArrayList<>(),
                "state", "scheduled", "vehicle_type_id", result.get("vehicle_type_id"),
                "vehicle_type_name", result.get("vehicle_type_name"), "payment_type_id", paymentType.get("id"),
                "credit_card_id", cardId, "service_type_id", search.get("service_type_id"),
                "duration", search.get("duration") == null ? 0 : (long) num(search.get("duration")),
                "passengers", body.get("passengers"), "misc_info", body.get("misc_info"),
                "total_amount", result.get("total_amount"), "charges", result.get("charges"));
        rides.add(ride);
        return json(ride);
    }

    private Ride ride(Map<String, Object> customer, int id) {
        for (Ride ride : rides) {
            if (ride.customer == customer && num(ride.json.get("id")) == id) return ride;
        }
        throw new Failure(404, "No reservation " + id);
    }

    private static String state(Ride ride) {
        if (ride.cancelled) return "cancelled";
        long t = now() - ride.begin;
        return t < 0 ? "scheduled" : t < ride.phase ? "driver_en_route" : t < 2 * ride.phase ? "on_location"
                : t < 3 * ride.phase ? "passenger_on_board" : "done";
    }

    private static Map<String, Object> json(Ride ride) {
        ride.json.put("state", state(ride));
        return ride.json;
    }

    private Object completed(Map<String, Object> customer, Request r) {
        LocalDateTime from = r.query.containsKey("from") ? date(r.query.get("from"), "from") : LocalDateTime.MIN;
        LocalDateTime to = r.query.containsKey("to") ? date(r.query.get("to"), "to") : LocalDateTime.MAX;
        List<Object> items = new ArrayList<>();
        for (Ride ride : rides) {
            LocalDateTime at = date(ride.json.get("scheduled_pickup_at"), "scheduled_pickup_at");
            if (ride.customer == customer && state(ride).equals("done") && !at.isBefore(from) && !at.isAfter(to)) {
                items.add(json(ride));
            }
        }
        return map("items", items);
    }

    private Object driver(Ride ride) {
        String state = state(ride);
        if (state.equals("scheduled") || state.equals("cancelled")) {
            throw new Failure(404, "No driver is on the way for reservation " + ride.json.get("id"));
        }
        return ride.driver;
    }

    // The driver drives from the garage to the pickup, waits there, then drives to the dropoff.
    private Object gps(Ride ride) {
        String state = state(ride);
        if (!MOVING.contains(state)) throw new Failure(404, "The driver's position is not known while the ride is " + state);
        double f = (now() - ride.begin) % ride.phase / (double) ride.phase;
        double[] a = ride.from, b = ride.pickup;
        if (!state.equals("driver_en_route")) {
            a = ride.pickup;
            b = state.equals("on_location") || ride.dropoff == null ? ride.pickup : ride.dropoff;
        }
        return map("latitude", a[0] + (b[0] - a[0]) * f, "longitude", a[1] + (b[1] - a[1]) * f);
    }

    private Object cancel(Ride ride) {
        Map<String, Object> ores = obj(system().get("ores"));
        if (!Boolean.TRUE.equals(ores.get("cancel_and_modify_reservation_allowed"))) {
            throw new Failure(403, "Reservations can't be cancelled");
        }
        LocalDateTime at = date(ride.json.get("scheduled_pickup_at"), "scheduled_pickup_at");
        long upTo = (long) num(ores.get("cancel_and_modify_reservation_allowed_up_to"));
        if (!state(ride).equals("scheduled") || LocalDateTime.now().plusSeconds(upTo).isAfter(at)) {
            throw new Failure(400, "Reservation " + ride.json.get("id") + " can no longer be cancelled");
        }
        ride.cancelled = true;
        return json(ride);
    }
}
