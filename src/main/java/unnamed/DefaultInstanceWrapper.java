/*
 * Hands its message to the builder base class; the message types here pass their default instance.
 */
package unnamed;

public final class DefaultInstanceWrapper extends MessageBuilderBase {
    public DefaultInstanceWrapper(GeneratedMessage message) {
        super(message);
    }
}
