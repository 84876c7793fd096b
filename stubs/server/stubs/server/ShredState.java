package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The in-memory state of {@link ShredServer}: accounts, tokens, subscriptions and the Facebook
 * tokens a test declares valid. Every method is synchronized, so request threads and a test can
 * use it at the same time. E-mail addresses are matched case-insensitively.
 */
public final class ShredState {

    /** One account as stored. {@link ShredState#account} hands out copies. */
    public static final class Account {
        public int userId;
        public String email;
        /** Kept in clear: this is a test stand-in, and tests read it back. */
        public String password;
        public String firstName;
        public String lastName;
        public String username;
        public long joinDateEpochSec;
        /** The user's settings object as the app sends and reads it (UserSettings keys). */
        public JsonObject settings = new JsonObject();
        /** The registration questionnaire's goal, which the user settings have no key for. */
        public String goal;
        public Boolean isLiveWorkouts;
        public Float partOfWorkoutsWithShreds;
        public Integer workoutQuantity;
        public String facebookId;
        public boolean subscribed;
        public long subscribedUntilEpochSec;
        /** Last version reported with PUT /version. */
        public String appVersion;

        Account copy() {
            Account c = new Account();
            c.userId = userId;
            c.email = email;
            c.password = password;
            c.firstName = firstName;
            c.lastName = lastName;
            c.username = username;
            c.joinDateEpochSec = joinDateEpochSec;
            c.settings = settings.deepCopy();
            c.goal = goal;
            c.isLiveWorkouts = isLiveWorkouts;
            c.partOfWorkoutsWithShreds = partOfWorkoutsWithShreds;
            c.workoutQuantity = workoutQuantity;
            c.facebookId = facebookId;
            c.subscribed = subscribed;
            c.subscribedUntilEpochSec = subscribedUntilEpochSec;
            c.appVersion = appVersion;
            return c;
        }
    }

    /** A freshly issued pair of tokens. */
    public static final class Tokens {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresInSec;

        Tokens(String accessToken, String refreshToken, long expiresInSec) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresInSec = expiresInSec;
        }
    }

    /** What a token stands for: its account, its end and, for a refresh token, its access token. */
    private record Grant(int userId, long expiresAtMillis, String pairedAccessToken) {
    }

    /** What a Facebook access token tells about its user (the part Facebook's servers play). */
    private record FacebookUser(String facebookId, String email, String firstName, String lastName) {
    }

    private static final long SUBSCRIPTION_PERIOD_SEC = 30L * 24 * 60 * 60;

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, FacebookUser> facebookTokens = new HashMap<>();
    private final List<String> resetRequests = new ArrayList<>();
    private int nextUserId = 1;
    private long accessTokenTtlMillis = 60 * 60 * 1000L;
    private long refreshTokenTtlMillis = 30L * 24 * 60 * 60 * 1000;

    // MARK: test hooks

    public synchronized void setAccessTokenTtlMillis(long millis) {
        accessTokenTtlMillis = millis;
    }

    public synchronized void setRefreshTokenTtlMillis(long millis) {
        refreshTokenTtlMillis = millis;
    }

    /** Ends the account's live access tokens now, and its refresh tokens too when asked. */
    public synchronized void expireTokens(String email, boolean refreshTokensToo) {
        Account a = byEmail(email);
        if (a == null) return;
        accessTokens.values().removeIf(g -> g.userId() == a.userId);
        if (refreshTokensToo) refreshTokens.values().removeIf(g -> g.userId() == a.userId);
    }

    /** A copy of the stored account, or null when no account has this e-mail. */
    public synchronized Account account(String email) {
        Account a = byEmail(email);
        return a == null ? null : a.copy();
    }

    /** Copies of all stored accounts, removed ones included (their e-mail is null). */
    public synchronized List<Account> accounts() {
        List<Account> all = new ArrayList<>();
        for (Account a : accounts.values()) all.add(a.copy());
        return all;
    }

    /** Subscribes the account for the next 30 days, or ends its subscription. */
    public synchronized void setSubscribed(String email, boolean subscribed) {
        Account a = byEmail(email);
        if (a == null) throw new IllegalArgumentException("No account for " + email);
        a.subscribed = subscribed;
        a.subscribedUntilEpochSec = subscribed ? nowSec() + SUBSCRIPTION_PERIOD_SEC : 0;
    }

    /** Makes fbAccessToken valid for the Facebook user fbUserId, with the profile Facebook would give. */
    public synchronized void addFacebookUser(String fbAccessToken, String fbUserId, String email,
                                             String firstName, String lastName) {
        facebookTokens.put(fbAccessToken, new FacebookUser(fbUserId, normalize(email), firstName, lastName));
    }

    /** The e-mails of the password resets requested so far, oldest first. */
    public synchronized List<String> resetRequests() {
        return new ArrayList<>(resetRequests);
    }

    // MARK: accounts

    /** Creates an account; null when the e-mail is already taken. */
    public synchronized Account createAccount(String email, String password, String firstName,
                                              String lastName) {
        if (byEmail(email) != null) return null;
        Account a = new Account();
        a.userId = nextUserId++;
        a.email = normalize(email);
        a.password = password;
        a.firstName = firstName;
        a.lastName = lastName;
        a.joinDateEpochSec = nowSec();
        accounts.put(a.userId, a);
        return a;
    }

    synchronized Account byEmail(String email) {
        String key = normalize(email);
        if (key == null) return null;
        for (Account a : accounts.values()) {
            if (key.equals(a.email)) return a;
        }
        return null;
    }

    /** The account a Facebook access token stands for, created or linked by e-mail on first use; null for a token Facebook would refuse. */
    synchronized Account facebookAccount(String fbAccessToken, String fbUserId) {
        FacebookUser fb = facebookTokens.get(fbAccessToken);
        if (fb == null || !fb.facebookId().equals(fbUserId)) return null;
        for (Account a : accounts.values()) {
            if (fb.facebookId().equals(a.facebookId)) return a;
        }
        Account a = byEmail(fb.email());
        if (a == null) {
            a = createAccount(fb.email(), null, fb.firstName(), fb.lastName());
        }
        a.facebookId = fb.facebookId();
        return a;
    }

    synchronized void recordResetRequest(String email) {
        resetRequests.add(normalize(email));
    }

    // MARK: tokens

    synchronized Tokens issueTokens(Account account) {
        long now = System.currentTimeMillis();
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, new Grant(account.userId, now + accessTokenTtlMillis, null));
        refreshTokens.put(refresh, new Grant(account.userId, now + refreshTokenTtlMillis, access));
        return new Tokens(access, refresh, (accessTokenTtlMillis + 999) / 1000);
    }

    /** The account of a live access token; null for an unknown or expired one. */
    synchronized Account accountForAccessToken(String token) {
        Grant g = live(accessTokens, token);
        return g == null ? null : accounts.get(g.userId());
    }

    /** Trades a live refresh token for a new pair and revokes the old pair; null for an unknown or expired token. */
    synchronized Tokens refresh(String refreshToken) {
        Grant g = live(refreshTokens, refreshToken);
        Account a = g == null ? null : accounts.get(g.userId());
        if (a == null) return null;
        refreshTokens.remove(refreshToken);
        accessTokens.remove(g.pairedAccessToken());
        return issueTokens(a);
    }

    private Grant live(Map<String, Grant> tokens, String token) {
        Grant g = token == null ? null : tokens.get(token);
        if (g != null && g.expiresAtMillis() <= System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return g;
    }

    private String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }
}
