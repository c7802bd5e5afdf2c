package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the page query PageFetchContinuation runs: the items of pages from pageStart on,
 * skipping offset and taking at most limit.
 */
public final class PageQuery {
    public List fetch(ArrayList pages, int pageStart, int offset, int limit) {
        ArrayList items = new ArrayList();
        for (int index = pageStart + offset; index < pages.size() && items.size() < limit; index++) {
            items.add(pages.get(index));
        }
        return items;
    }
}
