package unnamed;

public final class EmitFunctionReference extends FunctionReferenceBase implements TriFunction {
    public static final EmitFunctionReference EMIT_REFERENCE = new EmitFunctionReference(3, StreamHandler.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        return ((StreamHandler) receiver).emit(value, (CoroutineContinuation) continuation);
    }
}
