package androidx.camera.camera2.compat.quirk;

import androidx.camera.core.impl.Quirk;

/**
 * Stand-in for the camera quirk of output sizes a device lists but can't deliver. CameraQuirksHolder
 * looks it up in the device quirks by its class; no device here has it.
 */
public final class ExcludedSupportedSizesQuirk implements Quirk {
}
