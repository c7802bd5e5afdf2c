/*
 * Holds a string value that orders after values of other ranks by rank. Within the same rank it
 * orders by length first, then by text. Equality and hashing use the exact class and the string,
 * so equal values hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class QuotedStringValue extends EncodedValue {
    public final String value;

    public QuotedStringValue(String value) {
        super();
        this.value = value;
    }

    @Override
    public final int rank() {
        return EncodedValue.typeRank(((byte)96));
    }

    @Override
    public final int compareTo(Object other) {
        EncodedValue otherValue = ((EncodedValue)other);
        int otherRank = otherValue.rank();
        int rank = EncodedValue.typeRank(((byte)96));
        // Different ranks decide the order alone, before any text is looked at.
        if(rank != otherRank) {
            return rank - otherValue.rank();
        }

        // Shorter strings sort first; equal lengths compare lexicographically.
        String otherText = ((QuotedStringValue)otherValue).value;
        int otherLength = otherText.length();
        String text = this.value;
        // Example: "zz" sorts before "aaa", since 2 − 3 is negative. "ab" against "ac" falls
        // through to compareTo.
        if(text.length() != otherLength) {
            return text.length() - otherText.length();
        }

        return text.compareTo(otherText);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null && QuotedStringValue.class == other.getClass() && this.value.equals(((QuotedStringValue)other).value)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(EncodedValue.typeRank(((byte)96))), this.value});
    }

    @Override
    public final String toString() {
        // Wraps the value in double quotes as it stands.
        return StringFormatter.appendClose(new StringBuilder("\""), this.value, "\"");
    }
}
