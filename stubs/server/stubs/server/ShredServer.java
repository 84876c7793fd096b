/*
 * A stand-in for the app's server (the API and classes hosts named in ApiClientFactory), which cannot
 * be had here. It serves the endpoints the app calls, answering in the JSON shapes of the app's
 * response classes, from state kept in memory (ShredState). It listens on 127.0.0.1 only.
 *
 * Point the app at it with the Java system properties shred.api.url and shred.classes.url set to
 * baseUrl(). Run it alone with: java stubs.server.ShredServer [port]   (default port 8089)
 *
 * How it answers, following how the app reads answers:
 * - /login, /register and /enterWithFacebook reply 200 with an AccessTokenResponse whose "code" tells
 *   the outcome: 200 with the tokens, or 401/404/400/409 with "message": [text]. The app reads that
 *   code (AuthRepositoryImpl, RegistrationRepositoryImpl) and shows message[0] on a failed registration.
 * - Calls that need a user read "Authorization: Bearer <access token>". A missing, unknown or expired
 *   token gets HTTP 401, which ShredApiFailureInterpreter maps to AuthRequiredError, the failure that
 *   makes the app re-authenticate.
 * - POST /refresh with an unknown or expired refresh token gets HTTP 401, so the app finds no
 *   body with code 200 and reports RefreshTokenExpiredError.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShredServer {

    /** An answer: the HTTP status and the JSON body. */
    public record Reply(int status, JsonElement body) {
    }

    /**
     * An endpoint that an area of the app adds with {@link #add}: it gets the signed-in account
     * (null on routes that need no token) and the request.
     */
    public interface Endpoint {
        Reply answer(ShredState.Account me, Request request);
    }

    /** A request: its body, the values of the path's {name} segments, and its query parameters. */
    public record Request(String body, Map<String, String> path, Map<String, String> query) {
        public Map<String, String> form() {
            return ShredServer.form(body);
        }

        public JsonObject json() {
            return ShredServer.json(body);
        }
    }

    private record Added(String method, Pattern path, List<String> names, boolean authorized, Endpoint endpoint) {
    }

    /** Routes that need a live access token. */
    private static final Set<String> AUTHORIZED = Set.of("GET /me", "PUT /me", "GET /subscribed", "PUT /version");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Gson gson = new Gson();
    private final ShredState state = new ShredState();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Added> added = new CopyOnWriteArrayList<>();
    private final AtomicInteger calls = new AtomicInteger();
    private volatile long lastCallNanos = System.nanoTime();

    private ShredServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        // The endpoints of the app's areas: each class stubs.server.<Area>Endpoints adds its own
        // with a static register(ShredServer).
        for (String area : List.of("Main", "Registration", "WorkoutPath", "Workout", "Profile", "Settings",
                "Subscription", "Classes")) {
            try {
                java.lang.reflect.Method register = Class.forName("stubs.server." + area + "Endpoints")
                    .getDeclaredMethod("register", ShredServer.class);
                register.setAccessible(true);
                register.invoke(null, this);
            } catch (ClassNotFoundException e) {
                // that area adds no endpoints
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts a server on 127.0.0.1:port; port 0 picks a free port. */
    public static ShredServer start(int port) {
        try {
            ShredServer server = new ShredServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ShredServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // MARK: test hooks (see ShredState)

    public ShredState state() {
        return state;
    }

    public ShredState.Account account(String email) {
        return state.account(email);
    }

    public void setSubscribed(String email, boolean subscribed) {
        state.setSubscribed(email, subscribed);
    }

    public void setAccessTokenTtlMillis(long millis) {
        state.setAccessTokenTtlMillis(millis);
    }

    public void setRefreshTokenTtlMillis(long millis) {
        state.setRefreshTokenTtlMillis(millis);
    }

    /** True when no call is being answered and none has come for the last {@code millis} (tests wait on it). */
    public boolean quietFor(long millis) {
        return calls.get() == 0 && System.nanoTime() - lastCallNanos >= TimeUnit.MILLISECONDS.toNanos(millis);
    }

    // MARK: router

    private void handle(HttpExchange exchange) throws IOException {
        calls.incrementAndGet();
        lastCallNanos = System.nanoTime();
        try {
            answer(exchange);
        } finally {
            lastCallNanos = System.nanoTime();
            calls.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ClassCastException
                 | NumberFormatException e) {
            reply = error(400, "Malformed request body");
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        byte[] bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        ShredState.Account me = null;
        if (AUTHORIZED.contains(route)) {
            me = state.accountForAccessToken(bearer(exchange));
            if (me == null) return error(401, "Access token is missing, unknown or expired");
        }
        switch (route) {
            case "POST /login": return login(form(body));
            case "POST /register": return register(json(body));
            case "POST /enterWithFacebook": return enterWithFacebook(json(body));
            case "POST /refresh": return refresh(form(body));
            case "POST /reset_request": return resetRequest(form(body));
            case "GET /me": return ok(userJson(me));
            case "PUT /me": return updateMe(me, json(body));
            case "GET /subscribed": return subscribed(me);
            case "PUT /version": return version(me, form(body));
            default: return added(exchange, body);
        }
    }

    /**
     * Adds an endpoint: METHOD and a path whose {name} segments match one segment each. An authorized
     * endpoint needs a live access token, like /me.
     */
    public void add(String method, String path, boolean authorized, Endpoint endpoint) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        added.add(new Added(method, Pattern.compile(regex.toString()), names, authorized, endpoint));
    }

    private Reply added(HttpExchange exchange, String body) {
        String path = exchange.getRequestURI().getPath();
        for (Added endpoint : added) {
            Matcher m = endpoint.path().matcher(path);
            if (!endpoint.method().equals(exchange.getRequestMethod()) || !m.matches()) continue;
            ShredState.Account me = null;
            if (endpoint.authorized()) {
                me = state.accountForAccessToken(bearer(exchange));
                if (me == null) return error(401, "Access token is missing, unknown or expired");
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < endpoint.names().size(); i++) values.put(endpoint.names().get(i), m.group(i + 1));
            String query = exchange.getRequestURI().getRawQuery();
            return endpoint.endpoint().answer(me, new Request(body, values, form(query == null ? "" : query)));
        }
        return error(404, "No such endpoint: " + exchange.getRequestMethod() + " " + path);
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    // MARK: endpoints

    private Reply login(Map<String, String> form) {
        ShredState.Account account = state.byEmail(form.get("email"));
        if (account == null) return tokenFailure(404, "No account with this e-mail");
        if (account.password == null || !account.password.equals(form.get("password"))) {
            return tokenFailure(401, "Wrong password");
        }
        return tokenSuccess(state.issueTokens(account));
    }

    private Reply register(JsonObject request) {
        JsonObject form = request.getAsJsonObject("fos_user_registration_form");
        String email = string(form, "email");
        String password = string(form, "plainPassword");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) return tokenFailure(400, "E-mail is not valid");
        if (password == null || password.isEmpty()) return tokenFailure(400, "Password is required");
        ShredState.Account account = state.createAccount(email, password, string(form, "first_name"), string(form, "last_name"));
        if (account == null) return tokenFailure(409, "This e-mail is already used");
        synchronized (state) {
            applyRegistrationSettings(account, request.get("settings"));
        }
        return tokenSuccess(state.issueTokens(account));
    }

    private Reply enterWithFacebook(JsonObject request) {
        ShredState.Account account = state.facebookAccount(
            string(request, "facebook_access_token"), string(request, "facebook_id"));
        if (account == null) return tokenFailure(401, "Facebook login failed");
        synchronized (state) {
            if (account.settings.size() == 0) applyRegistrationSettings(account, request.get("settings"));
        }
        return tokenSuccess(state.issueTokens(account));
    }

    private Reply refresh(Map<String, String> form) {
        ShredState.Tokens tokens = state.refresh(form.get("refresh_token"));
        if (tokens == null) return new Reply(401, tokenFailure(401, "Refresh token is unknown or expired").body());
        return tokenSuccess(tokens);
    }

    private Reply resetRequest(Map<String, String> form) {
        if (state.byEmail(form.get("email")) == null) return error(404, "No account with this e-mail");
        state.recordResetRequest(form.get("email"));
        return ok(null);
    }

    /** Takes the profile fields the app sends; the id, e-mail and join date stay the server's. */
    private Reply updateMe(ShredState.Account me, JsonObject user) {
        synchronized (state) {
            if (user.has("first_name")) me.firstName = string(user, "first_name");
            if (user.has("last_name")) me.lastName = string(user, "last_name");
            if (user.has("user_username")) me.username = string(user, "user_username");
            if (user.has("email") && !isNull(user, "email")) {
                ShredState.Account holder = state.byEmail(string(user, "email"));
                if (holder != null && holder != me) return error(400, "E-mail is already taken");
                me.email = ShredState.normalize(string(user, "email"));
            }
            if (user.has("settings") && user.get("settings").isJsonObject()) me.settings = user.getAsJsonObject("settings");
            if (user.has("isLiveWorkouts")) me.isLiveWorkouts = isNull(user, "isLiveWorkouts") ? null : user.get("isLiveWorkouts").getAsBoolean();
            if (user.has("partOfWorkoutsWithShreds")) me.partOfWorkoutsWithShreds = isNull(user, "partOfWorkoutsWithShreds") ? null : user.get("partOfWorkoutsWithShreds").getAsFloat();
            if (user.has("workoutQuantity")) me.workoutQuantity = isNull(user, "workoutQuantity") ? null : user.get("workoutQuantity").getAsInt();
        }
        return ok(null);
    }

    private Reply subscribed(ShredState.Account me) {
        JsonObject body = new JsonObject();
        synchronized (state) {
            boolean active = me.subscribed && me.subscribedUntilEpochSec > ShredState.nowSec();
            body.addProperty("is_subscribed", active);
            body.addProperty("valid_until", active ? me.subscribedUntilEpochSec : 0);
        }
        return new Reply(200, body);
    }

    private Reply version(ShredState.Account me, Map<String, String> form) {
        String version = form.get("version");
        if (version == null || version.isBlank()) return error(400, "version is required");
        synchronized (state) {
            me.appVersion = version;
        }
        return ok(null);
    }

    // MARK: helpers

    /** Registration settings use the user settings' keys, except goal, which the account keeps apart. */
    private static void applyRegistrationSettings(ShredState.Account account, JsonElement settings) {
        if (settings == null || !settings.isJsonObject()) return;
        JsonObject copy = settings.getAsJsonObject().deepCopy();
        JsonElement goal = copy.remove("goal");
        account.goal = goal == null || goal.isJsonNull() ? null : goal.getAsString();
        account.settings = copy;
    }

    /** The User object of the app's /me answer (keys of app.shred.android.data.api.response.User); GET /user gives it too. */
    JsonObject userJson(ShredState.Account a) {
        JsonObject user = new JsonObject();
        synchronized (state) {
            user.addProperty("user_id", a.userId);
            user.addProperty("first_name", a.firstName == null ? "" : a.firstName);
            user.addProperty("last_name", a.lastName);
            user.addProperty("email", a.email);
            user.addProperty("join_date", a.joinDateEpochSec);
            user.addProperty("user_username", a.username);
            user.add("settings", a.settings.deepCopy());
            user.addProperty("isLiveWorkouts", a.isLiveWorkouts);
            user.addProperty("partOfWorkoutsWithShreds", a.partOfWorkoutsWithShreds);
            user.addProperty("workoutQuantity", a.workoutQuantity);
        }
        return user;
    }

    /** {"code": 200, "response": ...}: the BaseResponse / BaseResponseV2 envelope. */
    static Reply ok(JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        if (response != null) body.add("response", response);
        return new Reply(200, body);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    /** An AccessTokenResponse: {"code": 200, "access_token": {access_token, refresh_token, expires_in}}. */
    private static Reply tokenSuccess(ShredState.Tokens tokens) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", tokens.accessToken);
        token.addProperty("refresh_token", tokens.refreshToken);
        token.addProperty("expires_in", tokens.expiresInSec);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("access_token", token);
        return new Reply(200, body);
    }

    /** An AccessTokenResponse that refuses: HTTP 200, the outcome in "code", the reason in "message"[0]. */
    private static Reply tokenFailure(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        JsonArray messages = new JsonArray();
        messages.add(message);
        body.add("message", messages);
        return new Reply(200, body);
    }

    private static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key (muscle_group[]=a&muscle_group[]=b) keeps all its values, joined with commas.
            fields.merge(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8),
                    (first, next) -> first + "," + next);
        }
        return fields;
    }

    private static boolean isNull(JsonObject object, String key) {
        return object.get(key) == null || object.get(key).isJsonNull();
    }

    private static String string(JsonObject object, String key) {
        return object == null || isNull(object, key) ? null : object.get(key).getAsString();
    }
}
