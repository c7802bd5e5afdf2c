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
        // Kind 0 is the focused-state update; every other kind is the cursor release.
        switch (currentKind) {
            case 0:
                // Kind 0 updated the view's focused state, which SearchView keeps package-private.
                return;
            default:
                // The other kind released the suggestions cursor. SearchView keeps its adapter
                // package-private, and the adapter's class (androidx.cursoradapter) is not on the
                // class path.
                return;
        }
    }
}
