/*
 * Message builder that passes its delegate message straight to the base class constructor.
 */
package unnamed;

public final class ForwardingLiteMessage extends MessageBuilderBase {
    public ForwardingLiteMessage(GeneratedMessage delegate) {
        super(delegate);
    }
}
