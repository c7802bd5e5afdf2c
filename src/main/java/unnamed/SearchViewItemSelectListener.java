package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final SearchView searchView;

    public SearchViewItemSelectListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // SearchView handles a selected suggestion in a package-private method, which its own
        // listener calls; there is no public one to call from here.
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
