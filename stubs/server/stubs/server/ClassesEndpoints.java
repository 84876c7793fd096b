/*
 * Keeps every class, room, recording and genre in static in-memory maps for the life of the
 * process, filled by the seed block and by the test hooks, and answers the classes routes from
 * them. Every id comes from one shared counter, so ids are unique across all kinds of record.
 * Routes that change a room or recording only match records owned by the calling account, and
 * answer 404 otherwise. Media URLs point to locally written silent WAV files.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Classes: the class catalogue, the rooms a user starts and leaves, the recordings made in them
 * (start, stop, publish, get), and music genres. Bodies are bare JSON in the shapes of the app's kotlinx
 * entities (ClassDetailEntity, ClassResponseEntity, ClassRecordingResponseEntity, RecordingEntity,
 * MusicGenreDetailEntity); the classes server does not wrap them in {"code", "response"}.
 */
public final class ClassesEndpoints {

    /** A recording of one user in one room. */
    public static final class Recording {
        public final int recordingId;
        public final int userId;
        public final int classId;
        public final int roomId;
        public boolean stopped;
        public boolean published;
        public final String startedAt;
        public String stoppedAt;

        Recording(int recordingId, int userId, int classId, int roomId, String startedAt) {
            this.recordingId = recordingId;
            this.userId = userId;
            this.classId = classId;
            this.roomId = roomId;
            this.startedAt = startedAt;
        }
    }

    /** A room one user joined for one class. */
    public static final class Room {
        public final int roomId;
        public final int classId;
        public final int userId;
        public final String joinedAt;
        public String leftAt;

        Room(int roomId, int classId, int userId, String joinedAt) {
            this.roomId = roomId;
            this.classId = classId;
            this.userId = userId;
            this.joinedAt = joinedAt;
        }
    }

    /**
     * One counter for every kind of id. After the seed block, the genre is 5001, its two tracks
     * are 5002 and 5004, their assets are 5003 and 5005, HIIT is 5006 with coach 5007, and Yoga is
     * 5008 with coach 5009.
     */
    private static final AtomicInteger IDS = new AtomicInteger(5000);
    private static final Map<Integer, JsonObject> CLASSES = new ConcurrentHashMap<>();
    private static final Map<Integer, Room> ROOMS = new ConcurrentHashMap<>();
    private static final Map<Integer, Recording> RECORDINGS = new ConcurrentHashMap<>();
    private static final List<Integer> HIGHLIGHTS = new CopyOnWriteArrayList<>();
    private static final Map<Integer, JsonObject> GENRES = new ConcurrentHashMap<>();
    private static final AtomicInteger MISSING_CLASS_LOOKUPS = new AtomicInteger();

    static {
        int genre = addMusicGenre("Pop");
        addClass("HIIT", "Alex", "Stone", 600, genre);
        addClass("Yoga", "Maya", "Reed", 900, null);
    }

    private ClassesEndpoints() {
    }

