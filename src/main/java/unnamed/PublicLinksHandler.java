/*
 * Checks map-shaped requests against the state object the context currently supplies, and reads or
 * writes one boolean per account through the storage objects, all under a lock on the handler.
 * Reads mint a random UUID binding id, stored with that state in currentBinding. A write or
 * completion must echo the latest id while the state is unchanged, so a request made against older
 * state is rejected. Exceptions carry codes that separate malformed requests (invalid), outdated
 * or mismatched state (stale) and failed writes (storage).
 */
package unnamed;

import com.galmedex.bulkbuildr_mobile.MainActivity;

import java.util.Map;
import java.util.UUID;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

public final class PublicLinksHandler {
    /**
     * When true, requests that get past the state and shape checks end as stale in both modes.
     */
    public boolean locked;
    public final int mode;
    public final Object context;
    public final Object storage;
    public final Object storageWriter;
    /**
     * handle reads and replaces this as a KeyValuePair of a state object and the latest binding
     * id.
     */
    public Object currentBinding;

    public PublicLinksHandler(MainActivity mainActivity,
                              EditTransaction editTransaction, MainActivityStateSupplier stateSupplier) {
        // Mode 0 selects the vendor-mode rules in handle.
        this.mode = 0;
        CameraHost mobilePlatformFacade = new CameraHost(4, mainActivity);
        this.context = mainActivity;
        this.storage = stateSupplier;
        this.storageWriter = mobilePlatformFacade;
        MethodChannel channel =
                new MethodChannel(
                        editTransaction,
                        "bulkbuildr/public_links"
                );
        this.currentBinding = channel;
        channel.setMethodCallHandler(new BridgeHandler(12, this));
    }

