package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A callback of one value (kotlin's Function1) as the library copies pass it on: TaskRunnable (kinds 19,
 * 24 and 25, the credentials Play services listeners) hands it the outcome.
 */
public interface ResultCallback extends Function1 {
}
