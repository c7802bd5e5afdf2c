/*
 * Immutable outcome for a capture request, identified by its metadata and frame number, that
 * produced no image. The image flag and the reason are fixed at false and 0. Equality therefore
 * compares only the metadata and the frame number, while hashCode and toString also fold in the
 * two constants.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ExtensionRequestFailure implements RequestOutcome {
   public final CaptureRequestMetadata requestMetadata;
   public final long frameNumber;

   @Override
   public final boolean wasImageCaptured() {
      return false;
   }

   @Override
   public final int getReason() {
      return 0;
   }

   public ExtensionRequestFailure(CaptureRequestMetadata requestMetadata, long frameNumber) {
      this.requestMetadata = requestMetadata;
      this.frameNumber = frameNumber;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExtensionRequestFailure)) {
         return false;
      } else {
         // Metadata is compared first, and frame numbers are compared only when the metadata
         // matches.
         return Equality.areEqual(this.requestMetadata, ((ExtensionRequestFailure)other).requestMetadata) ? this.frameNumber == ((ExtensionRequestFailure)other).frameNumber : false;
      }
   }

   @Override
   public final int hashCode() {
      // The hash chains with multiplier 31 through the metadata, the constant false, frameNumber
      // via Hashing.combine and the constant 0. Because the constants never vary, equal objects
      // always hash alike.
      int result = this.requestMetadata.hashCode() * 31;
      result = (Boolean.hashCode(false) + result) * 31;
      result = Hashing.combine(this.frameNumber, result, 31);
      return Integer.hashCode(0) + result;
   }

   @Override
   public final String toString() {
      return "ExtensionRequestFailure(requestMetadata=" + this.requestMetadata + ", wasImageCaptured=" + false + ", frameNumber=" + FrameNumbers.format(this.frameNumber) + ", reason=" + 0 + ')';
   }

   @Override
   public final Object awaitResult(Continuation continuation) {
      // Completes at once with a null result and never suspends.
      return null;
   }
}
