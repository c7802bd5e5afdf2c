/*
 * Names a Dart function to run from an asset bundle path, optionally with a library name.
 */
package unnamed;

public final class DartEntrypoint {
    public final String bundlePath;
    public final String functionName;
    public final String libraryName;

    /**
     * This form leaves libraryName null.
     */
    public DartEntrypoint(String bundlePath, String functionName) {
        this.bundlePath = bundlePath;
        this.libraryName = null;
        this.functionName = functionName;
    }

    public DartEntrypoint(String bundlePath, String libraryName, String functionName) {
        this.bundlePath = bundlePath;
        this.libraryName = libraryName;
        this.functionName = functionName;
    }

    /**
     * Only bundlePath and functionName take part, so entrypoints that differ only in libraryName
     * compare equal. Both fields must be non-null here.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DartEntrypoint.class != obj.getClass()) {
            return false;
        }
        DartEntrypoint other = (DartEntrypoint) obj;
        return this.bundlePath.equals(other.bundlePath) && this.functionName.equals(other.functionName);
    }

    public final int hashCode() {
        // Example: bundle hash b and function hash f give 31*b + f, using the same two fields as
        // equals.
        return this.functionName.hashCode() + (this.bundlePath.hashCode() * 31);
    }

    public final String toString() {
        return StringFormatter.appendClose(new StringBuilder("DartEntrypoint( bundle path: ").append(this.bundlePath).append(", function: "), this.functionName, " )");
    }
}
