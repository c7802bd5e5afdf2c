package unnamed;

/**
 * Stand-in for kotlin's CallableReference under its R8 names: T is the reflected callable once computed,
 * U the bound receiver, W the name and X the signature; c() computes the reflected callable and e() gives
 * the owner.
 */
public abstract class jg implements ReflectedCallable {
    public ReflectedCallable T;
    public final Object U;
    public final Class owner;
    public final String W;
    public final String X;
    public final boolean isTopLevel;

    public jg(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.U = receiver;
        this.owner = owner;
        this.W = name;
        this.X = signature;
        this.isTopLevel = isTopLevel;
    }

    // Without kotlin-reflect a reference reflects as itself.
    public ReflectedCallable c() {
        return this;
    }

    public Object e() {
        return this.owner;
    }

    // The reflected callable, computed once.
    public ReflectedCallable getReflected() {
        if (this.T == null) {
            this.T = c();
        }
        return this.T;
    }
}
