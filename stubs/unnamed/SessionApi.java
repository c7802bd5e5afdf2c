package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for CameraX's CameraInternal under the names DelegatingSession (a forwarding camera)
 * implements and forwards.
 */
public interface SessionApi {
    Container getParent();

    State getState();

    void setActive(boolean active);

    void addListener(Listener listener);

    boolean isReady();

    void addAll(Collection items);

    boolean isEmpty();

    void setItems(ArrayList items);

    boolean isClosed();

    void setEnabled(boolean enabled);

    Container getContainer();

    void removeListener(Listener listener);

    Storage getStorage();

    void addObserver(Listener listener);

    Config getConfig();

    void removeObserver(Listener listener);

    void setConfig(Config config);

    ListenableFuture release();
}
