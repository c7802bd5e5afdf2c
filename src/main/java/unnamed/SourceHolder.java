/*
 * Holds a single SourceStream in a final field and has no other behavior.
 */
package unnamed;

public final class SourceHolder {
    public final SourceStream source;

    public SourceHolder(SourceStream source) {
        this.source = source;
    }
}
