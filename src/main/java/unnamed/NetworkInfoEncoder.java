/*
 * Encodes network connection info into a ValueHolder context as two named fields, networkType and
 * mobileSubtype. The singleton INSTANCE and both field descriptors are created once at class load.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final EncoderField NETWORK_TYPE_DESCRIPTOR;
    public static final EncoderField MOBILE_SUBTYPE_DESCRIPTOR;

    static {
        NETWORK_TYPE_DESCRIPTOR = EncoderField.of("networkType");
        MOBILE_SUBTYPE_DESCRIPTOR = EncoderField.of("mobileSubtype");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        NetworkConnectionInfo network = (NetworkConnectionInfo) value;
        ValueHolder encoderContext = (ValueHolder) context;
        // Only NetworkConnectionInfoImpl values and ValueHolder contexts are handled; any other
        // type fails with ClassCastException.
        ConnectionNetworkType type = ((NetworkConnectionInfoImpl) network).networkType;
        encoderContext.add(NETWORK_TYPE_DESCRIPTOR, type);
        ConnectionMobileSubtype subtype = ((NetworkConnectionInfoImpl) network).mobileSubtype;
        encoderContext.add(MOBILE_SUBTYPE_DESCRIPTOR, subtype);
    }
}
