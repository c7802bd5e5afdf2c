/*
 * Immutable value pairing a capture request id with the ImageCaptureException it failed with, with
 * value-style equality, hashing and a readable string form.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public final class CaptureError {
    public final int requestId;
    public final ImageCaptureException imageCaptureException;

    public CaptureError(int requestId, ImageCaptureException imageCaptureException){
        this.requestId = requestId;
        this.imageCaptureException = imageCaptureException;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof CaptureError) {
            CaptureError e2 = (CaptureError) o;
            // The exception is compared by reference, so two errors with the same id but distinct
            // exception objects are unequal.
            if (this.requestId == e2.requestId && this.imageCaptureException == e2.imageCaptureException) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the exception's hash with the id scaled by the same constant; equal errors share
        // an exception reference, so they hash alike.
        return this.imageCaptureException.hashCode() ^
                ((this.requestId ^1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CaptureError{requestId=");
        sb.append(this.requestId);
        sb.append(", imageCaptureException=");
        sb.append(this.imageCaptureException);
        sb.append("}");
        return sb.toString();
    }
}
