package unnamed;

import java.math.BigInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for androidx.window's extension Version: major.minor.patch, compared through one
 * number computed on first use.
 */
public final class Version {
    // The lowest version whose sidecar CacheProvider will use.
    public static final Version MINIMUM = new Version(0, 1, 0);

    public final int major;
    public final int minor;
    public final int patch;
    // major, minor and patch packed into one number, highest part first.
    public final Lazy number;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.number = LazyKt.lazy(() -> BigInteger.valueOf(major).shiftLeft(32)
                .or(BigInteger.valueOf(minor)).shiftLeft(32).or(BigInteger.valueOf(patch)));
    }
}
