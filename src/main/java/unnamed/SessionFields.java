package unnamed;

import java.util.LinkedHashMap;

/**
 * A session's fields by their keys (UserSession.toMap), in the order Dart and the session storage
 * read them.
 */
public final class SessionFields extends LinkedHashMap<Object, Object> {
}
