package unnamed;

import java.util.Iterator;

public final class RegexRangeIterator implements Iterator, ItemSource {
    public IndexRange nextRange;
    public int matchCount;
    public final ItemList matcher;
    public int state;
    public int start;
    public int nextSearch;

    public RegexRangeIterator(ItemList itemList) {
        this.matcher = itemList;
        this.state = -1;
        int first = Ranges.of(0, 0, itemList.input.length());
        this.start = first;
        this.nextSearch = first;
    }

    public final void advance() {
        ItemList itemList = this.matcher;
        CharSequence charSequence = itemList.input;
        int i = this.nextSearch;
        if (i < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        int i2 = itemList.limit;
        if ((i2 > 0 && ++this.matchCount >= i2) || i > charSequence.length()) {
            IndexRange indexRange = IndexRange.EMPTY;
            int i3 = this.start;
            charSequence.getClass();
            this.nextRange = new IndexRange(i3, charSequence.length() - 1, 1);
            this.nextSearch = -1;
        } else {
            KeyValuePair find = (KeyValuePair) itemList.finder.find(charSequence, this.nextSearch);
            if (find == null) {
                IndexRange indexRange2 = IndexRange.EMPTY;
                int i4 = this.start;
                charSequence.getClass();
                this.nextRange = new IndexRange(i4, charSequence.length() - 1, 1);
                this.nextSearch = -1;
            } else {
                int intValue = ((Number) find.key).intValue();
                int intValue2 = ((Number) find.value).intValue();
                this.nextRange = Ranges.between(this.start, intValue);
                int i5 = intValue + intValue2;
                this.start = i5;
                this.nextSearch = i5 + (intValue2 == 0 ? 1 : 0);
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
