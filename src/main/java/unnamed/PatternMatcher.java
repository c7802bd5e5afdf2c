package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression (kotlin's Regex) as the app uses it: whole-text matching of names and ids. */
public final class PatternMatcher {
    public final Pattern pattern;

    public PatternMatcher(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    // True when the whole text matches (kotlin's Regex.matches).
    public final boolean matches(CharSequence text) {
        return pattern.matcher(text).matches();
    }
}
