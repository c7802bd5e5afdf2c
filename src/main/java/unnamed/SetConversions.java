package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The collection helpers of kotlin's collections package that the app and the library copies call.
 */
public final class SetConversions {
    private SetConversions() {
    }

    // The position in the underlying list for a position of its reversed view (kotlin's reversePosition).
    public static int toDelegateIndex(ReversibleList list, int index) {
        return list.size() - index;
    }

    // kotlin's joinToString: prefix, then each item (through transform when there is one) with
    // separator between, then postfix. A null prefix or postfix is empty; defaults is kotlin's mask
    // of the arguments left at their defaults, which the nulls already stand for.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                text.append(separator);
            }
            first = false;
            text.append(transform == null ? item : transform.invoke(item));
        }
        return text.append(postfix == null ? "" : postfix).toString();
    }
}
