/*
 * Pairs a camera2 CaptureResult with the id of the camera it came from. It exposes the result
 * through typed unwrapping, and toString reports the camera and the frame number.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FrameMetadata implements PipeFrameMetadata, UnsafeWrapper {
   public final CaptureResult captureResult;
   public final String cameraId;

   public FrameMetadata(CaptureResult captureResult, String cameraId) {
      // Calling getClass on a null reference throws NullPointerException, so a null argument fails
      // here, before any field is set.
      captureResult.getClass();
      cameraId.getClass();
      this.captureResult = captureResult;
      this.cameraId = cameraId;
   }

   @Override
   public final Object unwrapAs(KClass type) {
      boolean isCaptureResult = type.equals(Reflection.getOrCreateKotlinClass(CaptureResult.class));
      CaptureResult result = this.captureResult;
      if (isCaptureResult) {
         result.getClass();
         return result;
      }
      // A TotalCaptureResult request succeeds only when the stored result really is that subclass;
      // any other requested class yields null.
      if (type.equals(Reflection.getOrCreateKotlinClass(TotalCaptureResult.class)) && result instanceof TotalCaptureResult) {
         return result;
      }
      return null;
   }

   @Override
   public final String toString() {
      return "FrameMetadata(camera: " + CameraIdValue.describe(this.cameraId) + ", frameNumber: " + this.captureResult.getFrameNumber() + ")";
   }
}
