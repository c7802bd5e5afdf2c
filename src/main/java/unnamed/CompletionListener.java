package unnamed;

/** Told when an operation completed. */
public interface CompletionListener {
    void onComplete();
}
