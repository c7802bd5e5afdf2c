/*
 * A checked exception that also keeps its message in a public field.
 */
package unnamed;

public final class ValidationException extends Exception {
    public final String message;

    public ValidationException(String str) {
        super(str);
        this.message = str;
    }
}
