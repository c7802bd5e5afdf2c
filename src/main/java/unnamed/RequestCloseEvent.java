/*
 * Command event asking to close the given active camera controller, with equality and hashing
 * based on that controller alone.
 */
package unnamed;

public final class RequestCloseEvent extends CommandEvent {
    public final ActiveCameraController camera;

    public RequestCloseEvent(ActiveCameraController camera) {
        this.camera = camera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestCloseEvent)) {
            return false;
        }
        RequestCloseEvent other = (RequestCloseEvent) obj;
        // equals compares the cameras through Equality.areEqual, but hashCode calls
        // camera.hashCode directly, so a null camera throws there.
        if (!Equality.areEqual(this.camera, other.camera)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.camera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + this.camera + ")";
    }
}
