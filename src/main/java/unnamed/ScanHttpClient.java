package unnamed;

import java.util.regex.Matcher;

/**
 * A successful regex match (kotlin's MatcherMatchResult) as the model-version checks read it: the
 * matcher, the text it matched and, once asked for, its groups (a SetOfFacts).
 */
public final class ScanHttpClient {
    public final Matcher matcher;
    public final CharSequence input;
    public Object groups;

    public ScanHttpClient(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
