package unnamed;

/**
 * A credential response, as a relay hands it on (TaskRunnable kinds 17, 20 and 25).
 */
public final class CredentialResponseHolder {
    public final Object value;

    public CredentialResponseHolder(Object value) {
        this.value = value;
    }
}