    // Mode 1 serves onboarding requests, any other mode serves vendor-mode requests.
    public Map handle(Object argument, String action) throws OnboardingException, ValidationException {
        // mode is final, so reading it before taking the lock agrees with the branch taken inside.
        int mode = this.mode;
        Map result;
        // One lock covers checking, writing and rotating the binding, so two requests cannot
        // interleave between the binding check and the new id.
        synchronized (this) {
            switch (mode) {
                case 1: {
                    CurrencyRequest currentState = (CurrencyRequest) ((MainActivityStateSupplier) this.context).get();
                    if (currentState == null) {
                        throw new OnboardingException("onboarding_stale");
                    }
                    Map requestMap = argument instanceof Map ? (Map) argument : null;
                    if (requestMap == null) {
                        throw new OnboardingException("onboarding_invalid");
                    }
                    // All of these must hold or the request is stale: not locked, account_id equal
                    // to the state's non-empty account id, that id at most 256 UTF-8 bytes, and
                    // version exactly "0.5".
                    if (!this.locked && Equality.areEqual(requestMap.get("account_id"), currentState.accountId)
                            && currentState.accountId.length() != 0) {
                        byte[] bytes = currentState.accountId.getBytes(Charsets.UTF_8);
                        if (bytes.length <= 256 && Equality.areEqual(requestMap.get("version"), "0.5")) {
                            // "read" needs only the two base keys; "complete" and "reset" need
                            // exactly account_id, version and binding_id; any other action falls
                            // to stale.
                            if (!action.equals("read")) {
                                if (ListUtils.toSet(new String[]{"complete", "reset"}).contains(action)
                                        && Equality.areEqual(requestMap.keySet(),
                                        ListUtils.toSet(new String[]{"account_id", "version", "binding_id"}))) {
                                    KeyValuePair binding = (KeyValuePair) this.currentBinding;
                                    // The stored binding must belong to this same state and carry
                                    // the echoed binding_id, and the context must still supply
                                    // that state.
                                    if (Equality.areEqual(binding != null ? (CurrencyRequest) binding.key : null, currentState)) {
                                        KeyValuePair latestBinding = (KeyValuePair) this.currentBinding;
                                        if (Equality.areEqual(latestBinding != null ? (String) latestBinding.value : null,
                                                requestMap.get("binding_id"))
                                                && Equality.areEqual(((MainActivityStateSupplier) this.context).get(), currentState)) {
                                            // "complete" writes true and "reset" writes false.
                                            boolean completed = action.equals("complete");
                                            // A write is accepted only if the writer reports true,
                                            // the state is still current, and reading the flag
                                            // back gives the value just written; otherwise it is a
                                            // storage error.
                                            if (!(Boolean) ((PreferenceBooleanWriter) this.storageWriter).invoke(currentState.accountId, completed)
                                                    || !Equality.areEqual(((MainActivityStateSupplier) this.context).get(), currentState)
                                                    || ((Boolean) ((HashedPrefLookup) this.storage).apply(currentState.accountId)).booleanValue() != completed) {
                                                throw new OnboardingException("onboarding_storage");
                                            }
                                            // Each success issues a fresh binding id, so an echoed
                                            // id can be used for at most one completion.
                                            String bindingId = UUID.randomUUID().toString();
                                            this.currentBinding = new KeyValuePair(currentState, bindingId);
                                            return buildStatusMap(currentState, bindingId);
                                        }
                                    }
                                }
                                throw new OnboardingException("onboarding_stale");
                            }
                            // A read must carry exactly account_id and version; an extra
                            // binding_id makes it invalid.
                            if (!Equality.areEqual(requestMap.keySet(), ListUtils.toSet(new String[]{"account_id", "version"}))) {
                                throw new OnboardingException("onboarding_invalid");
                            }
                            String bindingId = UUID.randomUUID().toString();
                            this.currentBinding = new KeyValuePair(currentState, bindingId);
                            return buildStatusMap(currentState, bindingId);
                        }
                    }
                    throw new OnboardingException("onboarding_stale");
                }
                default: {
                    CurrencyRequest currentState = (CurrencyRequest) ((MainActivityStateSupplier) this.context).get();
                    if (currentState == null) {
                        throw new ValidationException("vendor_mode_stale");
                    }
                    Map requestMap = argument instanceof Map ? (Map) argument : null;
                    if (requestMap == null) {
                        throw new ValidationException("vendor_mode_invalid");
                    }
                    // Anything other than a String under account_id, including a missing key, is
                    // invalid.
                    String accountId = null;
                    Object accountValue = requestMap.get("account_id");
                    if (accountValue instanceof String) {
                        accountId = (String) accountValue;
                    }
                    if (accountId == null) {
                        throw new ValidationException("vendor_mode_invalid");
                    }
                    // Here the limit is 256 characters of the string, not UTF-8 bytes as in the
                    // onboarding branch.
                    if (this.locked || accountId.length() == 0 || accountId.length() > 256 || !accountId.equals(currentState.accountId)) {
                        throw new ValidationException("vendor_mode_stale");
                    }
                    if (action.equals("read")) {
                        if (!Equality.areEqual(requestMap.keySet(), SetsKt.setOf("account_id"))) {
                            throw new ValidationException("vendor_mode_invalid");
                        }
                        // The flag is read before the state is checked again, so a state change
                        // during the read makes the answer stale rather than returning it.
                        Boolean enabled = (Boolean) ((HashedPrefLookup) this.storage).apply(accountId);
                        if (!Equality.areEqual(((MainActivityStateSupplier) this.context).get(), currentState)) {
                            throw new ValidationException("vendor_mode_stale");
                        }
                        KeyValuePair[] pairs = new KeyValuePair[3];
                        String bindingId = UUID.randomUUID().toString();
                        // In this mode only reads mint a new binding; writes keep and echo the id
                        // they were given.
                        this.currentBinding = new KeyValuePair(currentState, bindingId);
                        pairs[0] = new KeyValuePair("account_id", accountId);
                        pairs[1] = new KeyValuePair("binding_id", bindingId);
                        pairs[2] = new KeyValuePair("enabled", enabled);
                        result = MapsKt.mapOf(pairs);
                        break;
                    }
                    // Any action other than "read" or "write", a different key set, or values of
                    // the wrong type are invalid.
                    if (!action.equals("write")
                            || !Equality.areEqual(requestMap.keySet(),
                            ListUtils.toSet(new String[]{"account_id", "binding_id", "enabled"}))
                            || !(requestMap.get("enabled") instanceof Boolean)
                            || !(requestMap.get("binding_id") instanceof String)) {
                        throw new ValidationException("vendor_mode_invalid");
                    }
                    String bindingId = (String) requestMap.get("binding_id");
                    // Compares the stored pair with one built from the current state and the
                    // echoed id, then confirms that the context still supplies that state.
                    if (!Equality.areEqual((KeyValuePair) this.currentBinding, new KeyValuePair(currentState, bindingId))
                            || !Equality.areEqual(((MainActivityStateSupplier) this.context).get(), currentState)) {
                        throw new ValidationException("vendor_mode_stale");
                    }
                    Boolean enabled = (Boolean) requestMap.get("enabled");
                    if (!(Boolean) ((PreferenceBooleanWriter) this.storageWriter).invoke(accountId, enabled)) {
                        throw new ValidationException("vendor_mode_storage");
                    }
                    // The state is checked again after writing, so a change during the write is
                    // reported as stale even though the writer reported success.
                    if (!Equality.areEqual(((MainActivityStateSupplier) this.context).get(), currentState)) {
                        throw new ValidationException("vendor_mode_stale");
                    }
                    result = MapsKt.mapOf(
                            new KeyValuePair("account_id", accountId),
                            new KeyValuePair("binding_id", bindingId),
                            new KeyValuePair("enabled", enabled));
                    break;
                }
            }
        }
        return result;
    }

    /**
     * completed is read from storage at call time, so it reflects the write just made by a
     * complete or reset.
     */
    public Map buildStatusMap(CurrencyRequest currentState, String bindingId) {
        String accountId = currentState.accountId;
        return MapsKt.mapOf(
                new KeyValuePair[]{
                        new KeyValuePair(
                                "account_id",
                                accountId
                        ),
                        new KeyValuePair("version", "0.5"),
                        new KeyValuePair("binding_id", bindingId),
                        new KeyValuePair("completed", ((HashedPrefLookup) this.storage).apply(accountId))
                }
        );
    }

    public PublicLinksHandler(ClickCallback clickCallback, CallbackInterface callbackInterface,
                              Function2 suspendFunction, int mode) {
        // Takes the mode directly and leaves currentBinding null, so a write or completion is
        // stale until a read mints a binding.
        this.mode = mode;
        this.context = clickCallback;
        this.storage = callbackInterface;
        this.storageWriter = suspendFunction;
    }
}
