/*
 * Registers four token-guarded endpoints on a ShredServer, reading and changing the accounts of
 * its ShredState under that state's lock. The username check ignores case, removed accounts (null
 * e-mail) and the caller's own account. Data download requests collect in a static list, guarded
 * by the class lock and read back as a copy.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Account settings endpoints: username check, password change, account removal and
 * data download requests, answered from and written to the accounts of ShredState.
 */
public final class SettingsEndpoints {

    private static final List<String> dataDownloads = new ArrayList<>();

    private SettingsEndpoints() {
    }

    /** The e-mails whose data downloads were requested so far, oldest first (test hook). */
    public static synchronized List<String> dataDownloads() {
        return new ArrayList<>(dataDownloads);
    }

    static void register(ShredServer server) {
        ShredState state = server.state();
        server.add("GET", "/userUsernameExists", true, (me, request) -> {
            String wanted = request.query().get("searchRequest");
            boolean exists = false;
            for (ShredState.Account a : state.accounts()) {
                if (a.email != null && a.userId != me.userId && a.username != null && a.username.equalsIgnoreCase(wanted)) exists = true;
            }
            JsonObject body = new JsonObject();
            body.addProperty("searchRequest", wanted == null ? "" : wanted);
            body.addProperty("userUsernameExists", exists);
            return ShredServer.ok(body);
        });
        server.add("PUT", "/change_password", true, (me, request) -> {
            JsonObject body = request.json();
            String current = body.has("current_password") ? body.get("current_password").getAsString() : null;
            String next = body.has("new_password") ? body.get("new_password").getAsString() : null;
            String confirm = body.has("repeat_password") ? body.get("repeat_password").getAsString() : null;
            synchronized (state) {
                // A refusal answers HTTP 200 with its code and message in the envelope, which the password screen shows.
                if (me.password == null || !me.password.equals(current)) return new ShredServer.Reply(200, ShredServer.error(400, "The current password is wrong").body());
                if (next == null || next.isEmpty() || !next.equals(confirm)) return new ShredServer.Reply(200, ShredServer.error(400, "The new passwords do not match").body());
                me.password = next;
            }
            return ShredServer.ok(null);
        });
        server.add("PUT", "/removeAccount", true, (me, request) -> {
            synchronized (state) {
                state.expireTokens(me.email, true);
                me.email = null;
                me.password = null;
                me.facebookId = null;
            }
            return ShredServer.ok(null);
        });
        server.add("POST", "/data_download", true, (me, request) -> {
            synchronized (SettingsEndpoints.class) {
                dataDownloads.add(me.email);
            }
            return ShredServer.ok(null);
        });
    }
}
