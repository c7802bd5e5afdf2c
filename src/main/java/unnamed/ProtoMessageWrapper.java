/*
 * Builder over a GeneratedMessage whose behaviour comes entirely from MessageBuilderBase.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilderBase {
    public ProtoMessageWrapper(GeneratedMessage message) {
        super(message);
    }
}
