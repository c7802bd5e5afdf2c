package unnamed;

import java.util.ArrayList;

/**
 * The Apple sign-in flow in progress (SharedAuthHost.appleFlow): its attempt, the PKCE code verifier
 * (nonce), the Dart calls waiting for it, its stage, the expiry timeout posted on the main handler (timeoutTask) and
 * the backend's pending transaction (hub, a MethodChannel kind 5: transaction id, authorization URL,
 * expiry).
 */
public final class PruningQueue {
    public AuthFlow flow;
    public String nonce;
    public ArrayList waiters;
    public PurchaseStage stage;
    public DispatchTask timeoutTask;
    public MethodChannel hub;
}
