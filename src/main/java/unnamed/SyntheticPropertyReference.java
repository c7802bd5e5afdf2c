/*
 * A reference to a synthetic Java property that can also be called as a two-argument function,
 * though that call never returns. invoke runs invokeSyntheticGetter, which throws when isLazy is
 * set. Otherwise it follows getReflectProperty and throws KotlinReflectionNotSupportedError once a
 * reference resolves to itself.
 */
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.functions.Function2;

public final class SyntheticPropertyReference extends PropertyAccessor implements ReflectedProperty, Function2 {
    @Override // unnamed.PropertyAccessor
    public final ReflectedCallable getReflected() {
        // getClass throws NullPointerException when no factory is set; otherwise the reference
        // answers itself.
        ReflectionProvider.factory.getClass();
        return this;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        invokeSyntheticGetter();
        throw null;
    }

    public final void invokeSyntheticGetter() {
        if (this.isLazy) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflectProperty = getReflectProperty();
        // The delegate must itself be a SyntheticPropertyReference, or this cast throws
        // ClassCastException.
        if (reflectProperty != this) {
            ((SyntheticPropertyReference) (ReflectedProperty) reflectProperty).invokeSyntheticGetter();
        } else {
            throw new KotlinReflectionNotSupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
    }

    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
