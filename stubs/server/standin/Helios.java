// Stand-in for the Helios flight-data service (helios.ride-vendor.example): flights by number from the schedule in flights.json, with airports.json and airlines.json as the appendix.
package standin;

import static standin.StandInServer.list;
import static standin.StandInServer.map;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

import standin.StandInServer.Failure;
import standin.StandInServer.Request;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Helios implements StandInServer.Service {
    private final List<Map<String, Object>> flights;
    private final List<Map<String, Object>> airports;
    private final List<Map<String, Object>> airlines;

    Helios(File data) {
        flights = list(StandInServer.read(data, "flights.json"));
        airports = list(StandInServer.read(data, "airports.json"));
        airlines = list(StandInServer.read(data, "airlines.json"));
    }

    // The legs of a flight number that arrive on the given date, each time given in seconds since
    // the epoch from the local times of its airports.
    @Override
    public Object handle(Request r) {
        if (!(r.method + " " + r.path).equals("GET /flights/by_number")) throw new Failure(404, "No such endpoint: " + r.path);
        String airline = r.param("airline").trim().toUpperCase(Locale.US);
        String number = r.param("flight_number").trim().replaceFirst("^0+", "");
        LocalDate date;
        try {
            date = LocalDate.parse(r.param("date"));
        } catch (DateTimeParseException e) {
            throw new Failure(400, "date must be yyyy-MM-dd");
        }
        List<Object> found = new ArrayList<>(), foundAirlines = new ArrayList<>(), foundAirports = new ArrayList<>();
        for (Map<String, Object> flight : flights) {
            if (!flight.get("carrier").equals(airline) || !flight.get("number").equals(number)) continue;
            LocalDate departs = date.minusDays((long) num(flight.get("days_later")));
            if (!list(flight.get("weekdays")).contains((long) departs.getDayOfWeek().getValue())) continue;
            Map<String, Object> from = find(airports, flight.get("from")), to = find(airports, flight.get("to"));
            long departure = departs.atTime(LocalTime.parse(str(flight.get("departs"))))
                    .atZone(ZoneId.of(str(from.get("time_zone")))).toEpochSecond();
            long arrival = date.atTime(LocalTime.parse(str(flight.get("arrives"))))
                    .atZone(ZoneId.of(str(to.get("time_zone")))).toEpochSecond();
            Map<String, Object> leg = map("carrierFsCode", airline, "flightNumber", number,
                    "departureAirportFsCode", from.get("iata"), "arrivalAirportFsCode", to.get("iata"),
                    "departureTime", departure, "arrivalTime", arrival);
            if (flight.get("arrival_terminal") != null) leg.put("arrivalTerminal", flight.get("arrival_terminal"));
            found.add(leg);
            appendix(foundAirlines, find(airlines, airline));
            appendix(foundAirports, from);
            appendix(foundAirports, to);
        }
        return map("scheduledFlights", found, "appendix", map("airlines", foundAirlines, "airports", foundAirports));
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, Object iata) {
        for (Map<String, Object> item : items) {
            if (item.get("iata").equals(iata)) return item;
        }
        throw new IllegalStateException("flights.json names " + iata + ", which its data lacks");
    }

    private static void appendix(List<Object> entries, Map<String, Object> item) {
        Map<String, Object> entry = map("fs", item.get("iata"), "iata", item.get("iata"), "name", item.get("name"));
        if (!entries.contains(entry)) entries.add(entry);
    }
}
