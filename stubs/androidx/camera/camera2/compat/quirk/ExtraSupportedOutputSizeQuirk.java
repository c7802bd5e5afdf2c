package androidx.camera.camera2.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for the camera quirk of output sizes a device delivers but doesn't list. CameraQuirksHolder
 * looks it up in the device quirks by its class; no device here has it.
 */
public final class ExtraSupportedOutputSizeQuirk implements Quirk {
}
