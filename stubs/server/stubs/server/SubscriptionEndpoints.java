package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subscriptions: POST /subscription/android takes a Google Play purchase the app reports
 * (SubscriptionPostBody) and subscribes the account; GET subscription and POST subscription/check answer
 * the account's status (SubscriptionStatusResponseEntity), as GET /subscribed does (ShredServer), all from
 * the account's subscription in ShredState. Play itself is not asked: a purchase of a known product with a
 * token no other account has used counts.
 */
public final class SubscriptionEndpoints {

    /** The products of the app's store listing and how long a purchase of each lasts. */
    private static final Map<String, Long> PRODUCTS = Map.of(
        "com.shred.android.subscription.monthly", 30L * 24 * 60 * 60,
        "com.shred.android.subscription.year7daytrial", 365L * 24 * 60 * 60);

    /** A purchase as the app reported it. */
    public record Purchase(String purchaseToken, String subscriptionId, boolean isTest, long reportedEpochSec) {
    }

    /** Per account (user id): the purchases it reported, oldest first. */
    private static final Map<Integer, List<Purchase>> PURCHASES = new ConcurrentHashMap<>();
    /** Purchase token to the user id that reported it. */
    private static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();

    private SubscriptionEndpoints() {
    }

    public static void register(ShredServer server) {
        ShredState state = server.state();
        server.add("POST", "/subscription/android", true, (me, r) -> {
            JsonObject body = r.json();
            String token = body.has("purchase_token") ? body.get("purchase_token").getAsString() : null;
            String product = body.has("subscription_id") ? body.get("subscription_id").getAsString() : null;
            boolean isTest = body.has("is_test") && body.get("is_test").getAsBoolean();
            if (token == null || token.isBlank()) return ShredServer.error(400, "purchase_token is required");
            if (product == null || !PRODUCTS.containsKey(product)) {
                return ShredServer.error(400, "Unknown subscription_id: " + product);
            }
            Integer owner = TOKENS.putIfAbsent(token, me.userId);
            if (owner != null && owner != me.userId) {
                return ShredServer.error(409, "This purchase belongs to another account");
            }
            if (owner == null) {
                PURCHASES.computeIfAbsent(me.userId, id -> new ArrayList<>())
                    .add(new Purchase(token, product, isTest, ShredState.nowSec()));
                synchronized (state) {
                    long until = ShredState.nowSec() + PRODUCTS.get(product);
                    me.subscribed = true;
                    me.subscribedUntilEpochSec = Math.max(until, me.subscribedUntilEpochSec);
                }
            }
            return ShredServer.ok(null);
        });
        server.add("GET", "/subscription", true, (me, r) -> status(state, me));
        server.add("POST", "/subscription/check", true, (me, r) -> status(state, me));
    }

    /** Test hook: the purchases the account reported, oldest first. */
    public static List<Purchase> purchases(ShredServer server, String email) {
        ShredState.Account account = server.account(email);
        if (account == null) return List.of();
        return new ArrayList<>(PURCHASES.getOrDefault(account.userId, List.of()));
    }

    /** {"is_subscribed", "valid_until" (seconds; 0 when not subscribed), "subscriptions": one entry per reported purchase}. */
    private static ShredServer.Reply status(ShredState state, ShredState.Account me) {
        JsonObject body = new JsonObject();
        synchronized (state) {
            boolean active = me.subscribed && me.subscribedUntilEpochSec > ShredState.nowSec();
            body.addProperty("is_subscribed", active);
            body.addProperty("valid_until", active ? me.subscribedUntilEpochSec : 0);
            JsonArray subscriptions = new JsonArray();
            for (Purchase p : PURCHASES.getOrDefault(me.userId, List.of())) {
                long until = p.reportedEpochSec() + PRODUCTS.get(p.subscriptionId());
                JsonObject s = new JsonObject();
                s.addProperty("source", "android");
                s.addProperty("is_subscribed", active && until > ShredState.nowSec());
                s.addProperty("valid_until", until);
                subscriptions.add(s);
            }
            body.add("subscriptions", subscriptions);
        }
        return new ShredServer.Reply(200, body);
    }
}
