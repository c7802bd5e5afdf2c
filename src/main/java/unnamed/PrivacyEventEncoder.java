/*
 * Encodes a PrivacyEvent into a ValueHolder as two named fields: the event's privacy context and a
 * fixed product-id origin.
 */
package unnamed;

import java.io.IOException;

public final class PrivacyEventEncoder implements ValueMerger {
    public static final EncoderField PRIVACY_CONTEXT;
    public static final EncoderField PRODUCT_ID_ORIGIN;
    public static final PrivacyEventEncoder INSTANCE = new PrivacyEventEncoder();

    static {
        PRIVACY_CONTEXT = EncoderField.of("privacyContext");
        PRODUCT_ID_ORIGIN = EncoderField.of("productIdOrigin");
    }

    @Override
    public final void encode(Object value, Object holder) throws IOException {
        // The event is read through an EventWrapper cast to reach its context, so any other
        // implementation throws ClassCastException.
        PrivacyEvent privacyEvent = (PrivacyEvent) value;
        ValueHolder valueHolder = (ValueHolder) holder;
        valueHolder.add(PRIVACY_CONTEXT, ((EventWrapper) privacyEvent).context);
        // The origin written is EVENT_OVERRIDE whatever the event holds.
        valueHolder.add(PRODUCT_ID_ORIGIN, ProductIdOrigin.EVENT_OVERRIDE);
    }
}
