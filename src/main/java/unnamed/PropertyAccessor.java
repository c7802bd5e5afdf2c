/*
 * Base for property references. Two accessors are equal when owner, name, signature and receiver
 * all match. getReflectProperty computes the reflected form once and caches it, and toString uses
 * that form or a fixed fallback text.
 */
package unnamed;

public abstract class PropertyAccessor extends CallableReference implements ReflectedProperty {
    public final boolean isLazy;

    public PropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches the superclass, as a boolean.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isLazy = false;
    }

    public final ReflectedCallable getReflectProperty() {
        if (this.isLazy) {
            return this;
        } else {
            ReflectedCallable reflected = this.reflected;
            // The computed reflected form is stored in the inherited field, so later calls reuse
            // it.
            if (reflected == null) {
                reflected = this.computeReflected();
                this.reflected = reflected;
            }

            return reflected;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PropertyAccessor) {
                PropertyAccessor it = (PropertyAccessor) other;
                if (this.getOwner().equals(it.getOwner()) && this.name.equals(it.name) && this.signature.equals(it.signature) && Equality.areEqual(this.receiver, it.receiver)) {
                    return true;
                }
            } else if (other instanceof ReflectedProperty) {
                // A ReflectedProperty that is not a PropertyAccessor is compared against this
                // accessor's reflected form, and that object decides equality.
                return other.equals(this.getReflectProperty());
            }

            return false;
        }
    }

    public final int hashCode() {
        // The hash leaves out the receiver; this stays consistent with equals, because equal
        // accessors share owner, name and signature.
        int hash = HashMix.mixString(getOwner().hashCode() * 31, 31, this.name);
        return this.signature.hashCode() + hash;
    }

    public final String toString() {
        ReflectedCallable reflected = this.getReflectProperty();
        // When the reflected form is this accessor itself, the fixed "reflection is not available"
        // text is used.
        if (reflected != this) {
            return reflected.toString();
        } else {
            return StringFormatter.appendClose(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
        }
    }

}
