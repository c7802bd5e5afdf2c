package unnamed;

import android.os.IInterface;

/**
 * Stand-in for Play Core's asset-pack service interface that its remote tasks call.
 */
public interface SessionService extends IInterface {
}
