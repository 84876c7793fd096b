package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up endpoints beyond POST /register (which ShredServer serves): POST /appsFlyerId keeps the
 * AppsFlyer id and installation source the app sends for the signed-in account.
 */
public final class RegistrationEndpoints {

    /** AppsFlyer id and installation source per account e-mail. */
    private static final Map<String, String[]> APPS_FLYER = new HashMap<>();

    private RegistrationEndpoints() {
    }

    public static void register(ShredServer server) {
        server.add("POST", "/appsFlyerId", true, (me, request) -> {
            JsonObject body;
            try {
                body = JsonParser.parseString(request.body()).getAsJsonObject();
            } catch (RuntimeException e) {
                return ShredServer.error(400, "A JSON body is required");
            }
            if (!body.has("appsFlyerId") || body.get("appsFlyerId").isJsonNull()) {
                return ShredServer.error(400, "appsFlyerId is required");
            }
            String source = body.has("installationSource") && !body.get("installationSource").isJsonNull()
                ? body.get("installationSource").getAsString() : null;
            synchronized (APPS_FLYER) {
                APPS_FLYER.put(me.email, new String[] {body.get("appsFlyerId").getAsString(), source});
            }
            return ShredServer.ok(null);
        });
    }

    /** Test hook: the AppsFlyer id the app sent for this account, or null. */
    public static String appsFlyerId(String email) {
        synchronized (APPS_FLYER) {
            String[] entry = APPS_FLYER.get(email);
            return entry == null ? null : entry[0];
        }
    }
}
