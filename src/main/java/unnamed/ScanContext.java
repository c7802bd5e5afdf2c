package unnamed;

/**
 * One "bind" of the guided card scan: the account it was made for, the binding id Dart must send with
 * every later call, and the account's journey store.
 */
public final class ScanContext {
    public final AccountSession account;
    public final String bindingId;
    public final GuidedJourneyStore store;

    public ScanContext(AccountSession account, String bindingId, GuidedJourneyStore store) {
        this.account = account;
        this.bindingId = bindingId;
        this.store = store;
    }
}
