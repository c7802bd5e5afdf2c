package unnamed;

/**
 * The sign-in state of SharedAuthHost (its sessionStore): the committed session, whether the stored
 * session has been taken in (committed; generation tells a stale import from the current one), and
 * the one sign-in attempt in progress. All access is under this object's monitor.
 */
public final class AuthFlowRegistry {
    public UserSession session;
    public boolean committed;
    public long generation;
    public AuthFlow flow;

    // Starts an attempt, or returns the same attempt when Dart repeats the call; another attempt in
    // progress refuses it.
    public synchronized AuthFlow start(String id, AuthIntent intent, AuthProvider provider) throws AuthFlowException {
        if (flow != null) {
            if (flow.flowId.equals(id) && flow.intent == intent && flow.provider == provider) {
                return flow;
            }
            throw new AuthFlowException("auth_in_progress");
        }
        flow = new AuthFlow(id, intent, provider);
        return flow;
    }

    // The attempt in progress under this id and intent; anything else is stale.
    public static AuthFlow resolveFlow(AuthFlowRegistry store, String id, AuthIntent intent) throws AuthFlowException {
        synchronized (store) {
            AuthFlow current = store.flow;
            if (current == null || !current.flowId.equals(id) || current.intent != intent) {
                throw new AuthFlowException("auth_stale");
            }
            return current;
        }
    }

    // Ends a link attempt that Dart finished.
    public synchronized void finish(String id) throws AuthFlowException {
        resolveFlow(this, id, AuthIntent.LINK);
        flow = null;
    }

    // Drops the attempt under this id, or any attempt when id is null.
    public synchronized void abort(String id) {
        if (flow != null && (id == null || flow.flowId.equals(id))) {
            flow = null;
        }
    }

    // Whether the attempt is still the one in progress.
    public synchronized boolean isActive(AuthFlow attempt) {
        return attempt != null && attempt == flow;
    }

    public synchronized UserSession current() {
        return session;
    }

    // Makes a saved session the current one if its attempt is still in progress.
    public synchronized boolean commit(AuthFlow attempt, UserSession saved) {
        if (!isActive(attempt)) {
            return false;
        }
        session = saved;
        committed = true;
        generation++;
        flow = null;
        return true;
    }

    // Signs out: no session, no attempt, and a stored-session import still running is stale.
    public synchronized void clear() {
        session = null;
        flow = null;
        committed = true;
        generation++;
    }

    // Set once the Apple attempt's session is being committed (DispatchTask kind 1), after its
    // redeemed session came back.
    public boolean committing;
}
