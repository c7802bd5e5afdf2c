/*
 * Unchecked exception that carries a tag string and an arbitrary payload object beside its
 * message.
 */
package unnamed;

public final class TaggedException extends RuntimeException {
    public final String tag;
    public final Object payload;

    public TaggedException(String tag, String message, Object payload) {
        super(message);
        this.tag = tag;
        this.payload = payload;
    }
}
