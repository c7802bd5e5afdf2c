package unnamed;

public final class ExceptionHandlerElement extends HandlerBase implements HandlerContract {
    private volatile Object _preHandler;

    public ExceptionHandlerElement() {
        super(JsonValidators.KIND_ONE);
        this._preHandler = this;
    }
}
