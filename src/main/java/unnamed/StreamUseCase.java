/*
 * Wraps a single long. Equality and hash code depend only on that value, so two instances with the
 * same long act as one map key. toString prints the value in parentheses.
 */
package unnamed;

public final class StreamUseCase {
    public final long value;

    public StreamUseCase(long value) {
        this.value = value;
    }

    public static final boolean valuesEqual(long value, long other) {
        return value == other;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StreamUseCase)) {
            return false;
        }
        StreamUseCase streamUseCase = (StreamUseCase) other;
        return valuesEqual(this.value, streamUseCase.value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseCase(value=" + this.value + ")";
    }
}
