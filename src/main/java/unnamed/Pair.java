/*
 * Immutable pair of two objects with value equality: pairs are equal when both components are
 * equal, and the hash XORs their hashes.
 */
package unnamed;

public final class Pair {
   public final Object first;
   public final Object second;

   public Pair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Pair) {
         Pair pair = (Pair)other;
         if (pair.first.equals(this.first) && pair.second.equals(this.second)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // XOR is symmetric, so Pair(a, b) and Pair(b, a) share a hash yet stay unequal unless a
      // equals b.
      return this.first.hashCode() ^ this.second.hashCode();
   }

   @Override
   public final String toString() {
      // Formats as "Pair{" followed by the two components separated by a space and a closing
      // brace, for example Pair{x y}.
      StringBuilder builder = new StringBuilder();
      builder.append("Pair{");
      builder.append(this.first);
      builder.append(" ");
      builder.append(this.second);
      builder.append("}");
      return builder.toString();
   }
}
