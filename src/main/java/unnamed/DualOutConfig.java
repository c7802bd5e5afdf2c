/*
 * Value pair of a primary and a secondary OutConfig, equal when both parts are equal.
 */
package unnamed;

public final class DualOutConfig {
    public final OutConfig primaryOutConfig;
    public final OutConfig secondaryOutConfig;

    public DualOutConfig(OutConfig primaryOutConfig, OutConfig secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DualOutConfig)) {
            return false;
        }
        DualOutConfig other = (DualOutConfig) obj;
        // Both parts must be non-null, since equals and hashCode call them directly.
        if (!this.primaryOutConfig.equals(other.primaryOutConfig) || !this.secondaryOutConfig.equals(other.secondaryOutConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the 1000003 multiplier in wrapping int arithmetic. For
        // example, part hashes 0 and 0 give 1000003 * 1000003 = 1000006000009, which wraps to
        // -721379959.
        return (((this.primaryOutConfig.hashCode() ^ 1000003) * 1000003) ^ this.secondaryOutConfig.hashCode());
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }
}
