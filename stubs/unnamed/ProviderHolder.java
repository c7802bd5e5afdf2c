package unnamed;

/**
 * Stand-in for the holder whose value TargetHolder takes as its target.
 */
public final class ProviderHolder {
    public final Object value;

    public ProviderHolder(Object value) {
        this.value = value;
    }
}
