package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTask implements Runnable {
    public final int kind;
    public final SearchView view;

    public SearchViewTask(SearchView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        int currentKind = kind;
        SearchView currentView = view;
        // Kind 0 calls l(); every other kind takes the listener branch.
        switch (currentKind) {
            case 0:
                currentView.l();
                return;
            default:
                Listener listener = currentView.O;
                // Only a ClearingListener receives changeData(null); any other listener, or none,
                // is left alone.
                if (listener instanceof ClearingListener) {
                    listener.changeData(null);
                }
                return;
        }
    }
}
