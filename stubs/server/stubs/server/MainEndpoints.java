package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The main screen: the in-app notifications list (GET /push_notifications), with a hook that queues
 * notifications for an account; the user's summary (GET /user: profile and the progress of the last days), the
 * completed workouts (GET progress/completed) and the post-workout text (GET workout_complete_text), all computed
 * from the workouts WorkoutPathEndpoints recorded as completed. GET workout_path is WorkoutPathEndpoints'.
 */
public final class MainEndpoints {

    /** One queued notification, as GET /push_notifications returns it (NotificationResponse). */
    public static final class Notification {
        public final long id;
        public final String type;
        public final String text;
        public final long dateEpochSec;

        Notification(long id, String type, String text, long dateEpochSec) {
            this.id = id;
            this.type = type;
            this.text = text;
            this.dateEpochSec = dateEpochSec;
        }
    }

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    /** Per account (user id): its notifications, newest first. */
    private static final Map<Integer, List<Notification>> NOTIFICATIONS = new ConcurrentHashMap<>();

    private MainEndpoints() {
    }

    public static void register(ShredServer server) {
        // limit: the page size; start_timestamp: the id of the last notification the app holds (none: first page).
        server.add("GET", "/push_notifications", true, (me, r) -> {
            int limit = Integer.parseInt(r.query().getOrDefault("limit", "20"));
            String after = r.query().get("start_timestamp");
            List<Notification> all = notifications(me.userId);
            int from = 0;
            if (after != null && !after.isEmpty()) {
                long afterId = Long.parseLong(after);
                from = all.size();
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).id == afterId) {
                        from = i + 1;
                        break;
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (Notification n : all.subList(from, Math.min(all.size(), from + limit))) {
                page.add(notificationJson(me, n));
            }
            // The app reads this answer without the BaseResponse envelope (BodyNotificationsResponse).
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.add("notifications", page);
            return new ShredServer.Reply(200, body);
        });
        // period: how many days of progress (empty: all); UserResponseOld {user, progress, last_workout}.
        server.add("GET", "/user", true, (me, r) -> {
            String period = r.query().get("period");
            long since = period == null || period.isEmpty() ? 0
                : System.currentTimeMillis() / 1000 - Long.parseLong(period) * DAY_SEC;
            JsonArray progress = new JsonArray();
            for (JsonObject done : WorkoutPathEndpoints.completedWorkouts(me)) {
                long at = done.get("completed_at").getAsLong();
                if (at < since) continue;
                JsonObject p = new JsonObject();
                p.addProperty("id", done.get("progress_id").getAsInt());
                p.addProperty("completed_workout", true);
                p.addProperty("completed_cardio_shred", false);
                p.addProperty("completed_muscle_shred", false);
                p.addProperty("date", at);
                progress.add(p);
            }
            JsonObject response = new JsonObject();
            response.add("user", server.userJson(me));
            response.add("progress", progress);
            return ShredServer.ok(response);
        });
        // page: from 1, newest first; BaseResponseV2<CompletedWorkoutsResponse {pagination, data}>, each date as
        // "yyyy-MM-dd HH:mm:ss" and its duration in minutes (the profile's WorkoutAdapter reads them so).
        server.add("GET", "/progress/completed", true, (me, r) -> {
            int page = Math.max(1, Integer.parseInt(r.query().getOrDefault("page", "1")));
            List<JsonObject> all = new ArrayList<>(WorkoutPathEndpoints.completedWorkouts(me));
            java.util.Collections.reverse(all);
            JsonArray data = new JsonArray();
            int from = (page - 1) * COMPLETED_PAGE_SIZE;
            for (JsonObject done : all.subList(Math.min(from, all.size()), Math.min(from + COMPLETED_PAGE_SIZE, all.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", done.get("progress_id").getAsInt());
                item.addProperty("type", "workout");
                item.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(done.get("completed_at").getAsLong() * 1000)));
                item.addProperty("duration", done.get("duration").getAsLong() / 60);
                JsonObject workout = new JsonObject();
                workout.addProperty("id", done.get("workout_id").getAsInt());
                workout.addProperty("name", done.get("name").getAsString());
                item.add("workout", workout);
                data.add(item);
            }
            JsonObject pagination = new JsonObject();
            pagination.addProperty("current_page", page);
            pagination.addProperty("total_pages", (all.size() + COMPLETED_PAGE_SIZE - 1) / COMPLETED_PAGE_SIZE);
            pagination.addProperty("total", all.size());
            JsonObject response = new JsonObject();
            response.add("pagination", pagination);
            response.add("data", data);
            return ShredServer.ok(response);
        });
        // The text after a completed workout; read without the BaseResponse envelope (WorkoutCompleteTextResponse).
        server.add("GET", "/workout_complete_text", true, (me, r) -> {
            int completed = WorkoutPathEndpoints.completedWorkouts(me).size();
            JsonObject body = new JsonObject();
            body.addProperty("code", 200);
            body.addProperty("workoutCompleteText", "Well done, " + (me.firstName == null ? "" : me.firstName)
                + "! That was workout number " + r.query().getOrDefault("workout_number", String.valueOf(completed))
                + ", and " + completed + " completed in all.");
            return new ShredServer.Reply(200, body);
        });
    }

    private static final long DAY_SEC = 24 * 60 * 60;
    private static final int COMPLETED_PAGE_SIZE = 10;

    /**
     * Test hook: queues a notification for the account (the newest comes first in the list). type is a
     * NotificationType name (LIKE, NEW_FOLLOWER, MILESTONE, ...).
     */
    public static Notification queueNotification(ShredState.Account account, String type, String text) {
        Notification n = new Notification(NEXT_ID.getAndIncrement(), type, text, System.currentTimeMillis() / 1000);
        List<Notification> list = NOTIFICATIONS.computeIfAbsent(account.userId, k -> new ArrayList<>());
        synchronized (list) {
            list.add(0, n);
        }
        return n;
    }

    private static List<Notification> notifications(int userId) {
        List<Notification> list = NOTIFICATIONS.getOrDefault(userId, List.of());
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static JsonObject notificationJson(ShredState.Account me, Notification n) {
        JsonObject json = new JsonObject();
        json.addProperty("id", n.id);
        json.addProperty("text", n.text);
        json.addProperty("type", n.type);
        json.addProperty("date", n.dateEpochSec);
        json.addProperty("imageName", "/avatars/" + me.userId + ".png");
        json.addProperty("userID", me.userId);
        json.addProperty("displayWeightsOnPublicProfile", false);
        json.addProperty("progressID", 0);
        return json;
    }
}
