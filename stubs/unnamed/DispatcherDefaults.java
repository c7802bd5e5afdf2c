package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in for kotlinx's Dispatchers holder as ExecutorDispatcher reads it: DEFAULT is the library's
 * default dispatcher.
 */
public final class DispatcherDefaults {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private DispatcherDefaults() {
    }
}
