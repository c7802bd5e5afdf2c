/*
 * A coroutine context element whose key is JsonValidators.KIND_ONE.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements HandlerContract {
    private volatile Object _preHandler;

    public ExceptionHandlerElement() {
        super(JsonValidators.KIND_ONE);
        // _preHandler starts as the element itself; the field is volatile, so writes are seen
        // across threads.
        this._preHandler = this;
    }
}
