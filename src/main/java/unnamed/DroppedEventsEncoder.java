package unnamed;

import java.io.IOException;

public final class DroppedEventsEncoder implements ValueChecker {
    public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();
    public static final FieldKey eventsDroppedCountKey;
    public static final FieldKey reasonKey;

    static {
        eventsDroppedCountKey = new FieldKey("eventsDroppedCount", StringFormatter.seal(StringFormatter.annotate(DroppedEvent.class, new ProtoEnumAnnotation(1))));
        reasonKey = new FieldKey("reason", StringFormatter.seal(StringFormatter.annotate(DroppedEvent.class, new ProtoEnumAnnotation(3))));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        DroppedEvents droppedEvents = (DroppedEvents) value;
        ConvertInput convertInput = (ConvertInput) output;
        convertInput.encodeField(eventsDroppedCountKey, droppedEvents.eventsDroppedCount);
        convertInput.encodeObject(reasonKey, droppedEvents.reason);
    }
}
