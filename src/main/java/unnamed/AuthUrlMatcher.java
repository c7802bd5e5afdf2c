package unnamed;

import java.util.regex.Pattern;

/** A compiled pattern that a whole value must match (kotlin's Regex.matches). */
public final class AuthUrlMatcher {
    public final Pattern pattern;

    public AuthUrlMatcher(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence value) {
        return pattern.matcher(value).matches();
    }
}
