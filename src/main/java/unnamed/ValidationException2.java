/*
 * Application exception carrying only a message, which is passed unchanged to AppException.
 */
package unnamed;

public final class ValidationException2 extends AppException {
   public ValidationException2(String message) {
      super(message);
   }
}
