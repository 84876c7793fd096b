package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Profile endpoints: the profile's counts (GET /baseUserInfo) and the lists of followers
 * and followed users (GET /followers, GET /followings), answered from the follow relations kept
 * here per account (by user id) and the accounts of ShredState.
 */
public final class ProfileEndpoints {

    /** For each user (lower-case e-mail), the e-mails of the users following it, in the order they followed. */
    private static final Map<String, Set<String>> followersOf = new HashMap<>();
    /** Cheers received per user e-mail. */
    private static final Map<String, Integer> cheersOf = new HashMap<>();

    private ProfileEndpoints() {
    }

    /** Makes the account of followerEmail follow the account of followedEmail (test hook). */
    public static synchronized void addFollower(ShredServer server, String followedEmail, String followerEmail) {
        followersOf.computeIfAbsent(followedEmail.toLowerCase(), k -> new LinkedHashSet<>()).add(followerEmail.toLowerCase());
    }

    /** Sets the cheers the account of email has received (test hook). */
    public static synchronized void setCheersReceived(ShredServer server, String email, int cheers) {
        cheersOf.put(email.toLowerCase(), cheers);
    }

    private static synchronized List<String> followers(ShredState.Account me) {
        return new ArrayList<>(followersOf.getOrDefault(me.email.toLowerCase(), Set.of()));
    }

    private static synchronized List<String> followings(ShredState.Account me) {
        List<String> emails = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : followersOf.entrySet()) {
            if (e.getValue().contains(me.email.toLowerCase())) emails.add(e.getKey());
        }
        return emails;
    }

    private static synchronized int cheers(ShredState.Account me) {
        return cheersOf.getOrDefault(me.email.toLowerCase(), 0);
    }

    /** {"followers": [FollowerResponse...]} (no BaseResponse envelope) for the given users' e-mails; removed accounts are skipped. */
    private static ShredServer.Reply list(ShredState state, List<String> emails) {
        JsonArray array = new JsonArray();
        for (String email : emails) {
            ShredState.Account a = state.account(email);
            if (a != null) {
                JsonObject f = new JsonObject();
                f.addProperty("id", a.userId);
                f.addProperty("first_name", a.firstName == null ? "" : a.firstName);
                f.addProperty("last_name", a.lastName);
                f.addProperty("username", a.username);
                f.addProperty("avatar", a.settings.has("avatarPath") ? a.settings.get("avatarPath").getAsString() : null);
                f.addProperty("isPrivate", false);
                f.addProperty("showFullName", true);
                array.add(f);
            }
        }
        JsonObject body = new JsonObject();
        body.add("followers", array);
        return new ShredServer.Reply(200, body);
    }

    /**
     * Records a completed workout of the account as the app does (test hook): a path workout is built, started
     * and completed through the server's own endpoints with a fresh access token. Returns its progress id.
     */
    public static int completeWorkout(ShredServer server, String email) throws Exception {
        String token = server.state().issueTokens(server.account(email)).accessToken;
        HttpClient client = HttpClient.newHttpClient();
        JsonObject built = call(client, server, token, "GET", "/workout_from_path?workoutNumber=1", null);
        JsonObject body = new JsonObject();
        body.addProperty("workout_id", built.getAsJsonObject("response").getAsJsonObject("workout").get("id").getAsInt());
        body.addProperty("duration", 1800);
        JsonObject started = call(client, server, token, "POST", "/completeWorkout", body);
        body.addProperty("completed", true);
        call(client, server, token, "PUT", "/completeWorkout", body);
        return started.getAsJsonObject("response").get("progress_id").getAsInt();
    }

    private static JsonObject call(HttpClient client, ShredServer server, String token, String method, String path,
                                   JsonObject body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl().replaceAll("/$", "") + path))
                .header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()))
                .build();
        HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
        if (response.statusCode() != 200) throw new IllegalStateException(method + " " + path + ": " + response.body());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    static void register(ShredServer server) {
        ShredState state = server.state();
        server.add("GET", "/baseUserInfo", true, (me, request) -> {
            JsonObject info = new JsonObject();
            // The workouts the user completed (kept by WorkoutPathEndpoints), not the planned workouts a week.
            info.addProperty("workoutQuantity", WorkoutPathEndpoints.completedWorkouts(me).size());
            info.addProperty("followersQuantity", followers(me).size());
            info.addProperty("followingQuantity", followings(me).size());
            info.addProperty("cheersReceived", cheers(me));
            return ShredServer.ok(info);
        });
        server.add("GET", "/followers", true, (me, request) -> list(state, followers(me)));
        server.add("GET", "/followings", true, (me, request) -> list(state, followings(me)));
    }
}
