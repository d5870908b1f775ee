package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend service, which cannot be had: a small HTTP server on loopback that
 * the native core (libbttv_shim) calls. It serves the catalogue in catalogue.json beside it and
 * computes each answer from the catalogue and the request: configs, version check, errors, clock,
 * location check, splash screens, discovery feeds (continue watching and a genre's brands among them), channels by genre with their guide over a time
 * range and each programme,
 * on-demand details (brands, series, episodes with their up next, more like this), search, the short stream of each channel and episode (Silence), and the lists that the app adds to, removes from and renames in (devices,
 * recordings, favourites, continue watching, MIS and stats events, security reports, log uploads); the devices also as the
 * account's device config with its free slots. Playback: a request for a channel
 * or an episode opens a session (one per device, at most the catalogue's maxStreams across devices;
 * a session without a heartbeat for three intervals lapses), the heartbeat keeps it, the stop ends
 * it and keeps an episode's play point in continue watching (so does a play point sent for an asset), from which a brand's anchor (the
 * episode to go on with) is worked out. Casting opens such a session for the
 * receiver. The set-top boxes that stand on the network (the device itself is not rebuilt: each is
 * an entry of the catalogue) are found, paired with and unpaired. It is the sign-in service too: an
 * account's name and password give an access token, with which the app signs in to the backend (the device's session,
 * which the favourites, each account's own, need for a change); an
 * account is checked before the sign-in, and its purchase PIN changed. The
 * lists and sessions live in memory for the server's life. Start it alone with: mvn -q compile exec:java -Dexec.mainClass=backend.BackendStandIn
 */
public final class BackendStandIn {
    private static final Gson GSON = new Gson();
    /** A recording's times as the box words them (UTC) */
    private static final DateTimeFormatter DAY_AND_TIME = DateTimeFormatter.ofPattern("d MMM HH:mm", Locale.UK).withZone(ZoneOffset.UTC);
    private static final String[] LISTS = {"devices", "recordings", "favourites", "continuewatching", "misEvents", "statsEvents",
            "logs"};
    private final JsonObject catalogue;
    private final Map<String, JsonObject> sessions = new java.util.LinkedHashMap<>();
    /** The access tokens that the sign-in gave, each to its user, and the users signed in to the backend */
    private final Map<String, String> tokens = new java.util.HashMap<>();
    private final java.util.Set<String> signedIn = new java.util.HashSet<>();
    /** The account signed in on each device (its session), and the one of the device asking now */
    private final Map<String, String> accountOn = new HashMap<>();
    private String account;
    private final HttpServer server;

    /** Starts on loopback at the port (0 picks a free one) with the catalogue file. */
    public BackendStandIn(int port, Path catalogueFile) throws IOException {
        catalogue = JsonParser.parseString(Files.readString(catalogueFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Starts with the catalogue that ships beside this file. */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port, Paths.get(System.getProperty("bttv.backend.catalogue",
                "stubs/backend/catalogue.json")));
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8321);
        System.out.println("Backend stand-in at " + backend.url() + " (-Dbttv.backend.url=" + backend.url() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object[] answer;
        try {
            synchronized (catalogue) {
                answer = answer(exchange);
            }
        } catch (RuntimeException e) {
            answer = error(400, "B400", "Bad request: " + e);
        }
        // A stream's files go as they are, every other answer as JSON
        byte[] body = answer[1] instanceof byte[] ? (byte[]) answer[1] : GSON.toJson((JsonElement) answer[1])
                .replace("{base}", url()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.length > 2 ? (String) answer[2]
                : "application/json; charset=utf-8");
        exchange.sendResponseHeaders((Integer) answer[0], body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The status and the JSON answer to one request. */
    private Object[] answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // Each segment decoded apart, so that an id may hold a slash
        String[] path = exchange.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = method.equals("POST") || method.equals("PUT")
                ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8))
                        .getAsJsonObject() : null;
        String appVersion = exchange.getRequestHeaders().getFirst("X-App-Version");
        String device = String.valueOf(exchange.getRequestHeaders().getFirst("X-Device-Id"));
        account = accountOn.get(device);
        JsonObject version = catalogue.getAsJsonObject("version");
        // An app older than the minimum gets nothing but the demand to upgrade
        if (appVersion != null && !path[0].equals("version")
                && compareVersions(appVersion, version.get("minimum").getAsString()) < 0) {
            return error(426, "V001", version.get("forceMessage").getAsString());
        }
        switch (path[0] + (path.length > 1 ? "/" : "") + (path.length > 2 ? "/" : "")) {
            case "config/":
                JsonElement config = catalogue.getAsJsonObject("config").get(path[1]);
                if (path[1].equals("device")) {
                    JsonObject models = config.getAsJsonObject().getAsJsonObject("models");
                    String model = query.getOrDefault("model", "");
                    return ok(models.has(model) ? models.get(model) : config.getAsJsonObject().get("default"));
                }
                return config == null ? error(404, "B404", "No config " + path[1]) : ok(config);
            case "version":
                return ok(versionCheck(query.getOrDefault("app", "0")));
            case "time":
                JsonObject now = new JsonObject();
                now.addProperty("now", System.currentTimeMillis());
                return ok(now);
            case "errors/":
                return ok(errorFor(path[1], query));
            case "errors":
                // The codes that the backend words, for the sign-in's debug panel
                JsonArray codes = new JsonArray();
                catalogue.getAsJsonObject("errors").keySet().stream().filter(code -> !code.equals("default"))
                        .forEach(codes::add);
                return ok(list("errorCodes", codes));
            case "location":
                return location(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            case "splashscreen":
                // The splash ad on offer, unless the app kept its image (id) when the user closed it
                JsonObject screens = catalogue.getAsJsonObject("splashscreens");
                String kept = query.getOrDefault("id", "").replace(url(), "{base}");
                return ok(screens.entrySet().stream().map(screen -> screen.getValue().getAsJsonObject())
                        .filter(screen -> screen.get("available").getAsBoolean() && !screen.get("image_url").getAsString().equals(kept))
                        .findFirst().orElse(screens.getAsJsonObject("default")));
            case "feeds/":
                return feed(path[1], query);
            case "feeds//":
                return feedItems(path[1], query);
            case "channels":
                return ok(list("entries", channels(false, query.getOrDefault("genre", ""))));
            case "channels/":
                return schedule(path[1], query);
            case "channels//":
                return channelStatus(path[1]);
            case "genres":
                return ok(genres(Boolean.parseBoolean(query.get("sports"))));
            case "programmes/":
                return programme(path[1]);
            case "vod//":
                return vod(path[1], path[2], query);
            case "anchor/":
                return anchor(path[1]);
            case "search":
                return ok(search(query.getOrDefault("type", "vod"), query.getOrDefault("q", "").toLowerCase(Locale.ROOT),
                        Integer.parseInt(query.getOrDefault("page", "0")), Integer.parseInt(query.getOrDefault("size", "0"))));
            case "media//":
                // A content's stream, the same short one for each channel and episode
                JsonObject media = episode(path[1]);
                if (media == null && find(catalogue.getAsJsonArray("channels"), "id", path[1]) == null) {
                    return error(404, "B404", "No media " + path[1]);
                }
                byte[] file = Silence.file(path[2]);
                return file == null ? error(404, "B404", "No file " + path[2]) : new Object[]{200, file,
                        path[2].endsWith(".mpd") ? "application/dash+xml" : "audio/mp4"};
            case "playback/":
                return play(path[1], body, exchange.getRequestHeaders().getFirst("X-Device-Id"));
            case "playback//":
                return session(method, path[2], query, body);
            case "playpoints/":
                // An asset's play point kept without a playback session
                JsonObject watched = episode(path[1]);
                return watched == null ? error(404, "B404", "No asset " + path[1])
                        : ok(keepPlayPoint(watched, body.get("playPoint").getAsInt()));
            case "stbs":
                // The boxes as they show themselves on the network, without their pairings
                JsonArray boxes = new JsonArray();
                for (JsonElement box : catalogue.getAsJsonArray("settopboxes")) {
                    JsonObject shown = box.getAsJsonObject().deepCopy();
                    shown.remove("pairing");
                    boxes.add(shown);
                }
                JsonObject found = new JsonObject();
                found.add("stb", boxes);
                return ok(found);
            case "stbs//":
                return pairing(method, path[1], query, body, exchange.getRequestHeaders().getFirst("X-Device-Id"));
            case "cast/":
                return cast(path[1], body);
            case "deviceconfig":
                return ok(deviceConfig(exchange.getRequestHeaders().getFirst("X-Device-Id")));
            case "signin":
                return signIn(body);
            case "auth":
                return auth(method, body, query, device);
            case "accounts/":
                return precheck(path[1]);
            case "accounts//":
                return changePin(path[1], body);
            case "security/":
                catalogue.getAsJsonArray("securityReports").add(body);
                return new Object[]{201, body};
            default:
                return listCall(method, path, query, body);
        }
    }

    /**
     * The lists: GET lists (only the entries whose fields equal the query's), POST adds or replaces by
     * id, PUT /id merges fields (rename), DELETE /id removes, DELETE with a query removes its entries.
     */
    private Object[] listCall(String method, String[] path, Map<String, String> query, JsonObject body) {
        String name = path[0];
        if (!java.util.Arrays.asList(LISTS).contains(name)) {
            return error(404, "B404", "Nothing at /" + String.join("/", path));
        }
        JsonArray items = catalogue.getAsJsonArray(name);
        String id = path.length > 1 ? path[1] : body != null && body.has("id") ? body.get("id").getAsString() : null;
        if (name.equals("favourites")) {
            // Each account's own, as its other calls: a change needs the device's session, which names the account
            if (account == null && !method.equals("GET")) {
                return error(401, "A005", "Sign in to change your favourites.");
            }
            if (account != null) {
                query.put("account", account);
            }
            if (body != null) {
                body.addProperty("account", account);
            }
        }
        JsonArray matching = new JsonArray();
        for (JsonElement entry : items) {
            if (query.entrySet().stream().allMatch(field -> entry.getAsJsonObject().has(field.getKey())
                    && entry.getAsJsonObject().get(field.getKey()).getAsString().equals(field.getValue()))) {
                matching.add(entry);
            }
        }
        JsonObject item = id == null ? null : find(name.equals("favourites") ? matching : items, "id", id);
        switch (method) {
            case "GET":
                return ok(list("items", matching));
            case "POST":
                if (name.equals("devices")) {
                    // A device's registration: added when it first registers, used at each start
                    long now = System.currentTimeMillis() / 1000;
                    body.add("authTime", item != null && item.has("authTime") ? item.get("authTime") : new JsonPrimitive(now));
                    body.addProperty("lastUsed", now);
                }
                if (name.equals("recordings") && !body.has("title")) {
                    // A new recording is named from the catalogue (its series' brand, its programme or its
                    // episode), with a programme's channel and time, and the day it was asked for, as the
                    // box's history lists it
                    JsonObject brand = find(catalogue.getAsJsonArray("brands"), "id", body.get("seriesId").getAsString());
                    Object[] programme = programme(body.get("programId").getAsString());
                    JsonObject episode = episode(body.get("programId").getAsString());
                    JsonObject named = brand != null ? brand : (int) programme[0] == 200 ? (JsonObject) programme[1] : episode;
                    if (named == null) {
                        return error(404, "B404", "No programme " + body.get("programId").getAsString());
                    }
                    body.add("title", named.get("title"));
                    body.add("programmeName", named.get("title"));
                    if ((int) programme[0] == 200) {
                        JsonObject shown = (JsonObject) programme[1];
                        for (String field : new String[]{"channelID", "channelName", "channelNumber", "logo"}) {
                            body.add(field, shown.get(field));
                        }
                        body.addProperty("startTime", DAY_AND_TIME.format(Instant.ofEpochSecond(shown.get("startTime").getAsLong())));
                        // and, for its row, the time and length of the recording
                        body.add("recordingTime", shown.get("startTime"));
                        body.addProperty("durationHR", (shown.get("endTime").getAsLong() - shown.get("startTime").getAsLong()) / 60 + " min");
                    }
                    body.addProperty("dateRequested", DAY_AND_TIME.format(Instant.now()));
                }
                if (item != null) {
                    items.remove(item);
                }
                items.add(body);
                return new Object[]{item == null ? 201 : 200, body};
            case "PUT":
                if (item == null) {
                    return error(404, "B404", "No " + name + " entry " + id);
                }
                body.entrySet().forEach(field -> item.add(field.getKey(), field.getValue()));
                return ok(item);
            case "DELETE":
                if (id == null && !query.isEmpty()) {
                    matching.forEach(items::remove);
                    return ok(list("items", items));
                }
                if (item == null) {
                    return error(404, "B404", "No " + name + " entry " + id);
                }
                items.remove(item);
                return ok(list("items", items));
            default:
                return error(405, "B405", method + " not allowed");
        }
    }

    /** Opens a session for a channel or an episode and answers with its playback auth. */
    private Object[] play(String kind, JsonObject request, String device) {
        JsonObject settings = catalogue.getAsJsonObject("playback");
        int interval = settings.get("concurrencyInterval").getAsInt();
        JsonObject auth = new JsonObject();
        String contentId;
        if (kind.equals("linear")) {
            contentId = request.get("channelId").getAsString();
            JsonObject channel = find(catalogue.getAsJsonArray("channels"), "id", contentId);
            // A cast names the channel by the service of its stream
            channel = channel != null ? channel : find(catalogue.getAsJsonArray("channels"), "serviceID", contentId);
            if (channel == null) {
                return error(404, "B404", "No channel " + contentId);
            }
            if (!channel.get("isSubscribed").getAsBoolean()) {
                return error(403, "P003", "Channel " + contentId + " is not in the subscription");
            }
            if (!channel.get("isWatchable").getAsBoolean()) {
                return offAir(channel);
            }
            JsonObject info = new JsonObject();
            for (String field : new String[]{"id", "title", "channelNumber", "serviceID", "logo", "isSubscribed"}) {
                info.add(field, channel.get(field));
            }
            auth.add("channel", info);
            auth.addProperty("streamType", "LINEAR");
            auth.addProperty("channelNameForConvivaReporting", channel.get("title").getAsString());
        } else if (kind.equals("vod")) {
            contentId = request.get("productId").getAsString();
            JsonObject episode = episode(contentId);
            if (episode == null) {
                return error(404, "B404", "No episode " + contentId);
            }
            int watched = request.get("watchedTimeSec").getAsInt();
            // A trailer, or an episode watched to its end, starts from the beginning
            boolean restart = request.get("playTrailer").getAsBoolean()
                    || watched >= episode.get("duration").getAsInt();
            auth.addProperty("streamType", "VOD");
            auth.addProperty("elapsedWatchedTime", restart ? 0 : watched);
            auth.addProperty("continueWatchingInterval", settings.get("continueWatchingInterval").getAsInt());
        } else {
            return error(404, "B404", "No playback of " + kind);
        }
        long now = System.currentTimeMillis();
        sessions.values().removeIf(open -> now - open.get("lastBeat").getAsLong() > 3000L * interval
                || open.get("device").getAsString().equals(String.valueOf(device)));
        if (sessions.size() >= settings.get("maxStreams").getAsInt()) {
            return error(429, "C001", "Too many devices are playing at once");
        }
        JsonObject session = new JsonObject();
        session.addProperty("id", java.util.UUID.randomUUID().toString());
        session.addProperty("device", String.valueOf(device));
        session.addProperty("kind", kind);
        session.addProperty("contentId", contentId);
        session.addProperty("lastBeat", now);
        sessions.put(session.get("id").getAsString(), session);
        auth.addProperty("sessionId", session.get("id").getAsString());
        auth.addProperty("deviceId", String.valueOf(device));
        auth.addProperty("idForConvivaReporting", contentId);
        auth.addProperty("contentUrl", "{base}/media/" + contentId + "/manifest.mpd");
        auth.addProperty("format", "DASH");
        auth.addProperty("hasDRM", false);
        auth.addProperty("concurrencyInterval", interval);
        return ok(auth);
    }

    /**
     * Pairing with a set-top box on the network: POST pairs the account with a box that takes
     * pairing (at its address) and answers with the credentials it made, its region and recordings
     * list; GET tells whether it still holds this device's pairing; DELETE releases it with those
     * credentials, or without them when forced.
     */
    private Object[] pairing(String method, String stbId, Map<String, String> query, JsonObject request, String device) {
        JsonObject box = find(catalogue.getAsJsonArray("settopboxes"), "stb_id", stbId);
        if (box == null) {
            return error(404, "Y404", "No set-top box " + stbId);
        }
        if (method.equals("GET")) {
            // Whether the box still holds this device's pairing
            JsonObject state = new JsonObject();
            state.addProperty("paired", box.has("pairing") && box.getAsJsonObject("pairing").get("username")
                    .getAsString().equals(stbId + "-" + device));
            return ok(state);
        }
        if (method.equals("POST")) {
            // A box that shows it can pair may still refuse (takesPairing false)
            if (!box.get("canPair").getAsBoolean() || box.has("takesPairing") && !box.get("takesPairing").getAsBoolean()
                    || !box.get("ip").getAsString().equals(request.get("ip").getAsString())) {
                return error(403, "Y001", "The set-top box " + stbId + " refused pairing");
            }
            JsonObject paired = new JsonObject();
            paired.addProperty("username", stbId + "-" + device);
            paired.addProperty("password", java.util.UUID.randomUUID().toString());
            paired.add("region", box.get("region"));
            paired.add("recordingsListId", box.get("recordingsListId"));
            box.add("pairing", paired);
            return ok(paired);
        }
        JsonObject paired = box.has("pairing") ? box.getAsJsonObject("pairing") : null;
        boolean force = Boolean.parseBoolean(query.get("force"));
        if (paired == null) {
            return force ? ok(new JsonObject()) : error(404, "Y002", "The set-top box " + stbId + " is not paired");
        }
        if (!force
                && !(paired.get("username").getAsString().equals(query.get("username"))
                && paired.get("password").getAsString().equals(query.get("password")))) {
            return error(403, "Y003", "Not paired with the set-top box " + stbId);
        }
        box.remove("pairing");
        return ok(new JsonObject());
    }

    /** The devices registered to the account, as the app's DeviceConfig reads them, with the slots left. */
    private JsonObject deviceConfig(String device) {
        JsonArray devices = new JsonArray();
        boolean registered = false;
        for (JsonElement entry : catalogue.getAsJsonArray("devices")) {
            JsonObject registration = entry.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("deviceGuid", registration.get("id"));
            shown.add("name", registration.get("name"));
            // The app's icon for an Android phone (form factor 1) or tablet
            shown.addProperty("icon", registration.get("formFactor").getAsInt() == 1 ? 3 : 4);
            shown.addProperty("tagline", registration.get("manufacturer").getAsString() + " "
                    + registration.get("model").getAsString());
            shown.add("authTime", registration.get("authTime"));
            shown.add("lastUsed", registration.get("lastUsed"));
            boolean current = registration.get("id").getAsString().equals(device);
            registered |= current;
            shown.addProperty("isCurrentDevice", current);
            devices.add(shown);
        }
        JsonObject config = new JsonObject();
        int slots = catalogue.get("deviceSlots").getAsInt();
        config.addProperty("total", slots);
        config.addProperty("free", Math.max(0, slots - devices.size()));
        config.add("devices", devices);
        config.addProperty("isCurrentDeviceRegistered", registered);
        return config;
    }

    /** The sign-in service: a user's name and password give an access token for the app to sign in with. */
    private Object[] signIn(JsonObject request) {
        JsonObject account = find(catalogue.getAsJsonArray("accounts"), "username", request.get("username").getAsString());
        if (account == null || !account.get("password").getAsString().equals(request.get("password").getAsString())) {
            return error(401, "A001", "The email address or password is not right.");
        }
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, account.get("username").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        answer.add("username", account.get("username"));
        return ok(answer);
    }

    /** Before the sign-in: whether the account is known, and whether it is signed in already. */
    private Object[] precheck(String username) {
        if (find(catalogue.getAsJsonArray("accounts"), "username", username) == null) {
            return error(404, "A003", "There is no account for " + username + ".");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("username", username);
        answer.addProperty("signedIn", signedIn.contains(username));
        return ok(answer);
    }

    /** A new purchase PIN (PUT /accounts/name/pin) for an account signed in: four digits. */
    private Object[] changePin(String username, JsonObject request) {
        JsonObject account = find(catalogue.getAsJsonArray("accounts"), "username", username);
        if (account == null || !signedIn.contains(username)) {
            return error(401, "A004", "Sign in to change the purchase PIN.");
        }
        String pin = request.get("pin").getAsString();
        if (!pin.matches("\\d{4}")) {
            return error(400, "P004", "The PIN must be four digits.");
        }
        account.addProperty("purchasePin", pin);
        JsonObject answer = new JsonObject();
        answer.addProperty("username", username);
        answer.addProperty("pinChanged", true);
        return ok(answer);
    }

    /** Signing in to the backend with the sign-in's access token (POST), asking (GET) and signing out (DELETE). */
    private Object[] auth(String method, JsonObject request, Map<String, String> query, String device) {
        JsonObject answer = new JsonObject();
        if (method.equals("POST")) {
            String username = request.get("username").getAsString();
            if (!username.equals(tokens.get(request.get("accessToken").getAsString()))) {
                return error(401, "A002", "The sign-in of " + username + " is not valid.");
            }
            signedIn.add(username);
            accountOn.put(device, username);
            answer.addProperty("username", username);
            // The video session id of this sign-in, which the app hands on to the cast receiver
            answer.addProperty("vsid", java.util.UUID.randomUUID().toString());
        } else if (method.equals("DELETE")) {
            signedIn.remove(query.getOrDefault("username", ""));
            accountOn.values().removeIf(query.getOrDefault("username", "")::equals);
            tokens.values().removeIf(query.getOrDefault("username", "")::equals);
        }
        answer.addProperty("signedIn", signedIn.contains(query.getOrDefault("username", answer.has("username")
                ? answer.get("username").getAsString() : "")));
        return ok(answer);
    }

    /** Casting: the playback of a channel or an episode for the receiver, as for a device of its own. */
    private Object[] cast(String kind, JsonObject request) {
        Object[] answer = play(kind, request, "cast:" + request.get("receiver").getAsString());
        if ((int) answer[0] == 200) {
            JsonObject auth = (JsonObject) answer[1];
            auth.add("cid", auth.get("sessionId"));
        }
        return answer;
    }

    /** The heartbeat (PUT) and the stop (DELETE, with the play point) of an open session. */
    private Object[] session(String method, String id, Map<String, String> query, JsonObject beat) {
        JsonObject session = sessions.get(id);
        int interval = catalogue.getAsJsonObject("playback").get("concurrencyInterval").getAsInt();
        long now = System.currentTimeMillis();
        if (session == null || now - session.get("lastBeat").getAsLong() > 3000L * interval) {
            sessions.remove(id);
            return error(410, "C002", "The playback session has ended");
        }
        if (method.equals("PUT")) {
            session.addProperty("lastBeat", now);
            session.add("playPoint", beat.get("playPoint"));
            JsonObject answer = new JsonObject();
            answer.addProperty("concurrencyInterval", interval);
            return ok(answer);
        }
        sessions.remove(id);
        int playPoint = Integer.parseInt(query.getOrDefault("playPoint", "0"));
        JsonObject episode = session.get("kind").getAsString().equals("vod")
                ? episode(session.get("contentId").getAsString()) : null;
        if (episode != null && playPoint > 0) {
            keepPlayPoint(episode, playPoint);
        }
        return ok(new JsonObject());
    }

    /** Keeps an episode's play point in continue watching; the entry goes back as the answer. */
    private JsonObject keepPlayPoint(JsonObject episode, int playPoint) {
        JsonArray watching = catalogue.getAsJsonArray("continuewatching");
        JsonObject entry = find(watching, "id", episode.get("id").getAsString());
        if (entry == null) {
            entry = new JsonObject();
            entry.add("id", episode.get("id"));
            entry.add("title", episode.get("title"));
            entry.add("runtime", episode.get("duration"));
            watching.add(entry);
        }
        entry.addProperty("watchedTime", playPoint);
        return entry;
    }

    /** Whether an entry of continue watching was watched to its end: no longer part-watched, it starts again. */
    private static boolean finished(JsonObject entry) {
        return entry.get("watchedTime").getAsInt() >= entry.get("runtime").getAsInt();
    }

    /**
     * Where continue watching picks up a brand (its episode watched last, or the next one once that
     * is finished, or its first) or an episode: the episode with its season and a call to action.
     */
    private Object[] anchor(String guid) {
        JsonArray watching = catalogue.getAsJsonArray("continuewatching");
        for (JsonElement brandEntry : catalogue.getAsJsonArray("brands")) {
            JsonObject brand = brandEntry.getAsJsonObject();
            java.util.List<JsonObject[]> episodes = new java.util.ArrayList<>();
            for (JsonElement series : brand.getAsJsonArray("series")) {
                for (JsonElement episode : series.getAsJsonObject().getAsJsonArray("episodes")) {
                    episodes.add(new JsonObject[]{series.getAsJsonObject(), episode.getAsJsonObject()});
                }
            }
            boolean isBrand = brand.get("id").getAsString().equals(guid);
            int last = -1;
            int chosen = isBrand ? 0 : -1;
            for (int i = 0; i < episodes.size(); i++) {
                JsonElement id = episodes.get(i)[1].get("id");
                if (!isBrand && id.getAsString().equals(guid)) {
                    chosen = i;
                }
                // The list of continue watching keeps the episodes in the order they were watched
                for (int watchedIndex = 0; isBrand && watchedIndex < watching.size(); watchedIndex++) {
                    if (id.equals(watching.get(watchedIndex).getAsJsonObject().get("id")) && watchedIndex >= last) {
                        chosen = i;
                        last = watchedIndex;
                    }
                }
            }
            if (chosen < 0) {
                continue;
            }
            JsonObject watched = find(watching, "id", episodes.get(chosen)[1].get("id").getAsString());
            if (watched != null && finished(watched)) {
                // watched to its end: a brand goes on with the next episode, an episode starts again
                chosen += isBrand && chosen + 1 < episodes.size() ? 1 : 0;
            }
            // the episode as its series' rows give it, with its call to action
            JsonObject episode = episodes.get(chosen)[1], item = withCallToAction(episodeItem(episodes.get(chosen)[0], episode));
            JsonObject anchor = new JsonObject();
            anchor.addProperty("guid", guid);
            anchor.add("episodeGuid", episode.get("id"));
            anchor.add("seasonGuid", episodes.get(chosen)[0].get("id"));
            anchor.add("callToAction", item.get("callToAction"));
            anchor.add("episodeItem", item);
            return ok(anchor);
        }
        return error(404, "B404", "No brand or episode " + guid);
    }

    /**
     * The on-demand details as the app reads them: a brand with its series and the series it opens
     * on (the one asked for, else the one continue watching goes on with), a series with its
     * episodes (when the children are asked for), an episode as a programme, and more like this (the
     * other brands). The catalogue holds no collections.
     */
    private Object[] vod(String kind, String id, Map<String, String> query) {
        for (JsonElement brandEntry : catalogue.getAsJsonArray("brands")) {
            JsonObject brand = brandEntry.getAsJsonObject();
            boolean isBrand = brand.get("id").getAsString().equals(id);
            for (JsonElement seriesEntry : brand.getAsJsonArray("series")) {
                JsonObject series = seriesEntry.getAsJsonObject();
                JsonObject episode = find(series.getAsJsonArray("episodes"), "id", id);
                if (!isBrand && episode == null && !series.get("id").getAsString().equals(id)) {
                    continue;
                }
                if (kind.equals("brand") && isBrand) {
                    JsonObject result = new JsonObject(), opened = find(brand.getAsJsonArray("series"), "id",
                            query.getOrDefault("series", ""));
                    result.add("id", brand.get("id"));
                    result.addProperty("type", "BRAND");
                    result.add("title", brand.get("title"));
                    result.add("genres", brand.get("genre"));
                    JsonArray seriesList = new JsonArray();
                    for (JsonElement each : brand.getAsJsonArray("series")) {
                        JsonObject entry = new JsonObject();
                        entry.add("id", each.getAsJsonObject().get("id"));
                        entry.add("title", seriesTitle(each.getAsJsonObject()));
                        entry.add("seriesNumber", each.getAsJsonObject().get("seasonNumber"));
                        seriesList.add(entry);
                    }
                    result.add("series", seriesList);
                    result.add("anchor", series(brand, opened != null ? opened : find(brand.getAsJsonArray("series"), "id",
                            ((JsonObject) anchor(id)[1]).get("seasonGuid").getAsString()), true));
                    return ok(withFlags(result));
                } else if (kind.equals("group") && !isBrand && episode == null) {
                    return ok(withFlags(series(brand, series, Boolean.parseBoolean(query.get("children")))));
                } else if (kind.equals("programme") && episode != null) {
                    return ok(withFlags(withCallToAction(episodeItem(series, episode))));
                } else if (kind.equals("morelikethis")) {
                    JsonArray others = new JsonArray();
                    for (JsonElement other : catalogue.getAsJsonArray("brands")) {
                        if (other != brandEntry) {
                            JsonObject item = new JsonObject();
                            item.add("id", other.getAsJsonObject().get("id"));
                            item.addProperty("type", "BRAND");
                            item.add("title", other.getAsJsonObject().get("title"));
                            item.add("genres", other.getAsJsonObject().get("genre"));
                            others.add(item);
                        }
                    }
                    return ok(list("entries", others));
                }
                break;
            }
        }
        return error(404, "B404", "No " + kind + " " + id);
    }

    /**
     * A series as a carousel of its episodes (none unless asked for), each with its call to action, with its anchor item: the
     * episode where continue watching goes on if it is of this series, else its first.
     */
    private JsonObject series(JsonObject brand, JsonObject series, boolean withEpisodes) {
        JsonObject result = new JsonObject(), goesOn = (JsonObject) anchor(brand.get("id").getAsString())[1];
        result.add("id", series.get("id"));
        result.add("title", seriesTitle(series));
        result.add("seasonNumber", series.get("seasonNumber"));
        JsonArray episodes = series.getAsJsonArray("episodes");
        JsonObject anchorItem = episodeItem(series, series.equals(find(brand.getAsJsonArray("series"), "id",
                goesOn.get("seasonGuid").getAsString())) ? find(episodes, "id", goesOn.get("episodeGuid").getAsString())
                : episodes.get(0).getAsJsonObject()), anchorEpisode = new JsonObject();
        anchorEpisode.add("episodeGuid", anchorItem.get("id"));
        anchorItem.add("anchorEpisode", anchorEpisode);
        anchorItem.add("anchorDescription", anchorItem.get("description"));
        result.add("anchorItem", withCallToAction(anchorItem));
        JsonArray items = new JsonArray();
        for (JsonElement episode : withEpisodes ? series.getAsJsonArray("episodes") : new JsonArray()) {
            items.add(withCallToAction(episodeItem(series, episode.getAsJsonObject())));
        }
        result.add("items", items);
        return result;
    }

    /** An episode's call to action, as the brand's anchor gives it: Resume once part-watched, else Play */
    private static JsonObject withCallToAction(JsonObject item) {
        item.addProperty("callToAction", item.get("watchedTime").getAsInt() > 0 ? "Resume" : "Play");
        return item;
    }

    /** A brand's entry in the catalogue's feeds, which describes it (synopsis, strapline, packshot) */
    private JsonObject brandEntry(String id) {
        for (Map.Entry<String, JsonElement> feed : catalogue.getAsJsonObject("feeds").entrySet()) {
            JsonObject entry = find(feed.getValue().getAsJsonObject().getAsJsonArray("entries"), "id", id);
            if (entry != null && entry.get("type").getAsString().equals("BRAND")) {
                return entry;
            }
        }
        return null;
    }

    private static JsonPrimitive seriesTitle(JsonObject series) {
        return new JsonPrimitive("Series " + series.get("seasonNumber").getAsInt());
    }

    /** An episode with its series' number and the time watched of it */
    private JsonObject episodeItem(JsonObject series, JsonObject episode) {
        JsonObject item = new JsonObject(), watched = find(catalogue.getAsJsonArray("continuewatching"), "id",
                episode.get("id").getAsString());
        watched = watched == null || finished(watched) ? null : watched;
        item.add("id", episode.get("id"));
        item.add("title", episode.get("title"));
        item.add("episodeTitle", episode.get("title"));
        item.add("episodeNumber", episode.get("episodeNumber"));
        item.add("seasonNumber", series.get("seasonNumber"));
        item.add("runtime", episode.get("duration"));
        item.addProperty("watchedTime", watched == null ? 0 : watched.get("watchedTime").getAsInt());
        // its synopsis: its brand's, as the brand's entry in the feeds words it (the catalogue's episodes have none)
        for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
            JsonObject described = brandEntry(brand.getAsJsonObject().get("id").getAsString());
            if (brand.getAsJsonObject().getAsJsonArray("series").contains(series) && described != null) {
                item.add("description", described.get("description"));
            }
        }
        // Up next: the series' next episode, offered for the last five seconds of this one; after the
        // last, more like this ("MLT", the other brands)
        JsonArray episodes = series.getAsJsonArray("episodes");
        int next = episodes.asList().indexOf(episode) + 1;
        if (next > 0) {
            JsonObject upNext = new JsonObject(), recommendations = new JsonObject();
            upNext.add("id", next < episodes.size() ? episodes.get(next).getAsJsonObject().get("id") : new JsonPrimitive("MLT"));
            upNext.addProperty("displayPosition", Math.max(episode.get("duration").getAsInt() - 5, 0));
            recommendations.add("upNext", upNext);
            if (next == episodes.size()) {
                recommendations.add("moreLikeThisGuid", episode.get("id"));
            }
            item.add("recommendations", recommendations);
        }
        // Each episode may be downloaded, from its media
        JsonObject vod = new JsonObject();
        vod.add("playbackGuid", episode.get("id"));
        vod.addProperty("isDownloadable", true);
        vod.addProperty("downloadUrl", "{base}/media/" + episode.get("id").getAsString() + "/manifest.mpd");
        item.add("vod", vod);
        return item;
    }

    /** Whether a channel is on air: 409 with its info when it is not, as a playback request answers. */
    private Object[] channelStatus(String id) {
        JsonObject channel = find(catalogue.getAsJsonArray("channels"), "id", id);
        if (channel == null) {
            return error(404, "B404", "No channel " + id);
        }
        if (!channel.get("isWatchable").getAsBoolean()) {
            return offAir(channel);
        }
        return ok(new JsonObject());
    }

    /** A subscribed channel that is off air (409): its id, title and logo, its next programme and that one's start. */
    private Object[] offAir(JsonObject channel) {
        JsonObject status = new JsonObject();
        status.add("channelID", channel.get("id"));
        status.add("channelTitle", channel.get("title"));
        status.add("channelLogo", channel.get("logo"));
        long now = System.currentTimeMillis() / 1000;
        Map<String, String> day = new HashMap<>();
        day.put("start", String.valueOf(now));
        for (JsonElement entry : ((JsonObject) schedule(channel.get("id").getAsString(), day)[1]).getAsJsonArray("entries")) {
            if (entry.getAsJsonObject().get("startTime").getAsLong() > now) {
                status.add("nextEvent", entry);
                status.add("autoStartTime", entry.getAsJsonObject().get("startTime"));
                break;
            }
        }
        return new Object[]{409, status};
    }

    private JsonObject episode(String id) {
        for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
            for (JsonElement series : brand.getAsJsonObject().getAsJsonArray("series")) {
                JsonObject episode = find(series.getAsJsonObject().getAsJsonArray("episodes"), "id", id);
                if (episode != null) {
                    return episode;
                }
            }
        }
        return null;
    }

    private JsonObject versionCheck(String appVersion) {
        JsonObject version = catalogue.getAsJsonObject("version");
        JsonObject result = new JsonObject();
        String action = compareVersions(appVersion, version.get("blocked").getAsString()) < 0 ? "block"
                : compareVersions(appVersion, version.get("minimum").getAsString()) < 0 ? "force"
                : compareVersions(appVersion, version.get("latest").getAsString()) < 0 ? "offer" : "none";
        result.addProperty("action", action);
        result.addProperty("message", action.equals("none") ? "" : version.get(action + "Message").getAsString());
        result.addProperty("url", version.get("url").getAsString());
        result.addProperty("latest", version.get("latest").getAsString());
        result.addProperty("minimum", version.get("minimum").getAsString());
        return result;
    }

    /** Dotted versions compared number by number ("5.10" is after "5.9"); other text counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[._-]"), y = b.split("[._-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
    }

    private JsonObject errorFor(String code, Map<String, String> query) {
        JsonObject errors = catalogue.getAsJsonObject("errors");
        JsonObject error = (errors.has(code) ? errors.get(code) : errors.get("default")).deepCopy().getAsJsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("internalDescription", query.getOrDefault("internal", ""));
        error.addProperty("debugInfo", query.getOrDefault("debug", ""));
        error.addProperty("cid", query.getOrDefault("cid", ""));
        return error;
    }

    private Object[] location(double lat, double lon) {
        for (JsonElement box : catalogue.getAsJsonArray("serviceArea")) {
            JsonObject area = box.getAsJsonObject();
            if (area.has("outline") ? within(area.getAsJsonArray("outline"), lat, lon) : lat >= area.get("minLat").getAsDouble()
                    && lat <= area.get("maxLat").getAsDouble()
                    && lon >= area.get("minLon").getAsDouble() && lon <= area.get("maxLon").getAsDouble()) {
                JsonObject allowed = new JsonObject();
                allowed.addProperty("allowed", true);
                return ok(allowed);
            }
        }
        Object[] refused = error(403, "L001", "Location outside the service area");
        JsonObject message = catalogue.getAsJsonObject("errors").getAsJsonObject("L001");
        ((JsonObject) refused[1]).add("title", message.get("title"));
        ((JsonObject) refused[1]).add("description", message.get("description"));
        ((JsonObject) refused[1]).add("actions", message.get("actions"));
        return refused;
    }

    /** Whether the point lies within the outline ([lat, lon] corners in order): a ray from it crosses its sides an odd number of times. */
    private static boolean within(JsonArray outline, double lat, double lon) {
        boolean inside = false;
        for (int i = 0, j = outline.size() - 1; i < outline.size(); j = i++) {
            double lat1 = outline.get(i).getAsJsonArray().get(0).getAsDouble(), lon1 = outline.get(i).getAsJsonArray().get(1).getAsDouble();
            double lat2 = outline.get(j).getAsJsonArray().get(0).getAsDouble(), lon2 = outline.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((lat1 > lat) != (lat2 > lat) && lon < lon1 + (lat - lat1) * (lon2 - lon1) / (lat2 - lat1)) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** A page of a feed: limit entries from the cursor, only those with the tag when one is given, and when it goes stale. */
    private Object[] feed(String id, Map<String, String> query) {
        JsonObject feed = feedOf(id);
        if (feed == null) {
            return error(404, "B404", "No feed " + id);
        }
        String tag = query.getOrDefault("tag", "");
        JsonArray matching = new JsonArray();
        for (JsonElement entry : feed.getAsJsonArray("entries")) {
            if (tag.isEmpty() || ("," + entry.getAsJsonObject().get("tags").getAsString() + ",").contains("," + tag + ",")) {
                matching.add(withFlags(entry.getAsJsonObject()));
            }
        }
        int cursor = Integer.parseInt(query.getOrDefault("cursor", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "0"));
        int end = limit > 0 ? Math.min(matching.size(), cursor + limit) : matching.size();
        JsonArray page = new JsonArray();
        for (int i = cursor; i < end; i++) {
            page.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.add("title", feed.get("title"));
        result.addProperty("total", matching.size());
        result.addProperty("cursor", end);
        result.addProperty("nextPage", end < matching.size());
        // The page goes stale after the app config's content refresh period, in epoch seconds
        result.addProperty("refreshTime", System.currentTimeMillis() / 1000
                + catalogue.getAsJsonObject("config").getAsJsonObject("app").get("contentRefreshSeconds").getAsLong());
        result.add("entries", page);
        return ok(result);
    }

    private Object[] feedItems(String id, Map<String, String> query) {
        JsonObject feed = feedOf(id);
        if (feed == null) {
            return error(404, "B404", "No feed " + id);
        }
        JsonArray entries = new JsonArray();
        for (JsonElement entry : feed.getAsJsonArray("entries")) {
            JsonObject item = entry.getAsJsonObject();
            JsonObject anchor = item.getAsJsonObject("anchor");
            if (item.get("id").getAsString().equals(query.get("id")) || anchor != null && query.containsKey("guid")
                    && anchor.get("programGuid").getAsString().equals(query.get("guid"))) {
                entries.add(withFlags(item));
            }
        }
        return ok(list("entries", entries));
    }

    /**
     * A feed of the catalogue; a genre's (its id the genre's name, as Box Sets' "drama"): the brands of that genre, each
     * as the feeds describe it; or the account's continue watching: the episodes that a play left part-watched.
     */
    private JsonObject feedOf(String id) {
        JsonObject feed = new JsonObject();
        JsonArray entries = new JsonArray();
        if (!id.equals("continuewatching")) {
            if (catalogue.getAsJsonObject("feeds").has(id)) {
                return catalogue.getAsJsonObject("feeds").getAsJsonObject(id);
            }
            for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
                String genre = brand.getAsJsonObject().get("genre").getAsString();
                if (genre.equalsIgnoreCase(id)) {
                    JsonObject entry = brandEntry(brand.getAsJsonObject().get("id").getAsString());
                    entry = entry != null ? entry.deepCopy() : typed(brand, "BRAND");
                    entry.addProperty("tags", entry.has("tags") ? entry.get("tags").getAsString() : id);
                    entries.add(entry);
                    feed.addProperty("title", genre);
                }
            }
            feed.add("entries", entries);
            return entries.size() > 0 ? feed : null;
        }
        for (JsonElement watched : catalogue.getAsJsonArray("continuewatching")) {
            if (finished(watched.getAsJsonObject())) {
                continue;
            }
            JsonObject entry = watched.getAsJsonObject().deepCopy();
            entry.addProperty("type", "PROGRAM");
            entry.addProperty("tags", "");
            entry.addProperty("isFromCWCarousel", true);
            entries.add(entry);
        }
        feed.addProperty("title", "Continue watching");
        feed.add("entries", entries);
        return feed;
    }

    /** A feed entry, or a brand, series or programme, marked as a favourite when the asking account's favourites hold it. */
    private JsonObject withFlags(JsonObject entry) {
        JsonObject copy = entry.deepCopy();
        copy.addProperty("isFavourite", catalogue.getAsJsonArray("favourites").asList().stream().map(JsonElement::getAsJsonObject)
                .anyMatch(favourite -> favourite.get("id").equals(entry.get("id")) && favourite.get("account").getAsString().equals(account)));
        return copy;
    }

    /** The channels without their schedules, only those of the genre when one other than "all" is given. */
    private JsonArray channels(boolean withSchedule, String genre) {
        JsonArray result = new JsonArray();
        for (JsonElement channel : catalogue.getAsJsonArray("channels")) {
            JsonObject copy = channel.getAsJsonObject().deepCopy();
            if (!withSchedule) {
                copy.remove("schedule");
            }
            if (genre.isEmpty() || genre.equals("all") || genre.equalsIgnoreCase("All channels")
                    || copy.getAsJsonArray("genres").contains(new JsonPrimitive(genreId(genre)))) {
                result.add(copy);
            }
        }
        return result;
    }

    /** A genre's id, from its id or its title ("News" is "news") */
    private String genreId(String genre) {
        for (JsonElement item : catalogue.getAsJsonArray("genres")) {
            if (item.getAsJsonObject().get("title").getAsString().equalsIgnoreCase(genre)) {
                return item.getAsJsonObject().get("id").getAsString();
            }
        }
        return genre;
    }

    /** The genres of the catalogue that some channel has; only the sports genres when asked. */
    private JsonObject genres(boolean sports) {
        JsonArray result = new JsonArray();
        for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
            JsonObject item = genre.getAsJsonObject();
            if ((!sports || item.get("sports").getAsBoolean()) && (item.get("id").getAsString().equals("all")
                    || channels(false, item.get("id").getAsString()).size() > 0)) {
                result.add(item);
            }
        }
        return list("entries", result);
    }

    /** A channel by its id or its number */
    private JsonObject channel(String key) {
        for (JsonElement channel : catalogue.getAsJsonArray("channels")) {
            JsonObject item = channel.getAsJsonObject();
            if (item.get("id").getAsString().equals(key) || item.get("channelNumber").getAsString().equals(key)) {
                return item;
            }
        }
        return null;
    }

    /** One programme by the id that the guide gives it (channel id, "-", start in epoch seconds). */
    private Object[] programme(String programmeId) {
        int dash = programmeId.lastIndexOf('-');
        JsonObject channel = dash < 0 ? null : channel(programmeId.substring(0, dash));
        if (channel != null && programmeId.substring(dash + 1).matches("\\d+")) {
            Map<String, String> range = new HashMap<>();
            range.put("start", programmeId.substring(dash + 1));
            range.put("duration", "1");
            for (JsonElement entry : ((JsonObject) schedule(channel.get("id").getAsString(), range)[1])
                    .getAsJsonArray("entries")) {
                JsonObject programme = entry.getAsJsonObject();
                if (programme.get("programId").getAsString().equals(programmeId)) {
                    programme.add("channelNumber", channel.get("channelNumber"));
                    programme.add("channelName", channel.get("title"));
                    programme.add("logo", channel.get("logo"));
                    return ok(programme);
                }
            }
        }
        return error(404, "B404", "No programme " + programmeId);
    }

    /**
     * The programmes of a channel that overlap start..start+duration (epoch seconds): the daily
     * schedule of the catalogue (UTC times), laid out on each day of the range.
     */
    private Object[] schedule(String channelId, Map<String, String> query) {
        JsonObject channel = channel(channelId);
        if (channel == null) {
            return error(404, "B404", "No channel " + channelId);
        }
        long from = Long.parseLong(query.getOrDefault("start", String.valueOf(System.currentTimeMillis() / 1000)));
        long to = from + Long.parseLong(query.getOrDefault("duration", "86400"));
        JsonArray programmes = new JsonArray();
        for (LocalDate day = LocalDate.ofEpochDay(Math.floorDiv(from, 86400) - 1);
                day.toEpochDay() * 86400 < to; day = day.plusDays(1)) {
            for (JsonElement slot : channel.getAsJsonArray("schedule")) {
                JsonObject programme = slot.getAsJsonObject().deepCopy();
                long start = day.atTime(LocalTime.parse(programme.remove("time").getAsString()))
                        .toEpochSecond(ZoneOffset.UTC);
                long end = start + programme.remove("duration").getAsLong() * 60;
                if (end > from && start < to) {
                    programme.addProperty("programId", channel.get("id").getAsString() + "-" + start);
                    // its record links: the programme, and its series where the schedule names one
                    JsonObject record = new JsonObject();
                    record.add("event", programme.get("programId"));
                    if (programme.has("series")) {
                        record.add("series", programme.remove("series"));
                    }
                    // and its state (a Recording.Status number) where the box was asked to record it or its series
                    for (JsonElement asked : catalogue.getAsJsonArray("recordings")) {
                        JsonObject recording = asked.getAsJsonObject();
                        if (recording.get("programId").equals(record.get("event")) || recording.has("isSeries")
                                && recording.get("isSeries").getAsBoolean() && recording.get("seriesId").equals(record.get("series"))) {
                            record.add("recordingStatus", recording.get("recordingStatus"));
                        }
                    }
                    programme.add("record", record);
                    programme.addProperty("durationHR", (end - start) / 60 + " min");
                    // its catch-up, where the schedule names one, once it has been on
                    if (end > System.currentTimeMillis() / 1000) {
                        programme.remove("catchup");
                    }
                    programme.add("channelID", channel.get("id"));
                    programme.addProperty("startTime", start);
                    programme.addProperty("endTime", end);
                    programmes.add(programme);
                }
            }
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "0"));
        while (limit > 0 && programmes.size() > limit) {
            programmes.remove(programmes.size() - 1);
        }
        JsonObject listing = list("entries", programmes);
        listing.add("channelID", channel.get("id"));
        listing.add("channelNumber", channel.get("channelNumber"));
        return ok(listing);
    }

    /**
     * The page (of size rows, all for 0) of what the search type finds whose title holds the term:
     * brands then episodes (vod, each naming its type), channels (channel) or programmes on now (linear, each with its channel's number); an on-demand
     * page names the id of its last entry.
     */
    private JsonObject search(String type, String term, int page, int size) {
        JsonArray found = new JsonArray();
        if (type.equals("channel") || type.equals("linear")) {
            Map<String, String> now = new HashMap<>();
            now.put("duration", "1");
            for (JsonElement channel : channels(false, "")) {
                if (type.equals("channel")) {
                    if (matches(channel, "title", term)) {
                        found.add(channel);
                    }
                    continue;
                }
                for (JsonElement programme : ((JsonObject) schedule(channel.getAsJsonObject().get("id").getAsString(), now)[1])
                        .getAsJsonArray("entries")) {
                    if (matches(programme, "title", term)) {
                        programme.getAsJsonObject().add("channelNumber", channel.getAsJsonObject().get("channelNumber"));
                        found.add(programme);
                    }
                }
            }
        } else {
            JsonArray episodes = new JsonArray();
            for (JsonElement brand : catalogue.getAsJsonArray("brands")) {
                if (matches(brand, "title", term)) {
                    found.add(typed(brand, "BRAND"));
                }
                for (JsonElement series : brand.getAsJsonObject().getAsJsonArray("series")) {
                    for (JsonElement episode : series.getAsJsonObject().getAsJsonArray("episodes")) {
                        if (matches(episode, "title", term)) {
                            episodes.add(typed(episode, "PROGRAM"));
                        }
                    }
                }
            }
            found.addAll(episodes);
        }
        JsonArray entries = new JsonArray();
        for (int i = size > 0 ? page * size : 0; i < found.size() && (size <= 0 || i < (page + 1) * size); i++) {
            entries.add(found.get(i));
        }
        JsonObject result = list("entries", entries);
        if (entries.size() > 0 && entries.get(entries.size() - 1).getAsJsonObject().has("id")) {
            result.add("lastGuid", entries.get(entries.size() - 1).getAsJsonObject().get("id"));
        }
        return result;
    }

    /** A copy of an on-demand item that names its product type, as a feed's entries do */
    private static JsonObject typed(JsonElement item, String type) {
        JsonObject copy = item.getAsJsonObject().deepCopy();
        copy.addProperty("type", type);
        return copy;
    }

    private static boolean matches(JsonElement item, String field, String term) {
        return !term.isEmpty() && item.getAsJsonObject().get(field).getAsString().toLowerCase(Locale.ROOT).contains(term);
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject list(String name, JsonArray items) {
        JsonObject result = new JsonObject();
        result.add(name, items);
        result.addProperty("total", items.size());
        return result;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static Object[] ok(JsonElement body) {
        return new Object[]{200, body};
    }

    /** An error answer in the shape of the app's ConnectivityProvider. */
    private static Object[] error(int status, String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("internalDescription", description);
        error.addProperty("description", description);
        error.addProperty("title", "There's been a problem.");
        // what the user can do about it, as each of the backend's errors says (the native core's own say OK too)
        JsonObject close = new JsonObject();
        close.addProperty("label", "OK");
        close.addProperty("action", "NONE");
        JsonArray actions = new JsonArray();
        actions.add(close);
        error.add("actions", actions);
        return new Object[]{status, error};
    }
}
