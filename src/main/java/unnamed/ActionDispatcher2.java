package unnamed;

import android.app.Activity;

public final class ActionDispatcher2 implements PairFunction {
    public final int id;

    public ActionDispatcher2(int discriminator) {
        this.id = discriminator;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.id) {
            case 0:
                Activity activity = (Activity) first;
                int requestCode = (Integer) second;
                activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, requestCode);
                return UnitValue.INSTANCE;
            case 1:
                String str = (String) first;
                ContextElement element = (ContextElement) second;
                if (str.length() == 0)
                    return element.toString();
                return str + ", " + element;
            case 2:
                CoroutineContext acc = (CoroutineContext) first;
                ContextElement added = (ContextElement) second;
                CoroutineContext result = added;
                CoroutineContext removed = acc.minusKey(added.getKey());
                if (removed != EmptyCoroutineContext.INSTANCE) {
                    // Keep the interceptor outermost in the combined context.
                    ContextInterceptor interceptor = (ContextInterceptor) removed.get(InterceptorKey.INSTANCE);
                    if (interceptor == null) {
                        result = new JoinedContext(added, removed);
                    } else {
                        CoroutineContext left = removed.minusKey(InterceptorKey.INSTANCE);
                        if (left == EmptyCoroutineContext.INSTANCE) {
                            result = new JoinedContext(interceptor, added);
                        } else {
                            result = new JoinedContext(interceptor, new JoinedContext(added, left));
                        }
                    }
                }
                return result;
            case 3:
                return ((CoroutineContext) first).plus((ContextElement) second);
            case 4:
                return ((CoroutineContext) first).plus((ContextElement) second);
            case 5:
                return (Boolean) first;
            case 6:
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
