/*
 * Holds the Target taken from a ProviderHolder's value, cast once at construction.
 */
package unnamed;

public final class TargetHolder {
    public final Target target;

    public TargetHolder(ProviderHolder providerHolder) {
        this.target = (Target) providerHolder.value;
    }
}
