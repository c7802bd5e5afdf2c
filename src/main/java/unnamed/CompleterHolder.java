package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

/** Holds a {@link CompleterFuture} and the values tied to it. */
public final class CompleterHolder {
  /** Tag included in the message when the completer is collected unfinished. */
  public Object tag;
  /** The completer to set results/exceptions to. */
  public CompleterFuture completer;
  /** Receives {@code null} when the holder is finalized without any completion attempt. */
  public ResolvableFuture callback;
  /** Set once any attempt to complete the future was made. */
  public boolean completed;

  /** Sets the result of the future; clears the holder when the value was accepted. */
  public boolean set(Object result) {
    completed = true;
    CompleterFuture completer = this.completer;
    boolean valueSet = completer != null && completer.delegate.set(result);
    if (valueSet) {
      tag = null;
      this.completer = null;
      callback = null;
    }
    return valueSet;
  }

  /** Cancels the future; clears the holder when the cancellation was accepted. */
  public void cancel() {
    completed = true;
    CompleterFuture completer = this.completer;
    boolean canceled = completer != null && completer.delegate.cancel(true);
    if (canceled) {
      tag = null;
      this.completer = null;
      callback = null;
    }
  }

  /** Completes the future exceptionally; clears the holder when the exception was accepted. */
  public boolean setException(Throwable throwable) {
    completed = true;
    CompleterFuture completer = this.completer;
    boolean valueSet = completer != null && completer.delegate.setException(throwable);
    if (valueSet) {
      tag = null;
      this.completer = null;
      callback = null;
    }
    return valueSet;
  }

  @Override
  public final void finalize() {
    CompleterFuture completer = this.completer;
    if (completer != null && !completer.delegate.isDone()) {
      completer.failWith(new CompleterException(2,
          "The completer object was garbage collected - this future would otherwise never complete."
              + " The tag was: "
              + tag));
    }

    if (!completed) {
      ResolvableFuture callback = this.callback;
      if (callback != null) {
        callback.set(null);
      }
    }
  }
}
