package unnamed;

import java.util.Objects;

/**
 * The signed-in account as the photo channels check it (a kotlin data class): its id and the
 * session token it was signed in with. Equal by value, so two reads of the same session match.
 */
public final class AccountSession {
    public final String accountId;
    public final String sessionToken;

    public AccountSession(String accountId, String sessionToken) {
        this.accountId = accountId;
        this.sessionToken = sessionToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSession)) {
            return false;
        }
        AccountSession session = (AccountSession) other;
        return Objects.equals(accountId, session.accountId) && Objects.equals(sessionToken, session.sessionToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, sessionToken);
    }
}
