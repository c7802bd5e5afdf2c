package unnamed;

import java.util.List;

/**
 * Hands one outcome, a list of results or an error, to its callback (DispatchTask kind 0).
 */
public final class ResultForwarder {
    public final Listener callback;

    public ResultForwarder(Listener callback) {
        this.callback = callback;
    }

    public interface Listener {
        void onResult(List results);

        void onError(Throwable error);
    }
}
