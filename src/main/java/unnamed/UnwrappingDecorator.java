package unnamed;

public final class UnwrappingDecorator implements ByteTransform {
    public final CallbackInterface context;
    public final ByteTransform delegate;

    public UnwrappingDecorator(ByteTransform byteTransform, CallbackInterface callbackInterface) {
        byteTransform.getClass();
        this.context = callbackInterface;
        this.delegate = byteTransform instanceof UnwrappingDecorator ? ((UnwrappingDecorator) byteTransform).delegate : byteTransform;
    }
}
