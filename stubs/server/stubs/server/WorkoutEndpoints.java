package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The legacy workout flow (issue 8): logged reps and weights of an exercise (POST globalTrackExercise, GET
 * logForExercise, used by both the legacy log screens and MelleBexApi) and the active users count of the beginner
 * completed-workout screen (GET /activeUsersCount). The workouts themselves are answered by WorkoutPathEndpoints.
 */
public final class WorkoutEndpoints {

    /** One logged set, as logForExercise returns it. */
    public static final class Log {
        public final int exerciseId;
        public final int progressId;
        public final String repsQuantity;
        public final Double value;
        public final String measure;
        public final String difficultyPerforming;
        public final long timestampEpochSec;

        Log(int exerciseId, int progressId, String repsQuantity, Double value, String measure,
                String difficultyPerforming, long timestampEpochSec) {
            this.exerciseId = exerciseId;
            this.progressId = progressId;
            this.repsQuantity = repsQuantity;
            this.value = value;
            this.measure = measure;
            this.difficultyPerforming = difficultyPerforming;
            this.timestampEpochSec = timestampEpochSec;
        }
    }

    private static final long DAY_SEC = 24 * 60 * 60;
    /** Per account (e-mail): every logged set, in order. */
    private static final Map<String, List<Log>> LOGS = new ConcurrentHashMap<>();
    /** Per account (e-mail): when it last used the workout screens, in epoch seconds. */
    private static final Map<String, Long> LAST_ACTIVE = new ConcurrentHashMap<>();

    private WorkoutEndpoints() {
    }

    public static void register(ShredServer server) {
        server.add("POST", "/globalTrackExercise", true, (me, r) -> track(me, r.json()));
        server.add("GET", "/logForExercise", true, (me, r) -> {
            String id = r.query().get("exerciseId");
            if (id == null) return ShredServer.error(400, "exerciseId is required");
            seen(me);
            JsonObject body = new JsonObject();
            body.add("logs", logsJson(me, Integer.parseInt(id)));
            // The app reads this answer without the BaseResponse envelope (TrackLogResponse, LoggedRepsResponse).
            return new ShredServer.Reply(200, body);
        });
        server.add("GET", "/activeUsersCount", true, (me, r) -> {
            seen(me);
            long now = now();
            int count = 0;
            for (long last : LAST_ACTIVE.values()) {
                if (now - last <= DAY_SEC) count++;
            }
            JsonObject response = new JsonObject();
            response.addProperty("count", count);
            response.add("avatars", new JsonArray());
            return ShredServer.ok(response);
        });
    }

    private static ShredServer.Reply track(ShredState.Account me, JsonObject body) {
        if (!body.has("exerciseID") || body.get("exerciseID").isJsonNull()) {
            return ShredServer.error(400, "exerciseID is required");
        }
        seen(me);
        int exerciseId = body.get("exerciseID").getAsInt();
        int progressId = body.has("progressID") && !body.get("progressID").isJsonNull()
            ? body.get("progressID").getAsInt() : 0;
        String reps = string(body.get("repsQuantity"));
        Double value = null;
        String measure = null;
        String difficulty = null;
        JsonElement info = body.get("trackingInfo");
        if (info != null && info.isJsonObject()) {
            JsonObject o = info.getAsJsonObject();
            if (o.has("value") && !o.get("value").isJsonNull()) value = o.get("value").getAsDouble();
            measure = string(o.get("measure"));
            difficulty = string(o.get("difficultyPerforming"));
        }
        LOGS.computeIfAbsent(me.email, k -> new CopyOnWriteArrayList<>())
            .add(new Log(exerciseId, progressId, reps, value, measure, difficulty, now()));
        return ShredServer.ok(null);
    }

    /** The account's logs of one exercise that carry a value (a set logged without one has nothing to show). */
    private static JsonArray logsJson(ShredState.Account me, int exerciseId) {
        JsonArray logs = new JsonArray();
        for (Log log : logs(me, exerciseId)) {
            if (log.value == null || log.measure == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("difficultyPerforming", log.difficultyPerforming == null ? "good" : log.difficultyPerforming);
            o.addProperty("measure", log.measure);
            o.addProperty("reps_quantity", repsNumber(log.repsQuantity));
            o.addProperty("timestamp", log.timestampEpochSec);
            if (log.value == Math.rint(log.value)) {
                o.addProperty("value", log.value.longValue());
            } else {
                o.addProperty("value", log.value);
            }
            logs.add(o);
        }
        return logs;
    }

    /** Reps are sent as text ("12"); the log answers them as a number, 0 when they are not one. */
    private static int repsNumber(String reps) {
        if (reps == null) return 0;
        try {
            return Integer.parseInt(reps.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static void seen(ShredState.Account me) {
        LAST_ACTIVE.put(me.email, now());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // MARK: test hooks

    /** Every set the account logged for the exercise, oldest first. */
    public static List<Log> logs(ShredState.Account account, int exerciseId) {
        List<Log> out = new ArrayList<>();
        for (Log log : LOGS.getOrDefault(account.email, List.of())) {
            if (log.exerciseId == exerciseId) out.add(log);
        }
        return out;
    }
}
