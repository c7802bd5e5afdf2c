/*
 * Wraps a non-null string and takes its equality, hash and string form from that string.
 */
package unnamed;

public final class StringValue {
    public final String value;

    public StringValue(String text) {
        // getClass() throws a NullPointerException at once for null text, so value is never null.
        text.getClass();
        this.value = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringValue) {
            String text = ((StringValue)other).value;
            return Equality.areEqual(value, text);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: equal wrappers hold equal strings and so share a hash.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
