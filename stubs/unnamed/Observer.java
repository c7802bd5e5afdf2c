package unnamed;

/**
 * Stand-in for a suspending library callback that JsonValidators plays (a merged lambda): evaluated
 * with its argument and continuation.
 */
public interface Observer {
    Object evaluate(Object context, kotlin.coroutines.Continuation continuation);
}
