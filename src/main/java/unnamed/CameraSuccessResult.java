/*
 * Successful camera outcome that pairs an active camera controller with its lease.
 */
package unnamed;

public final class CameraSuccessResult implements CameraResult {

    public final ActiveCameraController activeCamera;
    public final CameraLease token;

    public CameraSuccessResult(ActiveCameraController activeCamera, CameraLease token) {
        this.activeCamera = activeCamera;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraSuccessResult)) return false;
        CameraSuccessResult that = (CameraSuccessResult) o;
        // Both fields are compared by reference, so two results are equal only when they hold the
        // very same controller and lease objects. hashCode stays consistent with this, because
        // identical objects share a hash.
        if (this.activeCamera != that.activeCamera) return false;
        return token == that.token;
    }

    @Override
    public int hashCode() {
        int result = activeCamera.hashCode();
        result = 31 * result + token.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Success(activeCamera=" + this.activeCamera + ", token=" + this.token + ")";
    }
}
