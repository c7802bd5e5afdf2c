/*
 * Holds a private copy of a list of Quirk objects and answers lookups by class. containsType and
 * filterByType match the class and its subclasses through isAssignableFrom. findByType accepts
 * only the exact runtime class and returns the first such element, or null. describeUseCases joins
 * each element's simple class name with " | ".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.camera.core.impl.Quirk;

public final class UseCaseCollection {
    public final ArrayList useCases;

    public UseCaseCollection(ArrayList useCases) {
        // Copying the list means later changes to the caller's list do not change this collection.
        this.useCases = new ArrayList(useCases);
    }

    public static String describeUseCases(UseCaseCollection useCases) {
        ArrayList names = new ArrayList();
        Iterator iterator = useCases.useCases.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to Quirk, so an element of another type throws
            // ClassCastException here and in every lookup.
            names.add(((Quirk) iterator.next()).getClass().getSimpleName());
        }
        return String.join(" | ", names);
    }

    public final boolean containsType(Class clazz) {
        Iterator iterator = this.useCases.iterator();
        while (iterator.hasNext()) {
            if (clazz.isAssignableFrom(((Quirk) iterator.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public final Quirk findByType(Class clazz) {
        Iterator iterator = this.useCases.iterator();
        while (iterator.hasNext()) {
            Quirk next = (Quirk) iterator.next();
            // Uses ==, not isAssignableFrom, so a subclass of clazz never matches here even though
            // containsType would report it.
            if (next.getClass() == clazz) {
                return next;
            }
        }
        return null;
    }

    public final ArrayList filterByType(Class clazz) {
        ArrayList list = new ArrayList();
        Iterator iterator = this.useCases.iterator();
        while (iterator.hasNext()) {
            Quirk next = (Quirk) iterator.next();
            // Matches keep their list order, and a clazz with no matches yields a new empty list
            // rather than null.
            if (clazz.isAssignableFrom(next.getClass())) {
                list.add(next);
            }
        }
        return list;
    }
}
