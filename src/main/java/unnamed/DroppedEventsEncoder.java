/*
 * Encodes a DroppedEvents value as two keyed fields: the dropped-event count and the reason. The
 * two keys are built once at class load and carry DroppedEvent annotations with values 1 and 3.
 */
package unnamed;

import java.io.IOException;

public final class DroppedEventsEncoder implements ObjectEncoder {
    public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();
    public static final EncoderField eventsDroppedCountKey;
    public static final EncoderField reasonKey;

    static {
        eventsDroppedCountKey = new EncoderField("eventsDroppedCount", Registry.register(Registry.bind(DroppedEvent.class, new ProtoEnumAnnotation(1))));
        reasonKey = new EncoderField("reason", Registry.register(Registry.bind(DroppedEvent.class, new ProtoEnumAnnotation(3))));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Both casts throw ClassCastException if the caller passes a value or output of another
        // type.
        DroppedEvents droppedEvents = (DroppedEvents) value;
        ValueHolder encoderContext = (ValueHolder) output;
        encoderContext.encodeField(eventsDroppedCountKey, droppedEvents.eventsDroppedCount);
        encoderContext.encodeObject(reasonKey, droppedEvents.reason);
    }
}
