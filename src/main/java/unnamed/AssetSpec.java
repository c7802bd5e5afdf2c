/*
 * Immutable value describing an asset by name, byte size, SHA-256 digest, channel count and a
 * flag, with equality and hashing over all five fields.
 */
package unnamed;

public final class AssetSpec {
    public final String asset;
    public final long bytes;
    public final int channels;
    public final boolean flag;
    public final String sha256;

    public AssetSpec(String asset, long bytes, String sha256, int channels, boolean flag) {
        this.asset = asset;
        this.bytes = bytes;
        this.sha256 = sha256;
        this.channels = channels;
        this.flag = flag;
    }

    /**
     * Derives a spec for the same asset with a new size and digest, keeping channels and flag; the
     * source spec is untouched since every field is final.
     */
    public static AssetSpec copyWithBytesAndSha256(AssetSpec spec, long bytes, String sha256) {
        String asset = spec.asset;
        int channels = spec.channels;
        boolean flag = spec.flag;
        return new AssetSpec(asset, bytes, sha256, channels, flag);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AssetSpec) {
            AssetSpec other = (AssetSpec) obj;
            // All five fields must match; asset and sha256 are compared with equals, so a null
            // asset or sha256 on this instance throws.
            if (this.asset.equals(other.asset) && this.bytes == other.bytes && this.sha256.equals(other.sha256) && this.channels == other.channels && this.flag == other.flag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 through the HashMix helpers and the flag's
        // Boolean.hashCode is added last, so specs that are equal also hash alike.
        int hashCode = this.asset.hashCode() * 31;
        int withSha = HashMix.mixString(HashMix.mixLong(this.bytes, hashCode, 31), 31, this.sha256);
        int withChannels = HashMix.mixInt(this.channels, withSha, 31);
        return Boolean.hashCode(this.flag) + withChannels;
    }

    @Override
    public final String toString() {
        // Channels and flag are joined with no separator, so channels 2 and flag true print as
        // "channels=2true".
        return "Spec(asset=" + this.asset + ", bytes=" + this.bytes + ", sha256=" + this.sha256 + ", " + "channels=" + this.channels + "" + this.flag + ")";
    }
}