    public static void register(ShredServer server) {
        server.add("GET", "/user/{userId}/class/feed", true, (me, request) -> {
            JsonArray items = new JsonArray();
            for (JsonObject clazz : CLASSES.values()) items.add(clazz);
            return bare(wrapItems(items));
        });
        server.add("GET", "/feed/async-highlight", true, (me, request) -> {
            JsonArray items = new JsonArray();
            for (int id : HIGHLIGHTS) {
                Recording recording = RECORDINGS.get(id);
                JsonObject clazz = CLASSES.get(recording.classId);
                if (clazz == null) continue;
                JsonObject item = new JsonObject();
                item.add("recording", recordingEntity(recording));
                item.add("clazz", clazz);
                item.addProperty("cheer_count", 0);
                item.addProperty("score", 0);
                items.add(item);
            }
            return bare(wrapItems(items));
        });
        server.add("GET", "/class/{classId}", true, (me, request) -> {
            JsonObject clazz = clazz(request);
            if (clazz == null) {
                MISSING_CLASS_LOOKUPS.incrementAndGet();
                return ShredServer.error(404, "No such class");
            }
            return bare(clazz);
        });
        server.add("GET", "/class/{classId}/recording", true, (me, request) -> {
            JsonObject clazz = clazz(request);
            if (clazz == null) return ShredServer.error(404, "No such class");
            JsonArray items = new JsonArray();
            for (Recording recording : RECORDINGS.values()) {
                if (recording.classId == clazz.get("class_id").getAsInt() && recording.published) {
                    JsonObject item = classRecording(recording);
                    for (ShredState.Account owner : server.state().accounts()) {
                        if (owner.userId != recording.userId) continue;
                        JsonObject user = new JsonObject();
                        user.addProperty("user_id", owner.userId);
                        user.addProperty("first_name", owner.firstName);
                        user.addProperty("last_name", owner.lastName);
                        item.add("user", user);
                    }
                    items.add(item);
                }
            }
            return bare(wrapItems(items));
        });
        server.add("POST", "/class/{classId}/user/{userId}/room", true, (me, request) -> {
            JsonObject clazz = clazz(request);
            if (clazz == null) return ShredServer.error(404, "No such class");
            Room room = new Room(IDS.incrementAndGet(), clazz.get("class_id").getAsInt(), me.userId, now());
            ROOMS.put(room.roomId, room);
            return bare(room(room));
        });
        server.add("POST", "/user/{userId}/room/{roomId}/leave", true, (me, request) -> {
            Room room = ROOMS.get(parse(request.path().get("roomId")));
            // A room owned by another account gets the same 404 as a room that does not exist.
            if (room == null || room.userId != me.userId) return ShredServer.error(404, "No such room");
            room.leftAt = now();
            return bare(room(room));
        });
        server.add("POST", "/room/{roomId}/user/{userId}/recording", true, (me, request) -> {
            Room room = ROOMS.get(parse(request.path().get("roomId")));
            if (room == null || room.userId != me.userId) return ShredServer.error(404, "No such room");
            Recording recording = new Recording(IDS.incrementAndGet(), me.userId, room.classId, room.roomId, now());
            RECORDINGS.put(recording.recordingId, recording);
            return bare(classRecording(recording));
        });
        server.add("POST", "/recording/{recordingId}/stop", true, (me, request) -> {
            Recording recording = RECORDINGS.get(parse(request.path().get("recordingId")));
            if (recording == null || recording.userId != me.userId) return ShredServer.error(404, "No such recording");
            recording.stopped = true;
            recording.stoppedAt = now();
            return bare(recordingEntity(recording));
        });
        server.add("GET", "/recording/{recordingId}", true, (me, request) -> {
            Recording recording = RECORDINGS.get(parse(request.path().get("recordingId")));
            return recording == null ? ShredServer.error(404, "No such recording") : bare(recordingEntity(recording));
        });
        server.add("PUT", "/recording/{recordingId}", true, (me, request) -> {
            Recording recording = RECORDINGS.get(parse(request.path().get("recordingId")));
            if (recording == null || recording.userId != me.userId) return ShredServer.error(404, "No such recording");
            JsonObject body = request.json();
            if (body == null || !body.has("published")) return ShredServer.error(400, "published is required");
            recording.published = body.get("published").getAsBoolean();
            return bare(new JsonObject());
        });
        server.add("GET", "/music/genre/{musicGenreId}/detail", true, (me, request) -> {
            JsonObject genre = GENRES.get(parse(request.path().get("musicGenreId")));
            return genre == null ? ShredServer.error(404, "No such genre") : bare(genre);
        });
    }

    // ---- test hooks ----

    /** Adds an approved class with a video and returns its id. */
    public static int addClass(String type, String coachFirstName, String coachLastName, int durationSec,
                               Integer musicGenreId) {
        int id = IDS.incrementAndGet();
        int coachId = IDS.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", coachId);
        user.addProperty("first_name", coachFirstName);
        user.addProperty("last_name", coachLastName);
        user.addProperty("username", (coachFirstName + coachLastName).toLowerCase());
        JsonObject clazz = new JsonObject();
        clazz.addProperty("class_id", id);
        clazz.addProperty("user_id", coachId);
        clazz.addProperty("duration", durationSec);
        clazz.addProperty("class_type", type);
        clazz.addProperty("color_hex_string", "#FF5722");
        clazz.add("user", user);
        clazz.addProperty("video_url", mediaFile("class-" + id));
        clazz.addProperty("preview_video_url", mediaFile("class-" + id + "-preview"));
        JsonArray timestamps = new JsonArray();
        String[] exercises = {"Warm up", "Squats", "Burpees", "Cool down"};
        for (int i = 0; i < exercises.length; i++) {
            JsonObject timestamp = new JsonObject();
            timestamp.addProperty("timestamp", (double) durationSec * i / exercises.length);
            timestamp.addProperty("exercise", exercises[i]);
            timestamps.add(timestamp);
        }
        clazz.add("exercise_timestamps", timestamps);
        clazz.addProperty("description", type + " class with " + coachFirstName);
        clazz.addProperty("calories_burned", durationSec / 6);
        JsonArray equipment = new JsonArray();
        equipment.add("Mat");
        clazz.add("equipment_list", equipment);
        clazz.addProperty("saved", false);
        clazz.addProperty("average_rating", 4);
        clazz.addProperty("publishing_status", "approved");
        if (musicGenreId != null) clazz.addProperty("music_genre_id", musicGenreId);
        CLASSES.put(id, clazz);
        return id;
    }

