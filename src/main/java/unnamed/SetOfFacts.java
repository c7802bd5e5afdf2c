package unnamed;

/**
 * The capture groups of a ScanHttpClient match: get(i) is the text of group i, or null when the
 * group took part in no match.
 */
public final class SetOfFacts {
    public final ScanHttpClient match;

    public SetOfFacts(ScanHttpClient match) {
        this.match = match;
    }

    public Object get(int index) {
        return match.matcher.group(index);
    }
}
