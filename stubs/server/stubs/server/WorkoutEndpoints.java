package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The legacy workout flow: logged reps and weights of an exercise (POST globalTrackExercise, GET
 * logForExercise, used by both the legacy log screens and MelleBexApi) and the active users count of the beginner
 * completed-workout screen (GET /activeUsersCount), and the legacy history of completed workouts (GET day_progress,
 * month_progress, DELETE remove_progress/{id}) read from WorkoutPathEndpoints' records. The workouts themselves are
 * answered by WorkoutPathEndpoints.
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
    /** Per account (e-mail): the account, and the order in which it was last seen (the latest lead the avatars). */
    private static final Map<String, ShredState.Account> ACTIVE_ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Long> SEEN_ORDER = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicLong SEEN = new java.util.concurrent.atomic.AtomicLong();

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
        // The legacy history calendar: a day's and a month's completed workouts (start_date: epoch seconds of the
        // day's or the month's first moment on the device), and the removal of one completion.
        server.add("GET", "/day_progress", true, (me, r) -> history(me, r, false));
        server.add("GET", "/month_progress", true, (me, r) -> history(me, r, true));
        server.add("DELETE", "/remove_progress/{id}", true, (me, r) -> {
            int id;
            try {
                id = Integer.parseInt(r.path().get("id"));
            } catch (NumberFormatException e) {
                return ShredServer.error(400, "id must be a number");
            }
            if (!WorkoutPathEndpoints.removeProgress(me, id)) return ShredServer.error(404, "No such workout progress");
            return ShredServer.ok(new JsonPrimitive("Workout removed"));
        });
        // The app asks without its access token (UserApiImpl.fetchActiveUsers, apiRetrofit).
        server.add("GET", "/activeUsersCount", false, (me, r) -> {
            if (me != null) seen(me);
            long now = now();
            int count = 0;
            for (long last : LAST_ACTIVE.values()) {
                if (now - last <= DAY_SEC) count++;
            }
            JsonObject response = new JsonObject();
            response.addProperty("count", count);
            response.add("avatars", avatars(me, now));
            return ShredServer.ok(response);
        });
    }

    /**
     * The account's completed workouts from start_date to the next day (or month): for a month UserProgress entries
     * (WorkoutHistoryResponse), for a day DayProgressResponse entries with the workout (DayWorkoutHistoryDataResponse).
     */
    private static ShredServer.Reply history(ShredState.Account me, ShredServer.Request r, boolean month) {
        String start = r.query().get("start_date");
        if (start == null) return ShredServer.error(400, "start_date is required");
        ZonedDateTime from;
        try {
            from = Instant.ofEpochSecond(Long.parseLong(start)).atZone(ZoneId.systemDefault());
        } catch (NumberFormatException e) {
            return ShredServer.error(400, "start_date must be epoch seconds");
        }
        long since = from.toEpochSecond();
        long until = (month ? from.plusMonths(1) : from.plusDays(1)).toEpochSecond();
        JsonArray progress = new JsonArray();
        for (JsonObject done : WorkoutPathEndpoints.completedWorkouts(me)) {
            long at = done.get("completed_at").getAsLong();
            if (at < since || at >= until) continue;
            JsonObject p = new JsonObject();
            if (month) {
                p.addProperty("id", done.get("progress_id").getAsInt());
                p.addProperty("completed_workout", true);
                p.addProperty("completed_cardio_shred", false);
                p.addProperty("completed_muscle_shred", false);
                p.addProperty("date", at);
            } else {
                p.addProperty("progress_id", done.get("progress_id").getAsInt());
                JsonObject workout = WorkoutPathEndpoints.workout(done.get("workout_id").getAsInt());
                if (workout != null) p.add("workout", workout.deepCopy());
                p.add("shreds", new JsonArray());
            }
            progress.add(p);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", me.userId);
        user.addProperty("first_name", me.firstName == null ? "" : me.firstName);
        user.addProperty("last_name", me.lastName);
        user.addProperty("email", me.email);
        JsonObject response = new JsonObject();
        response.add("progress", progress);
        response.add("activities", new JsonArray());
        response.add("user", user);
        return ShredServer.ok(response);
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
        ACTIVE_ACCOUNTS.put(me.email, me);
        SEEN_ORDER.put(me.email, SEEN.incrementAndGet());
    }

    /** Test hook: the account has just used the workout screens (it counts among the active users). */
    public static void markActive(ShredState.Account account) {
        seen(account);
    }

    /** ActiveUsersResponse avatars: the first name and avatar path of the three users (other than me, if known) seen last within a day. */
    private static JsonArray avatars(ShredState.Account me, long now) {
        List<String> emails = new ArrayList<>();
        for (Map.Entry<String, Long> e : LAST_ACTIVE.entrySet()) {
            if ((me == null || !e.getKey().equals(me.email)) && now - e.getValue() <= DAY_SEC) emails.add(e.getKey());
        }
        emails.sort((a, b) -> Long.compare(SEEN_ORDER.getOrDefault(b, 0L), SEEN_ORDER.getOrDefault(a, 0L)));
        JsonArray avatars = new JsonArray();
        for (String email : emails.subList(0, Math.min(3, emails.size()))) {
            JsonObject avatar = new JsonObject();
            ShredState.Account account = ACTIVE_ACCOUNTS.get(email);
            avatar.addProperty("first_name", account == null || account.firstName == null ? "" : account.firstName);
            avatar.addProperty("avatar", "");
            avatars.add(avatar);
        }
        return avatars;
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
