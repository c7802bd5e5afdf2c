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

    // kotlin's toSet: the distinct items in their first-seen order.
    public static java.util.Set toSet(Iterable items) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    // kotlin's toList: a new list of the items in order.
    public static java.util.List toList(Iterable items) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    // kotlin's first: the first item; an empty list throws NoSuchElementException.
    public static Object first(java.util.List items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }

    // kotlin's single: the one item; none or more than one throws.
    public static Object getSingle(Iterable items) {
        java.util.Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        Object single = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return single;
    }

    // kotlin's toIntArray: the Integers of items as an int array, in order.
    public static int[] toIntArray(java.util.Collection items) {
        int[] array = new int[items.size()];
        int index = 0;
        for (Object item : items) {
            array[index++] = (Integer) item;
        }
        return array;
    }

    // kotlin's sortedWith: a new list of the items sorted by comparator (a stable sort).
    public static java.util.List sortedWith(Iterable items, java.util.Comparator comparator) {
        java.util.List list = toList(items);
        list.sort(comparator);
        return list;
    }

    // kotlin's List.plus(List): the items of first, then those of second, in a new list.
    public static java.util.List plus(java.util.List first, java.util.List second) {
        java.util.ArrayList list = new java.util.ArrayList(first);
        list.addAll(second);
        return list;
    }

    // kotlin's single(): the only item; none or more than one throws.
    public static Object single(Iterable items) {
        java.util.Iterator iterator = items.iterator();
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        Object item = iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException("Collection has more than one element.");
        }
        return item;
    }

    // The events waiting in an event queue, in order (the drains of NotificationClient and VendorIngress).
    public static java.util.List toList(EventQueue queue) {
        return toList((Iterable) queue.items);
    }

    // kotlin's Iterable.contains: whether one of the items equals element.
    public static boolean contains(Iterable items, Object element) {
        for (Object item : items) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }

    // kotlin's Iterable.contains: whether element is among the items.
    public static boolean containsElement(Iterable items, Object element) {
        for (Object item : items) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
