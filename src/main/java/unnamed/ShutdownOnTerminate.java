package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnTerminate extends ResultObserver {
    public final ResultObserver delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnTerminate(ResultObserver delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable throwable) {
        ThreadPoolExecutor executor = this.executor;

        try {
            this.delegate.onError(throwable);
        } finally {
            executor.shutdown();
        }

    }

    @Override
    public final void onNext(CameraSession logSink) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onNext(logSink);
        } finally {
            executor.shutdown();
        }
    }
}
