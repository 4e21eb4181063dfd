// Stand-in for the app's remote services: the GraphQL API, run by graphql-java over the shipped data.
package stubs.server;

import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unchecked")
class StubApi {

    // The app parses schedule times with this pattern.
    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final int LATEST_NEWS = 10;

    final Map<String, Object> data;
    private final GraphQL graphQL;

    StubApi(Map<String, Object> data) throws IOException {
        this.data = data;
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("station", env -> station((String) where(env).get("stationCode")))
                        .dataFetcher("stations", env -> list("stations"))
                        .dataFetcher("nowlive", env -> Map.of("items", ((List<String>) where(env).get("stationCodes")).stream()
                                .map(this::station).filter(Objects::nonNull).map(this::nowLive).toList()))
                        .dataFetcher("show", env -> show((String) where(env).get("slugOrId")))
                        .dataFetcher("shows", env -> ((List<String>) where(env).get("slugOrId_in")).stream()
                                .map(this::show).filter(Objects::nonNull).toList())
                        .dataFetcher("episode", env -> episode((String) where(env).get("id"), (String) where(env).get("stationCode")))
                        .dataFetcher("nearestStation", env -> nearestStation(where(env)))
                        .dataFetcher("userPostcode", env -> {
                            Map<String, Object> postcode = nearest(list("postcodes"), where(env));
                            return postcode == null ? null : postcode.get("postcode");
                        })
                        .dataFetcher("multiStationsCompetitions", env -> {
                            List<String> codes = (List<String>) where(env).get("stationCode_in");
                            return Map.of("items", page(env, list("competitions").stream()
                                    .filter(c -> (Boolean) c.get("isNational") || ((List<String>) c.get("stations")).stream().anyMatch(codes::contains))
                                    .sorted(newestFirst("publishedDate")).toList()));
                        })
                        .dataFetcher("networkSettings", env -> data.get("networkSettings")))
                .type("Station", t -> t
                        .dataFetcher("digitalStations", env -> ((List<String>) source(env).get("digitalStations")).stream().map(this::station).toList())
                        .dataFetcher("shows", env -> showsOf(source(env)))
                        .dataFetcher("latestNewsEpisodes", env -> showsOf(source(env)).stream()
                                .filter(show -> "news".equals(show.get("showType")))
                                .flatMap(show -> episodesOf(show).stream())
                                .sorted(newestFirst("publishedUtc")).limit(LATEST_NEWS).toList())
                        .dataFetcher("videos", env -> videoPage(env, showsOf(source(env))))
                        .dataFetcher("stationSchedules", DataFetchingEnvironment::getSource))
                .type("Show", t -> t
                        .dataFetcher("numberOfEpisodes", env -> episodesOf(source(env)).size())
                        .dataFetcher("episodes", env -> Map.of("items", page(env, episodesOf(source(env)))))
                        .dataFetcher("videos", env -> videoPage(env, List.of(source(env)))))
                .type("Episode", t -> t.dataFetcher("show", env -> show((String) source(env).get("show"))));
        // stationSchedules resolves to the station itself: each <weekday>Events field builds that day's events
        wiring.type("StationSchedules", t -> {
            for (DayOfWeek day : DayOfWeek.values()) {
                t.dataFetcher(day.name().toLowerCase() + "Events", env -> events(source(env), day));
            }
            return t;
        });
        String schema = new String(StubServer.resource("schema.graphqls"), StandardCharsets.UTF_8);
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schema), wiring.build())).build();
    }

    Map<String, Object> execute(String query, Map<String, Object> variables) {
        return graphQL.execute(ExecutionInput.newExecutionInput(query).variables(variables != null ? variables : Map.of())).toSpecification();
    }

    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    Map<String, Object> find(String key, String field, String value) {
        return list(key).stream().filter(item -> value != null && value.equalsIgnoreCase((String) item.get(field))).findFirst().orElse(null);
    }

    private static Map<String, Object> where(DataFetchingEnvironment env) {
        return env.getArgument("where");
    }

    private static Map<String, Object> source(DataFetchingEnvironment env) {
        return env.getSource();
    }

    private static Comparator<Map<String, Object>> newestFirst(String dateField) {
        // the dates are all written in one ISO form, so text order is time order
        return Comparator.comparing((Map<String, Object> item) -> (String) item.get(dateField)).reversed();
    }

    private Map<String, Object> station(String stationCode) {
        return find("stations", "stationCode", stationCode);
    }

    private Map<String, Object> show(String slugOrId) {
        Map<String, Object> show = find("shows", "id", slugOrId);
        return show != null ? show : find("shows", "slug", slugOrId);
    }

    private List<Map<String, Object>> showsOf(Map<String, Object> station) {
        return list("shows").stream().filter(show -> ((List<String>) show.get("stations")).contains((String) station.get("stationCode"))).toList();
    }

    private List<Map<String, Object>> episodesOf(Map<String, Object> show) {
        return list("episodes").stream().filter(episode -> show.get("id").equals(episode.get("show"))).sorted(newestFirst("publishedUtc")).toList();
    }

    private Map<String, Object> episode(String id, String stationCode) {
        Map<String, Object> episode = find("episodes", "id", id);
        if (episode == null || stationCode == null) {
            return episode;
        }
        return ((List<String>) show((String) episode.get("show")).get("stations")).contains(stationCode.toUpperCase()) ? episode : null;
    }

    // page:{size, number} (or a token from an earlier page instead of number); no page gives everything
    private static <T> List<T> page(DataFetchingEnvironment env, List<T> items) {
        int size = pageSize(env, items);
        int from = (pageNumber(env) - 1) * size;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(items.size(), from + size));
    }

    private static int pageSize(DataFetchingEnvironment env, List<?> items) {
        Map<String, Object> page = env.getArgument("page");
        return page != null && page.get("size") != null ? (Integer) page.get("size") : Math.max(1, items.size());
    }

    private static int pageNumber(DataFetchingEnvironment env) {
        Map<String, Object> page = env.getArgument("page");
        if (page != null && page.get("number") != null) {
            return (Integer) page.get("number");
        }
        return page != null && page.get("token") != null ? Integer.parseInt((String) page.get("token")) : 1;
    }

    private Map<String, Object> videoPage(DataFetchingEnvironment env, List<Map<String, Object>> shows) {
        List<Map<String, Object>> videos = list("videos").stream()
                .filter(video -> shows.stream().anyMatch(show -> show.get("id").equals(video.get("show"))))
                .sorted(newestFirst("publishedDate")).toList();
        int number = pageNumber(env);
        Map<String, Object> page = new HashMap<>();
        page.put("items", page(env, videos));
        page.put("currentPageToken", String.valueOf(number));
        page.put("nextPageToken", number * pageSize(env, videos) < videos.size() ? String.valueOf(number + 1) : null);
        return page;
    }

    // The station's schedule on the latest such weekday up to today, in the station's time zone; an end at or
    // before the start is on the next day.
    private List<Map<String, Object>> events(Map<String, Object> station, DayOfWeek day) {
        ZoneId zone = ZoneId.of((String) station.get("timeZone"));
        LocalDate date = LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(day));
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> slot : (List<Map<String, Object>>) station.get("schedule")) {
            if (((String) slot.get("days")).contains(String.valueOf(day.getValue()))) {
                ZonedDateTime start = date.atTime(LocalTime.parse((String) slot.get("start"))).atZone(zone);
                ZonedDateTime end = date.atTime(LocalTime.parse((String) slot.get("end"))).atZone(zone);
                events.add(Map.of("show", show((String) slot.get("show")), "startTime", UTC_TIME.format(start),
                        "endTime", UTC_TIME.format(end.isAfter(start) ? end : end.plusDays(1))));
            }
        }
        return events;
    }

    private Map<String, Object> nowLive(Map<String, Object> station) {
        Map<String, Object> live = new HashMap<>();
        List<Map<String, Object>> streams = (List<Map<String, Object>>) station.get("audioStreams");
        live.put("stationCode", station.get("stationCode"));
        live.put("stationHeading", station.get("name"));
        live.put("stationFallbackTitle", station.get("name"));
        live.put("stationType", station.get("stationType"));
        live.put("callSign", station.get("callSign"));
        live.put("streamUrl", streams.get(0).get("appHqStream"));
        live.put("audioStreams", streams);
        String now = UTC_TIME.format(Instant.now());
        for (Map<String, Object> event : events(station, LocalDate.now(ZoneId.of((String) station.get("timeZone"))).getDayOfWeek())) {
            if (now.compareTo((String) event.get("startTime")) >= 0 && now.compareTo((String) event.get("endTime")) < 0) {
                Map<String, Object> show = (Map<String, Object>) event.get("show");
                live.put("showName", show.get("name"));
                live.put("showTimeslot", show.get("timeslot"));
                live.put("description", show.get("description"));
                live.put("imageUrl", show.get("mainImageUrl"));
                live.put("omnyArtworkUrl", show.get("omnyArtworkUrl"));
            }
        }
        return live;
    }

    // where: {latlng: {latitude, longitude}} or {postcode}; the station nearest the point or the postcode
    private Map<String, Object> nearestStation(Map<String, Object> where) {
        Map<String, Object> point = (Map<String, Object>) where.get("latlng");
        if (point == null && where.get("postcode") != null) {
            point = find("postcodes", "postcode", (String) where.get("postcode"));
        }
        return point == null ? null : nearest(list("stations"), point);
    }

    // the item (with latitude and longitude) at the shortest great-circle distance from the point
    private static Map<String, Object> nearest(List<Map<String, Object>> items, Map<String, Object> point) {
        return items.stream().filter(item -> item.get("latitude") != null)
                .min(Comparator.comparingDouble(item -> distance(item, point))).orElse(null);
    }

    private static double distance(Map<String, Object> a, Map<String, Object> b) {
        double lat1 = Math.toRadians((Double) a.get("latitude"));
        double lat2 = Math.toRadians((Double) b.get("latitude"));
        double dLng = Math.toRadians((Double) b.get("longitude") - (Double) a.get("longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.asin(Math.sqrt(h));
    }
}
