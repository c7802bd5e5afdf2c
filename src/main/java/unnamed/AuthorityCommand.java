package unnamed;

import java.util.UUID;

/**
 * A change that NotificationClient applies to its state under its lock. Kind 3 binds the
 * registration to an account authority (account id and fingerprint), or unbinds it when the
 * account id is null; a new authority gets a new owner binding and a registration still to commit.
 */
public final class AuthorityCommand implements Runnable {
    public final int kind;
    public final NotificationClient client;
    public final String accountId;
    public final String fingerprint;

    public AuthorityCommand(int kind, NotificationClient client, String accountId, String fingerprint) {
        this.kind = kind;
        this.client = client;
        this.accountId = accountId;
        this.fingerprint = fingerprint;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                client.put("authority_active", accountId != null);
                client.state.remove("account_id");
                client.state.remove("authority_fp");
                if (accountId != null) {
                    client.put("account_id", accountId);
                }
                if (fingerprint != null) {
                    client.put("authority_fp", fingerprint);
                }
                client.put("owner_binding", UUID.randomUUID().toString());
                client.put("registration", accountId != null ? "pending" : "unregistered");
                break;
        }
    }
}