    /** Adds a music genre with two tracks and returns its id. */
    public static int addMusicGenre(String name) {
        int id = IDS.incrementAndGet();
        JsonObject genre = new JsonObject();
        genre.addProperty("music_genre_id", id);
        genre.addProperty("name", name);
        JsonArray tracks = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject track = new JsonObject();
            track.addProperty("music_track_id", IDS.incrementAndGet());
            track.addProperty("music_genre_id", id);
            track.add("asset", asset("https://music.example/" + id + "/" + i + ".mp3", "mp3"));
            tracks.add(track);
        }
        genre.add("tracks", tracks);
        GENRES.put(id, genre);
        return id;
    }

    /** The ids of the classes the feed lists. */
    /** Test hook: how many times a class that does not exist was asked for. */
    public static int missingClassLookups() {
        return MISSING_CLASS_LOOKUPS.get();
    }

    public static List<Integer> classIds() {
        return new ArrayList<>(CLASSES.keySet());
    }

    /** The recordings of an account, in the order they were started. */
    public static List<Recording> recordings(ShredState.Account account) {
        List<Recording> list = new ArrayList<>();
        for (Recording recording : RECORDINGS.values()) if (recording.userId == account.userId) list.add(recording);
        list.sort((a, b) -> Integer.compare(a.recordingId, b.recordingId));
        return list;
    }

    /** The rooms an account joined, in order. */
    public static List<Room> rooms(ShredState.Account account) {
        List<Room> list = new ArrayList<>();
        for (Room room : ROOMS.values()) if (room.userId == account.userId) list.add(room);
        list.sort((a, b) -> Integer.compare(a.roomId, b.roomId));
        return list;
    }

    /** Adds a finished, published recording of the account in the class and returns its id. */
    public static int addPublishedRecording(ShredState.Account account, int classId) {
        // The room id is a fresh counter value, and no Room is stored under it, so rooms(account)
        // does not list it.
        Recording recording = new Recording(IDS.incrementAndGet(), account.userId, classId, IDS.incrementAndGet(), now());
        recording.stopped = true;
        recording.stoppedAt = now();
        recording.published = true;
        RECORDINGS.put(recording.recordingId, recording);
        return recording.recordingId;
    }

    /** Shows a recording on the feed's async highlights. */
    public static void addHighlight(int recordingId) {
        HIGHLIGHTS.add(recordingId);
    }

    // ---- shapes ----

    private static JsonObject clazz(ShredServer.Request request) {
        return CLASSES.get(parse(request.path().get("classId")));
    }

    private static JsonObject room(Room room) {
        JsonObject userRoom = new JsonObject();
        userRoom.addProperty("user_room_id", room.roomId);
        userRoom.addProperty("user_id", room.userId);
        userRoom.addProperty("room_id", room.roomId);
        userRoom.addProperty("joined_at", room.joinedAt);
        userRoom.addProperty("membership_started_at", room.joinedAt);
        userRoom.addProperty("membership_ended_at", room.leftAt == null ? "" : room.leftAt);
        JsonArray userRooms = new JsonArray();
        userRooms.add(userRoom);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("channel_name", "class-" + room.classId + "-room-" + room.roomId);
        credentials.addProperty("uid", room.userId);
        credentials.addProperty("token", "rtc-" + room.roomId);
        JsonObject body = new JsonObject();
        body.addProperty("room_id", room.roomId);
        body.addProperty("class_id", room.classId);
        body.addProperty("name", "room-" + room.roomId);
        body.addProperty("membership_closed", room.leftAt != null);
        body.addProperty("created_at", room.joinedAt);
        body.addProperty("updated_at", room.leftAt == null ? room.joinedAt : room.leftAt);
        body.add("user_rooms", userRooms);
        body.add("agora_credentials", credentials);
        return body;
    }

    /**
     * The stand-in hosts a class's media as local files the player opens (file: URIs): one second of silence
     * (8 kHz mono 8-bit PCM in a WAV container), written once per name.
     */
    private static String mediaFile(String name) {
        try {
            java.nio.file.Path dir = java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "shred-stub-media");
            java.nio.file.Files.createDirectories(dir);
            java.nio.file.Path file = dir.resolve(name + ".wav");
            // Written only when absent, so asking again for the same name reuses the file in the
            // temp folder, even from an earlier run.
            if (!java.nio.file.Files.exists(file)) {
                // 8000 samples at 8000 per second make one second of sound. Each sample is 0x80,
                // the midpoint of unsigned 8-bit PCM, so the file is silent.
                int samples = 8000;
                java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
                wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                        .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
                wav.put("data".getBytes()).putInt(samples);
                for (int i = 0; i < samples; i++) wav.put((byte) 0x80);
                java.nio.file.Files.write(file, wav.array());
            }
            return file.toUri().toString();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static String url(Recording recording, String track) {
        return mediaFile("recording-" + recording.recordingId + "-" + track);
    }

    private static JsonObject classRecording(Recording recording) {
        JsonObject body = new JsonObject();
        body.addProperty("recording_id", recording.recordingId);
        body.addProperty("user_id", recording.userId);
        body.addProperty("class_id", recording.classId);
        body.addProperty("recording_started_at", recording.startedAt);
        if (recording.stoppedAt != null) body.addProperty("recording_stopped_at", recording.stoppedAt);
        body.addProperty("duration", duration(recording));
        body.addProperty("file_directory", "recordings/" + recording.recordingId);
        body.addProperty("file_name", recording.recordingId + ".mp4");
        body.addProperty("object_key", "recordings/" + recording.recordingId + "/" + recording.recordingId + ".mp4");
        body.add("file_recordings", fileRecordings(recording));
        body.addProperty("published", recording.published);
        body.addProperty("display_index", 0);
        body.addProperty("created_at", recording.startedAt);
        body.addProperty("updated_at", recording.stoppedAt == null ? recording.startedAt : recording.stoppedAt);
        return body;
    }

    /** A stopped recording's video and audio files; none while it runs. */
    private static JsonArray fileRecordings(Recording recording) {
        JsonArray files = new JsonArray();
        if (recording.stopped) {
            for (String track : new String[]{"video", "audio"}) {
                JsonObject file = new JsonObject();
                file.addProperty("user_id", recording.userId);
                file.addProperty("class_id", recording.classId);
                file.addProperty("url", url(recording, track));
                file.addProperty("track_type", track);
                file.addProperty("slice_track_time", 0);
                files.add(file);
            }
        }
        return files;
    }

    private static JsonObject recordingEntity(Recording recording) {
        JsonObject body = new JsonObject();
        body.addProperty("recording_id", recording.recordingId);
        body.addProperty("user_id", recording.userId);
        body.addProperty("duration", duration(recording));
        body.add("file_recordings", fileRecordings(recording));
        return body;
    }

    /**
     * Wall-clock time between start and stop, in seconds. For example, a start at 10:00:00Z and a
     * stop at 10:00:02.500Z give 2500 ms / 1000 = 2.5. A recording that is still running reports
     * 0.
     */
    private static float duration(Recording recording) {
        if (recording.stoppedAt == null) return 0f;
        return (Instant.parse(recording.stoppedAt).toEpochMilli() - Instant.parse(recording.startedAt).toEpochMilli())
            / 1000f;
    }

    private static JsonObject asset(String url, String extension) {
        JsonObject asset = new JsonObject();
        asset.addProperty("asset_id", IDS.incrementAndGet());
        asset.addProperty("object_url", url);
        asset.addProperty("object_source", "s3");
        asset.addProperty("file_extension", extension);
        asset.add("tags", new JsonArray());
        return asset;
    }

    private static JsonObject wrapItems(JsonArray items) {
        JsonObject body = new JsonObject();
        body.add("items", items);
        return body;
    }

    private static ShredServer.Reply bare(JsonElement body) {
        return new ShredServer.Reply(200, body);
    }

    /**
     * Any non-numeric path id becomes -1. The counter only hands out values above 5000, so -1
     * finds no record and the route answers 404.
     */
    private static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String now() {
        return Instant.now().toString();
    }
}
