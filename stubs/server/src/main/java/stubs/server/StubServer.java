// Stand-in for the app's remote services: one HTTP server on this machine for the GraphQL API, the playout,
// DAB now-playing and advert feeds, stream and episode audio, images, web pages and the analytics posts.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class StubServer {

    public static final int DEFAULT_PORT = 8480;
    // DABNowPlayingFeed's items are read with this pattern
    private static final DateTimeFormatter DAB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);
    private static final long SOUND_MS = 2000; // the shipped sound lasts 2 s
    private static final long STREAM_MS = TimeUnit.HOURS.toMillis(1);
    private static final int ICY_METAINT = 4096;
    private static final int PLAYOUT_ITEMS = 10;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    private final String baseUrl;
    private final StubApi api;
    /** The path of every request served, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The ad break on air, if any: while it is set, the streams' ICY titles carry it as adwData. */
    public volatile String adBreak;
    private final byte[] aac = resource("tone.aac");
    private final byte[] mp3 = resource("tone.mp3");
    private final byte[] png = resource("placeholder.png");

    interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** Binds localhost:port (0 picks a free port); every URL in the data gets this server's address. */
    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        api = new StubApi(gson.fromJson(new String(resource("data.json"), StandardCharsets.UTF_8).replace("${base}", baseUrl), Map.class));
        route("/graphql", this::graphql);
        route("/playout/", this::playout);
        route("/dab/onair.json", this::dabIndex);
        route("/ads", this::adverts);
        route("/stream/", this::stream);
        route("/audio/", ex -> send(ex, 200, ex.getRequestURI().getPath().endsWith(".mp3") ? "audio/mpeg" : "audio/aac",
                ex.getRequestURI().getPath().endsWith(".mp3") ? mp3 : aac));
        route("/img/", ex -> send(ex, 200, "image/png", png));
        route("/web/", this::web);
        route("/gfk/", this::analytics);
        route("/omny/", this::analytics);
        server.setExecutor(executor);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Stand-in services at " + server.getBaseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/server/" + name)) {
            return in.readAllBytes();
        }
    }

    private void route(String path, Handler handler) {
        server.createContext(path, ex -> {
            requests.add(ex.getRequestURI().getPath());
            try {
                handler.handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private void sendJson(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static String query(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) {
                return URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    // POST {"query": ..., "variables": ...} with the header network naming the data's network
    private void graphql(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, "text/plain", new byte[0]);
            return;
        }
        Map<String, Object> request = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        sendJson(ex, api.data.get("network").equals(ex.getRequestHeaders().getFirst("network"))
                ? api.execute((String) request.get("query"), (Map<String, Object>) request.get("variables"))
                : Map.of("errors", List.of(Map.of("message", "unknown network"))));
    }

    // The station's songs, the one on air first: the playlist plays round from the epoch, each station
    // starting at another point of it. Each item is the song plus its start time (epoch ms).
    private List<Map<String, Object>> songs(Map<String, Object> station) {
        List<Map<String, Object>> playlist = api.list("playlist");
        long cycle = playlist.stream().mapToLong(StubServer::durationMs).sum();
        long now = System.currentTimeMillis();
        long position = Math.floorMod(now + api.list("stations").indexOf(station) * cycle / api.list("stations").size(), cycle);
        int index = 0;
        while (position >= durationMs(playlist.get(index))) {
            position -= durationMs(playlist.get(index++));
        }
        long start = now - position;
        List<Map<String, Object>> songs = new ArrayList<>();
        for (int i = 0; i < PLAYOUT_ITEMS; i++) {
            Map<String, Object> song = new LinkedHashMap<>(playlist.get(Math.floorMod(index - i, playlist.size())));
            start -= i > 0 ? durationMs(song) : 0;
            song.put("time", start);
            songs.add(song);
        }
        return songs;
    }

    private static long durationMs(Map<String, Object> song) {
        return (long) ((Double) song.get("duration") * 1000);
    }

    // /playout/<callSign>.json
    private void playout(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/playout/".length());
        Map<String, Object> station = api.find("stations", "callSign", name.replaceFirst("\\.json$", ""));
        if (station == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> song : songs(station)) {
            items.add(Map.of("status", items.isEmpty() ? "playing" : "history", "time", song.get("time"),
                    "duration", durationMs(song), "artist", song.get("artist"), "name", song.get("name"), "imageUrl", song.get("imageUrl")));
        }
        sendJson(ex, Map.of("items", items));
    }

    private void dabIndex(HttpExchange ex) throws IOException {
        List<Map<String, Object>> stations = new ArrayList<>();
        for (Map<String, Object> station : api.list("stations")) {
            List<Map<String, Object>> nowPlaying = new ArrayList<>();
            for (Map<String, Object> song : songs(station)) {
                long seconds = durationMs(song) / 1000;
                nowPlaying.add(Map.of("title", song.get("name"), "artist", song.get("artist"), "time", DAB_TIME.format(Instant.ofEpochMilli((Long) song.get("time"))),
                        "duration", String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60), "imageUrl", song.get("imageUrl"),
                        "status", nowPlaying.isEmpty() ? "playing" : "history", "type", "song"));
            }
            stations.add(Map.of("callsign", ((String) station.get("callSign")).toUpperCase(), "name", station.get("name"),
                    "scaCallsign", station.get("callSign"), "nowplaying", nowPlaying));
        }
        sendJson(ex, Map.of("stations", stations));
    }

    // /ads?units=a,b: one advert per unit of a known kind (sca_<station id>_<kind>);
    // /ads/preroll: the pre-roll advert of every station
    private void adverts(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String units = query(ex, "units");
        List<String> unitIds = path.equals("/ads/preroll") ? api.list("stations").stream().map(s -> "sca_" + s.get("id") + "_preroll").toList()
                : path.equals("/ads") && units != null ? Arrays.asList(units.split(",")) : null;
        if (unitIds == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, Object> kinds = (Map<String, Object>) api.data.get("adverts");
        List<Map<String, Object>> adverts = new ArrayList<>();
        for (String unitId : unitIds) {
            Map<String, Object> kind = (Map<String, Object>) kinds.get(unitId.substring(unitId.lastIndexOf('_') + 1));
            if (kind != null) {
                Map<String, Object> advert = new LinkedHashMap<>(kind);
                advert.put("adUnitId", unitId);
                adverts.add(advert);
            }
        }
        sendJson(ex, Map.of("adverts", adverts));
    }

    // /stream/<callSign>[-lq].aac: the sound over and over at its own pace for a bounded time, like a live
    // stream, with the station's song on air as ICY metadata when the player asks for it
    private void stream(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/stream/".length());
        boolean isMp3 = name.endsWith(".mp3");
        byte[] sound = isMp3 ? mp3 : aac;
        Map<String, Object> station = api.find("stations", "callSign", name.replaceFirst("(-lq)?\\.\\w+$", ""));
        boolean icy = station != null && "1".equals(ex.getRequestHeaders().getFirst("Icy-MetaData"));
        ex.getResponseHeaders().set("Content-Type", isMp3 ? "audio/mpeg" : "audio/aac");
        if (icy) {
            ex.getResponseHeaders().set("icy-metaint", String.valueOf(ICY_METAINT));
        }
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        long started = System.currentTimeMillis();
        try {
            int sinceMeta = 0;
            for (long sent = 0; sent < STREAM_MS; sent += SOUND_MS) {
                for (int i = 0; i < sound.length; ) {
                    int length = icy ? Math.min(sound.length - i, ICY_METAINT - sinceMeta) : sound.length;
                    out.write(sound, i, length);
                    i += length;
                    sinceMeta += length;
                    if (icy && sinceMeta == ICY_METAINT) {
                        out.write(icyMetadata(station));
                        sinceMeta = 0;
                    }
                }
                out.flush();
                // stay one sound ahead of the listener
                Thread.sleep(Math.max(0, started + sent - System.currentTimeMillis()));
            }
        } catch (IOException | InterruptedException e) {
            // the listener went away or the server stops
        }
    }

    private byte[] icyMetadata(Map<String, Object> station) {
        Map<String, Object> song = songs(station).get(0);
        byte[] text = ("StreamTitle='" + song.get("artist") + " - " + song.get("name") + "';" + (adBreak != null ? "adwData='" + adBreak + "';" : "")).getBytes(StandardCharsets.UTF_8);
        int blocks = (text.length + 15) / 16;
        byte[] metadata = new byte[1 + blocks * 16];
        metadata[0] = (byte) blocks;
        System.arraycopy(text, 0, metadata, 1, text.length);
        return metadata;
    }

    // /web/win/<slug> is the competition's page; any other page (privacy, contact, ...) is a plain page
    private void web(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/web/".length());
        String title = page.isEmpty() ? (String) api.data.get("network") : page;
        if (page.startsWith("win/")) {
            Map<String, Object> competition = api.find("competitions", "slug", page.substring("win/".length()));
            if (competition == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            title = competition.get("heading") + ": " + competition.get("subHeading");
        }
        String html = "<!DOCTYPE html><html><head><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                + "</h1><p>" + escape(ex.getRequestURI().toString()) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // GfK hits and Omny consumption events: logged; Omny is told it stays enabled
    private void analytics(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("analytics " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
        if (ex.getRequestURI().getPath().startsWith("/omny/")) {
            sendJson(ex, Map.of("Enabled", true));
        } else {
            send(ex, 200, "text/plain", new byte[0]);
        }
    }
}
