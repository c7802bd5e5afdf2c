/*
 * Lazily splits sequence.input into the ranges that lie between matches of sequence.finder,
 * computing each range only when hasNext or next asks for it. nextSearch is where the finder looks
 * next, and it is -1 once the input is used up. A positive limit caps the number of ranges, and
 * the last range runs to the end of the input.
 */
package unnamed;

import java.util.Iterator;

public final class RegexRangeIterator implements Iterator, ItemSource {
    public IndexRange nextRange;
    public int matchCount;
    public final DelimitedRangesSequence sequence;
    /**
     * -1 means not yet computed, 1 means nextRange is pending, and 0 means exhausted.
     */
    public int state;
    public int start;
    public int nextSearch;

    public RegexRangeIterator(DelimitedRangesSequence itemList) {
        this.sequence = itemList;
        this.state = -1;
        int first = Ranges.of(0, 0, itemList.input.length());
        this.start = first;
        this.nextSearch = first;
    }

    public final void advance() {
        DelimitedRangesSequence itemList = this.sequence;
        CharSequence charSequence = itemList.input;
        int searchIndex = this.nextSearch;
        if (searchIndex < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        int limit = itemList.limit;
        // matchCount rises before the compare, so limit 2 gives the text before the first match
        // and then the rest of the input as a second range.
        if ((limit > 0 && ++this.matchCount >= limit) || searchIndex > charSequence.length()) {
            charSequence.getClass();
            this.nextRange = new IndexRange(this.start, charSequence.length() - 1, 1);
            this.nextSearch = -1;
        } else {
            KeyValuePair find = (KeyValuePair) itemList.finder.find(charSequence, this.nextSearch);
            if (find == null) {
                charSequence.getClass();
                this.nextRange = new IndexRange(this.start, charSequence.length() - 1, 1);
                this.nextSearch = -1;
            } else {
                // The finder's pair holds the match index as key and the match length as value.
                int matchIndex = ((Number) find.key).intValue();
                int matchLength = ((Number) find.value).intValue();
                this.nextRange = Ranges.between(this.start, matchIndex);
                int matchEnd = matchIndex + matchLength;
                this.start = matchEnd;
                // A zero-length match moves the search one position further so it cannot repeat.
                // For example, a match at 3 of length 0 gives start 3 and nextSearch 4.
                this.nextSearch = matchEnd + (matchLength == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        // Returning the range resets state to -1, so the next call computes a new one.
        if (this.state != 0) {
            IndexRange indexRange = this.nextRange;
            indexRange.getClass();
            this.nextRange = null;
            this.state = -1;
            return indexRange;
        }
        Require.fail();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
