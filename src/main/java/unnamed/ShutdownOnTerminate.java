package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnTerminate extends Subscriber {
    public final Subscriber delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnTerminate(Subscriber delegate, ThreadPoolExecutor executor) {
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
    public final void onSubscribe(LogSink logSink) {
        ThreadPoolExecutor executor = this.executor;
        try {
            this.delegate.onSubscribe(logSink);
        } finally {
            executor.shutdown();
        }
    }
}
