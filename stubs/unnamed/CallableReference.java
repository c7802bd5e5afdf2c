package unnamed;

/**
 * Stand-in for kotlin's CallableReference: the reflected callable once computed, the bound receiver,
 * the owner, the name and the signature.
 */
public abstract class CallableReference implements ReflectedCallable {
    public ReflectedCallable reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    // Without kotlin-reflect a reference reflects as itself.
    public ReflectedCallable computeReflected() {
        return this;
    }

    public Object getOwner() {
        return this.owner;
    }

    // The reflected callable, computed once.
    public ReflectedCallable getReflected() {
        if (this.reflected == null) {
            this.reflected = computeReflected();
        }
        return this.reflected;
    }
}
