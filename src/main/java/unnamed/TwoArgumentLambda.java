/*
 * Bundles several unrelated two-argument functions in one class, selected by the id fixed at
 * construction: a notification permission request, folds that join or merge coroutine context
 * elements, and small accumulator steps such as counting or passing a value through. invoke casts
 * both arguments to the types its case expects.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class TwoArgumentLambda implements Function2 {
    public final int id;

    public TwoArgumentLambda(int discriminator) {
        this.id = discriminator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.id) {
            case 0:
                Activity activity = (Activity) first;
                // The second argument is the request code the activity later receives with the
                // permission result.
                int requestCode = (Integer) second;
                activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, requestCode);
                return Unit.INSTANCE;
            case 1:
                String str = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                // Joins elements with commas: folding A then B from "" gives "A", then "A, B".
                if (str.length() == 0)
                    return element.toString();
                return str + ", " + element;
            case 2:
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element added = (CoroutineContext.Element) second;
                CoroutineContext result = added;
                // Any element with the same key is dropped first, so the added one replaces it;
                // with nothing left, the result is the added element alone.
                CoroutineContext removed = acc.minusKey(added.getKey());
                if (removed != EmptyCoroutineContext.INSTANCE) {
                    // Keep the interceptor outermost in the combined context.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(ContinuationInterceptor.Key);
                    if (interceptor == null) {
                        result = new CombinedContext(removed, added);
                    } else {
                        // Example: acc [dispatcher D, name N] plus job J gives left N and the
                        // result ((N, J), D).
                        CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
                        if (left == EmptyCoroutineContext.INSTANCE) {
                            result = new CombinedContext(added, interceptor);
                        } else {
                            result = new CombinedContext(new CombinedContext(left, added), interceptor);
                        }
                    }
                }
                return result;
            case 3:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 4:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 5:
                return (Boolean) first;
            case 6:
                // Counts folded elements; the second argument is not read.
                int count = (Integer) first;
                return count + 1;
            case 7:
                return first;
            case 8:
                // A non-null accumulator is rejected.
                if (first != null) {
                    CastFailure.raise();
                }
                return null;
            default:
                return (FoldState) first;
        }
    }
}
