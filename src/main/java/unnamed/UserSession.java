package unnamed;

import java.time.Instant;
import java.util.Set;

/**
 * A signed-in account's session as UserSessionFactory validates it: account id, session token,
 * expiry, optional display name, display currency and provider ("apple" or "google").
 */
public final class UserSession {
    // The display currencies a session may carry: the same set as the currency store's.
    public static final Set SUPPORTED_CURRENCIES = CurrencyBindingHandler.SUPPORTED_CURRENCIES;
    // The keys of toMap(), which is also the stored account's form (UserSessionFactory.fromAccountMap).
    public static final Set SESSION_KEYS = ListUtils.setOf(new String[]{"account_id", "token", "expires_at",
            "display_name", "display_currency", "provider"});

    public final String userId;
    public final String token;
    public final Instant expiresAt;
    public final String displayName;
    public final String currency;
    public final String provider;
    // The scan-session role ScannerModelUtils.computeModelDigest reads; nothing sets them yet.
    public String sessionId;
    public Object createdAt;

    public UserSession(String userId, String token, Instant expiresAt, String displayName, String currency,
            String provider) {
        this.userId = userId;
        this.token = token;
        this.expiresAt = expiresAt;
        this.displayName = displayName;
        this.currency = currency;
        this.provider = provider;
    }

    // The session as Dart and the session storage read it; expires_at is the ISO instant.
    public SessionFields toMap() {
        SessionFields map = new SessionFields();
        map.put("account_id", userId);
        map.put("token", token);
        map.put("expires_at", expiresAt.toString());
        map.put("display_name", displayName);
        map.put("display_currency", currency);
        map.put("provider", provider);
        return map;
    }
}
