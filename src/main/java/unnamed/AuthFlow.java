package unnamed;

/**
 * One sign-in attempt as AuthFlowRegistry hands it out: Dart's attempt id, what it is for and its
 * provider. It is the key the flow records (CameraSession for Google, PruningQueue for Apple) carry,
 * compared by identity.
 */
public final class AuthFlow {
    public final String flowId;
    public final AuthIntent intent;
    public final AuthProvider provider;

    public AuthFlow(String flowId, AuthIntent intent, AuthProvider provider) {
        this.flowId = flowId;
        this.intent = intent;
        this.provider = provider;
    }
}
