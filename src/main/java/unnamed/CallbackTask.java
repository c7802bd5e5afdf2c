package unnamed;

public final class CallbackTask implements CallbackInterface {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackTask(Object target, int kind, Object argument) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object payload) {
        Unit result = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                CardScanner scanner = (CardScanner)this.target;
                ScanCallback dispatcher = (ScanCallback)this.argument;
                scanner.mainHandler.post(new ScannerTask(scanner, 1, dispatcher));
                break;
            }
            default: {
                CaptureCallbackList list = (CaptureCallbackList)this.target;
                CaptureSession segment = (CaptureSession)this.argument;
                if(list == segment.callbacks) {
                    segment.callbacks = null;
                }
                break;
            }
        }
        return result;
    }
}
