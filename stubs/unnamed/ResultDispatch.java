package unnamed;

/**
 * Stand-in for ProfileInstaller's result lambda (an R8-merged class; kind 2 here): hands a result
 * code and its payload to the opener's sink, on the opener's executor.
 */
public final class ResultDispatch implements Runnable {
    public final AssetStreamOpener opener;
    public final int code;
    public final Object payload;
    public final int kind;

    public ResultDispatch(AssetStreamOpener opener, int code, Object payload, int kind) {
        this.opener = opener;
        this.code = code;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        opener.errorSink.onResult(code, payload);
    }
}
