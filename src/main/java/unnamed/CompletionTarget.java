package unnamed;

/** A suspended call (kotlin's Continuation) that a completion resumes with a value. */
public interface CompletionTarget {
    void resume(Object value);
}
