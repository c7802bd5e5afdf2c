/*
 * A coroutine context key that pairs a callback with a base key. Wrapping another
 * UnwrappingDecorator reuses that one's delegate, so delegate is never itself an
 * UnwrappingDecorator.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UnwrappingDecorator implements CoroutineContext.Key {
    public final CallbackInterface context;
    public final CoroutineContext.Key delegate;

    public UnwrappingDecorator(CoroutineContext.Key byteTransform, CallbackInterface callbackInterface) {
        byteTransform.getClass();
        this.context = callbackInterface;
        this.delegate = byteTransform instanceof UnwrappingDecorator ? ((UnwrappingDecorator) byteTransform).delegate : byteTransform;
    }
}
