package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Today's plan: workouts built from the small exercise catalogue in stubs/server/data/workout_catalogue.json,
 * and the records of started, updated and completed workouts (POST/PUT completeWorkout, completeShred) per account.
 * Other areas read the completions through {@link #completedWorkouts(ShredState.Account)}.
 */
public final class WorkoutPathEndpoints {

    /** A started workout or quick workout, as the app last reported it. */
    public static final class Progress {
        public final int progressId;
        public final int workoutId;
        public final String kind;
        public JsonObject lastBody;
        public String status;
        public boolean completed;
        public long duration;
        public final long startedAtEpochSec;
        public long updatedAtEpochSec;

        Progress(int progressId, int workoutId, String kind, long now) {
            this.progressId = progressId;
            this.workoutId = workoutId;
            this.kind = kind;
            this.startedAtEpochSec = now;
            this.updatedAtEpochSec = now;
        }
    }

    private static final JsonObject CATALOGUE = loadCatalogue();
    /** The workout styles (levels) the app reads; any other asked-for style is answered with the nearest of these. */
    private static final List<String> STYLES = List.of("Bodyweight", "Bodyweight-Basic", "Bodyweight-Athlete",
            "Bodyweight-Band", "Bodyweight-Kettle", "Bodyweight-Dumbbell", "Bodyweight-Lean-X", "Basic", "GymStandard",
            "GymAthlete", "Lean-X", "CrossTrain", "Tone", "BulkShred", "Long Cardio", "Long Cardio (Basic)",
            "Long Cardio (Burn)", "Long Cardio (Hardcore)", "Beginner");
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    /** Built workouts by id, so workout_by_id answers them again. */
    private static final Map<Integer, JsonObject> WORKOUTS = new ConcurrentHashMap<>();
    /** Per workout id: its quick HIIT and quick cardio shreds (GET workout_by_id). */
    private static final Map<Integer, JsonObject[]> SHREDS = new ConcurrentHashMap<>();
    /** Per account (e-mail): every start, in order. */
    private static final Map<String, List<Progress>> PROGRESS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> PATH_NUMBER = new ConcurrentHashMap<>();
    /** Per account: exercise id -> chosen alternate id. */
    private static final Map<String, Map<Integer, Integer>> ALTERNATES = new ConcurrentHashMap<>();

    private WorkoutPathEndpoints() {
    }

    public static void register(ShredServer server) {
        server.add("GET", "/workout_from_path", true, (me, r) -> ServerWorkouts.group(pathWorkout(
                intOr(r.query().get("workoutNumber"), 1), r.query().get("trainingIntensity"), r.query().get("trainingType"))));
        server.add("GET", "/workout", true, (me, r) -> {
            List<Integer> groups = new ArrayList<>();
            for (String g : r.query().getOrDefault("muscle_group[]", "").split(",")) {
                if (!g.isBlank()) groups.add(groupId(g.trim()));
            }
            if (groups.isEmpty()) return ShredServer.error(422, "Choose at least one muscle group");
            return ServerWorkouts.group(build("Custom workout", r.query().get("intensity"), r.query().get("level"), groups, false));
        });
        server.add("GET", "/workout_by_id", true, (me, r) -> {
            int id = intOr(r.query().get("id"), -1);
            JsonObject workout = WORKOUTS.get(id);
            // GET workout_path gives each path workout its number as id: built on first ask, as workout_from_path builds it,
            // and kept under that number, so the workout the app saves and then reads by it is the one it asked for.
            if (workout == null && id >= 1 && id <= CATALOGUE.get("path_length").getAsInt()) {
                workout = pathWorkout(id, null, null).deepCopy();
                workout.addProperty("id", id);
                WORKOUTS.put(id, workout);
            }
            if (workout == null) return ShredServer.error(404, "No such workout");
            // WorkoutResponseV2: with the workout come its quick HIIT ("muscle") and quick cardio shreds, built once for it.
            JsonObject[] shreds = SHREDS.computeIfAbsent(id, k -> new JsonObject[] {
                    build("Shred", null, null, List.of(4), false), build("Cardio Shred", null, null, List.of(), true)});
            JsonObject response = new JsonObject();
            response.add("workout", workout);
            response.add("muscle", shreds[0]);
            response.add("cardio", shreds[1]);
            return ShredServer.ok(response);
        });
        server.add("GET", "/longCardioWorkout", true, (me, r) ->
                ServerWorkouts.group(build("Cardio session", "Regular", r.query().getOrDefault("level", "Long Cardio"), List.of(), true)));
        server.add("GET", "/shred", true, (me, r) -> {
            JsonObject response = new JsonObject();
            // QuickWorkoutResponse: {"shred": workout}, of the exercises done with the equipment asked for.
            response.add("shred", build("Shred", r.query().get("intensity"), r.query().getOrDefault("level", "Basic"),
                    List.of(4), r.query().getOrDefault("type", "").contains("ardio"), r.query().get("equipment[]")));
            return ShredServer.ok(response);
        });
        server.add("GET", "/all_muscle_groups", true, (me, r) -> ShredServer.ok(groupOptions(false)));
        server.add("GET", "/all_bodyweight_groups", true, (me, r) -> ShredServer.ok(groupOptions(true)));
        // ParentEquipmentResponse: {"code": 200, "equipment": [...]}, no "response" envelope.
        server.add("GET", "/shredEquipment", true, (me, r) -> {
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.add("equipment", CATALOGUE.getAsJsonArray("equipment").deepCopy());
            return new ShredServer.Reply(200, body);
        });
        server.add("GET", "/workout_path", true, (me, r) -> {
            JsonObject response = new JsonObject();
            int last = PATH_NUMBER.getOrDefault(me.email, 0);
            response.addProperty("last_path_workout_number", last);
            JsonArray paths = new JsonArray();
            for (int n = 1; n <= CATALOGUE.get("path_length").getAsInt(); n++) {
                JsonObject path = new JsonObject();
                path.addProperty("id", n);
                path.addProperty("workoutNumber", n);
                JsonObject workout = new JsonObject();
                workout.addProperty("id", n);
                workout.addProperty("displayName", "Workout " + n);
                workout.addProperty("uiDisplayName", "Workout " + n);
                workout.add("muscleSplit", new JsonArray());
                path.add("workout", workout);
                paths.add(path);
            }
            response.add("paths", paths);
            return ShredServer.ok(response);
        });
        server.add("PUT", "/path_workout_number", true, (me, r) -> {
            String number = r.form().get("workout_number");
            if (number == null) return ShredServer.error(422, "workout_number is required");
            PATH_NUMBER.put(me.email, Integer.parseInt(number));
            return ShredServer.ok(null);
        });
        server.add("GET", "/exercise", true, (me, r) -> {
            JsonObject exercise = exercise(intOr(r.query().get("id"), -1));
            if (exercise == null) return ShredServer.error(404, "No such exercise");
            JsonObject response = new JsonObject();
            JsonObject parent = parentExercise(exercise);
            // ExerciseResponseEntity lists the equipment flat, not as options of equipment (none for a bodyweight one).
            JsonArray options = parent.getAsJsonArray("equipment");
            parent.add("equipment", options.size() == 0 ? new JsonArray() : options.get(0).getAsJsonArray());
            response.add("exercise", parent);
            return ShredServer.ok(response);
        });
        server.add("POST", "/exerciseAlternate", true, (me, r) -> {
            Map<String, String> form = r.form();
            JsonObject alternate = exercise(intOr(form.get("exerciseAlternateID"), -1));
            if (alternate == null || exercise(intOr(form.get("exerciseID"), -1)) == null) {
                return ShredServer.error(404, "No such exercise");
            }
            ALTERNATES.computeIfAbsent(me.email, k -> new ConcurrentHashMap<>())
                    .put(Integer.parseInt(form.get("exerciseID")), alternate.get("id").getAsInt());
            return ShredServer.ok(null);
        });
        server.add("GET", "/motivational_quote", true, (me, r) -> ShredServer.ok(CATALOGUE.getAsJsonArray("quotes").deepCopy()));
        server.add("POST", "/completeWorkout", true, (me, r) -> start(me, r.json(), "workout"));
        server.add("PUT", "/completeWorkout", true, (me, r) -> update(me, r.json(), "workout"));
        server.add("POST", "/completeShred", true, (me, r) -> start(me, r.json(), "shred"));
        server.add("PUT", "/completeShred", true, (me, r) -> update(me, r.json(), "shred"));
    }

    // MARK: test hooks and accessors for other areas

    /** The workouts the account completed, oldest first (each: progress_id, workout_id, name, duration, completed_at). */
    public static List<JsonObject> completedWorkouts(ShredState.Account account) {
        List<JsonObject> out = new ArrayList<>();
        for (Progress p : PROGRESS.getOrDefault(account.email, List.of())) {
            if (!p.completed || !"workout".equals(p.kind)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("progress_id", p.progressId);
            o.addProperty("workout_id", p.workoutId);
            JsonObject workout = WORKOUTS.get(p.workoutId);
            o.addProperty("name", workout == null ? "Workout" : workout.get("display_name").getAsString());
            o.addProperty("duration", p.duration);
            o.addProperty("completed_at", p.updatedAtEpochSec);
            out.add(o);
        }
        return out;
    }

    /** Every start, update and completion of the account, oldest first. */
    public static List<Progress> progress(String email) {
        return Collections.unmodifiableList(PROGRESS.getOrDefault(email, List.of()));
    }

    /** Drops the account's start or completion with this progress id; false when it has none. */
    public static boolean removeProgress(ShredState.Account account, int progressId) {
        List<Progress> list = PROGRESS.get(account.email);
        return list != null && list.removeIf(p -> p.progressId == progressId);
    }

    /** The alternate the account chose for good in place of an exercise (POST exerciseAlternate), or null. */
    public static Integer alternate(String email, int exerciseId) {
        return ALTERNATES.getOrDefault(email, Map.of()).get(exerciseId);
    }

    /** The account's last path workout number (PUT path_workout_number or a completed path workout). */
    public static int lastPathWorkoutNumber(String email) {
        return PATH_NUMBER.getOrDefault(email, 0);
    }

    /** A built workout's JSON (WorkoutDetailEntity shape), or null. */
    public static JsonObject workout(int id) {
        return WORKOUTS.get(id);
    }

    // MARK: records

    private static synchronized ShredServer.Reply start(ShredState.Account me, JsonObject body, String kind) {
        int workoutId = body.get("workout_id").getAsInt();
        if ("workout".equals(kind) && !WORKOUTS.containsKey(workoutId)) return ShredServer.error(404, "No such workout");
        Progress p = new Progress(IDS.incrementAndGet(), workoutId, kind, System.currentTimeMillis() / 1000);
        apply(p, body, kind);
        PROGRESS.computeIfAbsent(me.email, k -> Collections.synchronizedList(new ArrayList<>())).add(p);
        return progressReply(p, kind);
    }

    private static synchronized ShredServer.Reply update(ShredState.Account me, JsonObject body, String kind) {
        int workoutId = body.get("workout_id").getAsInt();
        Progress found = null;
        for (Progress p : PROGRESS.getOrDefault(me.email, List.of())) {
            // A quick workout (shred) is the one of that workout with the shred id the app was given at its start.
            if (p.workoutId == workoutId && p.kind.equals(kind)
                    && ("workout".equals(kind) || java.util.Objects.equals(p.lastBody.get("shred_id"), body.get("shred_id")))) found = p;
        }
        if (found == null) return ShredServer.error(404, "This workout was not started");
        boolean wasCompleted = found.completed;
        apply(found, body, kind);
        if (found.completed && !wasCompleted && "workout".equals(kind) && body.has("last_path_workout_number")) {
            PATH_NUMBER.put(me.email, Math.max(PATH_NUMBER.getOrDefault(me.email, 0), body.get("last_path_workout_number").getAsInt()));
        }
        return progressReply(found, kind);
    }

    private static void apply(Progress p, JsonObject body, String kind) {
        p.lastBody = body.deepCopy();
        p.updatedAtEpochSec = System.currentTimeMillis() / 1000;
        if (body.has("workout_status") && !body.get("workout_status").isJsonNull()) p.status = body.get("workout_status").getAsString();
        if (body.has("duration") && !body.get("duration").isJsonNull()) p.duration = body.get("duration").getAsLong();
        String flag = "workout".equals(kind) ? "completed" : body.has("completed_muscle_shred") ? "completed_muscle_shred" : "completed_cardio_shred";
        p.completed = p.completed || (body.has(flag) && body.get(flag).getAsBoolean()) || "Workout completed".equals(p.status);
    }

    private static ShredServer.Reply progressReply(Progress p, String kind) {
        if ("workout".equals(kind)) {
            JsonObject response = new JsonObject();
            response.addProperty("workout_id", p.workoutId);
            response.addProperty("progress_id", p.progressId);
            return ShredServer.ok(response);
        }
        // QuickWorkoutResponseEntity: the ids sit beside the code, with no response envelope.
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", "");
        body.add("shred_id", p.lastBody.get("shred_id"));
        body.addProperty("progress_id", p.progressId);
        return new ShredServer.Reply(200, body);
    }

    // MARK: catalogue

    /** Builds and keeps a workout (WorkoutDetailEntity JSON) of the groups' exercises that fit the style's equipment. */
    /** The plan's workout of this number: two muscle groups a day, turning through the catalogue with the number. */
    private static JsonObject pathWorkout(int number, String intensity, String style) {
        List<Integer> groups = new ArrayList<>();
        JsonArray all = CATALOGUE.getAsJsonArray("muscle_groups");
        for (int i = 0; i < 2; i++) groups.add(all.get((number - 1 + i) % all.size()).getAsJsonObject().get("id").getAsInt());
        return build("Workout " + number, intensity, style, groups, false);
    }

    private static JsonObject build(String name, String intensity, String style, List<Integer> groups, boolean cardio) {
        return build(name, intensity, style, groups, cardio, null);
    }

    /** As above, of the exercises done with the equipment named {@code equipmentName} (or none) only, when one is named. */
    private static JsonObject build(String name, String intensity, String style, List<Integer> groups, boolean cardio,
            String equipmentName) {
        String level = style != null && STYLES.contains(style) ? style
                : style != null && style.toLowerCase().startsWith("body") ? "Bodyweight" : "Basic";
        boolean bodyweightOnly = level.startsWith("Bodyweight") || level.equals("Beginner") || level.equals("Basic");
        String intensityName = "Mini".equals(intensity) || "Badass".equals(intensity) ? intensity : "Regular";
        int sets = intensityName.equals("Mini") ? 1 : intensityName.equals("Badass") ? 3 : 2;
        JsonArray exercises = new JsonArray();
        // The equipment the workout's exercises are done with (a quick workout offers these to choose from).
        JsonArray used = new JsonArray();
        for (JsonElement e : CATALOGUE.getAsJsonArray("exercises")) {
            JsonObject ex = e.getAsJsonObject();
            int equipment = ex.get("equipment").getAsInt();
            boolean cardioExercise = equipment >= 3;
            if (cardio != cardioExercise) continue;
            if (!cardio && (!groups.contains(ex.get("group").getAsInt()) || (bodyweightOnly && equipment != 1))) continue;
            if (equipmentName != null && equipment != 1 && !equipment(equipment).get("name").getAsString().equals(equipmentName)) continue;
            exercises.add(exerciseDetail(ex));
            if (!used.contains(equipment(equipment))) used.add(equipment(equipment));
        }
        int id = IDS.incrementAndGet();
        JsonObject circuit = new JsonObject();
        circuit.addProperty("id", id * 10);
        circuit.add("exercises", exercises);
        circuit.addProperty("rest_between_circuits_time", 60);
        circuit.addProperty("rest_time", 30);
        circuit.addProperty("sets_quantity", cardio ? 1 : sets);
        circuit.addProperty("type", cardio ? "Cardio Shred" : "Circuit");
        JsonArray circuits = new JsonArray();
        circuits.add(circuit);
        JsonObject workout = new JsonObject();
        workout.addProperty("id", id);
        workout.addProperty("name", name);
        workout.add("circuits", circuits);
        workout.addProperty("display_name", name);
        workout.addProperty("ui_display_name", name);
        workout.add("equipment", used);
        workout.addProperty("has_premium_equipment", false);
        workout.addProperty("intensity", intensityName);
        workout.addProperty("is_active", true);
        workout.addProperty("is_recommended", true);
        workout.addProperty("level", level);
        JsonArray split = new JsonArray();
        for (JsonElement g : CATALOGUE.getAsJsonArray("muscle_groups")) {
            if (groups.contains(g.getAsJsonObject().get("id").getAsInt())) split.add(g.deepCopy());
        }
        workout.add("muscle_split", split);
        // A quick HIIT workout is a "Shred", a quick cardio or cardio session a "Cardio Shred".
        workout.addProperty("workout_type", cardio ? "Cardio Shred" : "Shred".equals(name) ? "Shred" : "Normal");
        WORKOUTS.put(id, workout);
        return workout;
    }

    private static JsonObject exerciseDetail(JsonObject ex) {
        JsonObject detail = new JsonObject();
        int id = ex.get("id").getAsInt();
        detail.addProperty("id", id * 10 + 1);
        detail.add("parent_exercise", parentExercise(ex));
        detail.addProperty("rest", 20);
        JsonArray sets = new JsonArray();
        JsonObject set = new JsonObject();
        set.addProperty("id", id * 10 + 2);
        set.addProperty("number", 1);
        set.addProperty("value", ex.get("value").getAsString());
        sets.add(set);
        detail.add("sets", sets);
        detail.addProperty("text", ex.get("displayName").getAsString());
        detail.addProperty("tips", ex.get("tip").getAsString());
        detail.addProperty("type", ex.get("type").getAsString());
        return detail;
    }

    private static JsonObject parentExercise(JsonObject ex) {
        JsonObject parent = new JsonObject();
        int id = ex.get("id").getAsInt();
        parent.addProperty("id", id);
        parent.addProperty("displayName", ex.get("displayName").getAsString());
        JsonArray alternates = new JsonArray();
        for (JsonElement e : CATALOGUE.getAsJsonArray("exercises")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("group").equals(ex.get("group")) && other.get("id").getAsInt() != id) {
                JsonObject alt = new JsonObject();
                alt.addProperty("id", other.get("id").getAsInt());
                alt.addProperty("displayName", other.get("displayName").getAsString());
                alt.addProperty("cover", "cover/" + other.get("name").getAsString() + ".png");
                JsonArray eq = new JsonArray();
                eq.add(equipment(other.get("equipment").getAsInt()).get("name").getAsString());
                alt.add("equipment", eq);
                alt.addProperty("isBase", false);
                alt.addProperty("videoFile", other.get("name").getAsString() + ".mp4");
                alternates.add(alt);
            }
        }
        parent.add("alternates_arr", alternates);
        JsonArray coaching = new JsonArray();
        JsonObject tip = new JsonObject();
        tip.addProperty("id", id);
        tip.addProperty("tip", ex.get("tip").getAsString());
        tip.addProperty("video_tip", "");
        coaching.add(tip);
        parent.add("coaching", coaching);
        JsonArray groups = new JsonArray();
        for (JsonElement g : CATALOGUE.getAsJsonArray("muscle_groups")) {
            if (g.getAsJsonObject().get("id").equals(ex.get("group"))) groups.add(g.deepCopy());
        }
        parent.add("muscleGroups", groups);
        JsonObject tracking = new JsonObject();
        tracking.addProperty("isActive", ex.get("type").getAsString().startsWith("Text"));
        tracking.addProperty("type", ex.get("type").getAsString().startsWith("Text") ? "Reps" : "Time");
        parent.add("tracking", tracking);
        parent.addProperty("cover", "cover/" + ex.get("name").getAsString() + ".png");
        parent.addProperty("default_tip", ex.get("tip").getAsString());
        // Bodyweight needs no equipment: such exercises list none (a timed one with equipment is a machine's).
        JsonArray equipment = new JsonArray();
        if (ex.get("equipment").getAsInt() != 1) {
            JsonArray option = new JsonArray();
            option.add(equipment(ex.get("equipment").getAsInt()));
            equipment.add(option);
        }
        parent.add("equipment", equipment);
        parent.addProperty("name", ex.get("name").getAsString());
        parent.addProperty("useDefaultRepType", true);
        parent.addProperty("video", ex.get("name").getAsString());
        parent.addProperty("videoFile", ex.get("name").getAsString() + ".mp4");
        return parent;
    }

    /**
     * CustomGym/HomeWorkoutGroupResponseEntity: the combinations a custom workout may hold as API values and display
     * names (each group alone, then every two groups together, such as chest with back) and the order of the API values.
     */
    private static JsonObject groupOptions(boolean bodyweight) {
        JsonArray values = new JsonArray();
        JsonArray names = new JsonArray();
        JsonArray order = new JsonArray();
        List<JsonObject> split = new ArrayList<>();
        for (JsonElement g : CATALOGUE.getAsJsonArray("muscle_groups")) {
            JsonObject group = g.getAsJsonObject();
            if (!group.get(bodyweight ? "body_weight_split" : "muscles_split").getAsBoolean()) continue;
            split.add(group);
            JsonArray value = new JsonArray();
            value.add(group.get("name").getAsString());
            values.add(value);
            JsonArray name = new JsonArray();
            name.add(group.get("ui_name").getAsString());
            names.add(name);
            order.add(group.get("name").getAsString());
        }
        for (int i = 0; i < split.size(); i++) {
            for (int j = i + 1; j < split.size(); j++) {
                JsonArray value = new JsonArray();
                value.add(split.get(i).get("name").getAsString());
                value.add(split.get(j).get("name").getAsString());
                values.add(value);
                JsonArray name = new JsonArray();
                name.add(split.get(i).get("ui_name").getAsString());
                name.add(split.get(j).get("ui_name").getAsString());
                names.add(name);
            }
        }
        JsonObject response = new JsonObject();
        response.add(bodyweight ? "all_bodyweight_groups" : "all_muscle_groups", values);
        response.add(bodyweight ? "ui_all_bodyweight_groups" : "ui_all_muscle_groups", names);
        response.add("order", order);
        return response;
    }

    private static JsonObject equipment(int id) {
        for (JsonElement e : CATALOGUE.getAsJsonArray("equipment")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().deepCopy();
        }
        throw new IllegalStateException("No equipment " + id);
    }

    private static JsonObject exercise(int id) {
        for (JsonElement e : CATALOGUE.getAsJsonArray("exercises")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A group id, or the id of the group with that name. */
    private static int groupId(String value) {
        for (JsonElement g : CATALOGUE.getAsJsonArray("muscle_groups")) {
            JsonObject group = g.getAsJsonObject();
            if (group.get("name").getAsString().equalsIgnoreCase(value) || group.get("id").getAsString().equals(value)) {
                return group.get("id").getAsInt();
            }
        }
        throw new IllegalArgumentException("No muscle group " + value);
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject loadCatalogue() {
        // Tests run from the project's folder; the server's main may run from stubs/server.
        for (String p : new String[] {"stubs/server/data/workout_catalogue.json", "data/workout_catalogue.json"}) {
            Path path = Paths.get(p);
            if (Files.exists(path)) {
                try {
                    return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new IllegalStateException("stubs/server/data/workout_catalogue.json not found from " + Paths.get("").toAbsolutePath());
    }

    /** The workout envelope of WorkoutGroupEntity: {"workout": ...}. */
    private static final class ServerWorkouts {
        static ShredServer.Reply group(JsonObject workout) {
            JsonObject response = new JsonObject();
            response.add("workout", workout);
            return ShredServer.ok(response);
        }
    }
}
