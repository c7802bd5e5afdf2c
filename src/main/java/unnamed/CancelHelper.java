/*
 * Cancels a BufferedChannel by calling closeWith on it with a null argument and false.
 */
package unnamed;

public abstract class CancelHelper {
  public static void cancel(BufferedChannel owner) {
    owner.closeWith(null, false);
  }
}
