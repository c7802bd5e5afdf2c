package unnamed;

/**
 * The signed-in account as the per-account stores check it (SharedAuthHost.signatureFor): the
 * account id and the session fingerprint (SHA-256 hex over the session). Two are equal when both
 * parts are, so a store can tell whether the account changed under it.
 */
public final class CurrencyRequest {
    public final String accountId;
    public final String sessionFingerprint;

    public CurrencyRequest(String accountId, String sessionFingerprint) {
        this.accountId = accountId;
        this.sessionFingerprint = sessionFingerprint;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CurrencyRequest request && accountId.equals(request.accountId)
                && sessionFingerprint.equals(request.sessionFingerprint);
    }

    @Override
    public int hashCode() {
        return accountId.hashCode() * 31 + sessionFingerprint.hashCode();
    }
}
