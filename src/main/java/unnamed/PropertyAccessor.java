package unnamed;

public abstract class PropertyAccessor extends jg implements ReflectedProperty {
    public final boolean isLazy;

    public PropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.isLazy = false;
    }

    public final ReflectedCallable getReflectProperty() {
        if (this.isLazy) {
            return this;
        } else {
            ReflectedCallable reflected = T;
            if (reflected == null) {
                reflected = this.c();
                T = reflected;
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
                if (this.e().equals(it.e()) && this.W.equals(it.W) && this.X.equals(it.X) && Equality.areEqual(this.U, it.U)) {
                    return true;
                }
            } else if (other instanceof ReflectedProperty) {
                return other.equals(this.getReflectProperty());
            }

            return false;
        }
    }

    public final int hashCode() {
        int hash = Outlines.combineNameHash(e().hashCode() * 31, 31, this.W);
        return this.X.hashCode() + hash;
    }

    public final String toString() {
        ReflectedCallable reflected = this.getReflectProperty();
        if (reflected != this) {
            return reflected.toString();
        } else {
            return StringFormatter.appendAndBuild(new StringBuilder("property "), this.W, " (Kotlin reflection is not available)");
        }
    }

}
