/*
 * Sends LoggedEvents through a transport sender built lazily from the runtime's factory for the
 * default encodings, and picks each event's priority from its client key.
 */
package unnamed;

import android.content.Context;

public final class DataTransport implements TransportApi {
    public final LazyValue transportProvider;
    public final SendDelegate delegate;

    public DataTransport(Context context, SendDelegate sendDelegate) {
        this.delegate = sendDelegate;
        Encodings encodings = Encodings.DEFAULT;
        // The runtime has to be initialized with the context before getInstance is called.
        TransportRuntimeRegistry.initialize(context);
        TransportFactoryHandle factory = TransportRuntimeRegistry.getInstance().getFactory(encodings);
        // The JSON transport is created here but not kept.
        if (Encodings.SUPPORTED.contains(new EncodingId("json"))) {
            new LazyValue(new ProviderFactory(factory, 2));
        }
        this.transportProvider = new LazyValue(new ProviderFactory(factory, 3));
    }

    @Override // unnamed.TransportApi
    public final void send(LoggedEvent event) {
        // Throws NullPointerException when delegate is null; nothing else in send reads it.
        this.delegate.getClass();
        TransportSender transportSender = (TransportSender) this.transportProvider.get();
        // A nonzero clientKey sends at DEFAULT priority; zero falls back to VERY_LOW.
        OutgoingEvent outgoingEvent = event.clientKey != 0 ? new OutgoingEvent(event.getPayload(), EventPriority.DEFAULT, null) : new OutgoingEvent(event.getPayload(), EventPriority.VERY_LOW, null);
        transportSender.send(outgoingEvent);
    }
}
