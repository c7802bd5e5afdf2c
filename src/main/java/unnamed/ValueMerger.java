package unnamed;

public interface ValueMerger extends ValueChecker {
}
