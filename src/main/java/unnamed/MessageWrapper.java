/*
 * Wrapper that passes its base message straight to MessageBuilderBase and adds nothing.
 */
package unnamed;

public final class MessageWrapper
extends MessageBuilderBase {
    public MessageWrapper(GeneratedMessage baseMessage) {
        super(baseMessage);
    }
}
