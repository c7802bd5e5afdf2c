/*
 * Pairs one camera's characteristics with the ExcludedSupportedSizesQuirk and
 * ExtraSupportedOutputSizeQuirk entries, each fetched by class from DeviceQuirks.getAll() once,
 * when the holder is built.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.compat.quirk.ExtraSupportedOutputSizeQuirk;

public final class CameraQuirksHolder {
    public final Characteristics characteristics;
    public final ExcludedSupportedSizesQuirk excludedSizesQuirk;
    public final ExtraSupportedOutputSizeQuirk extraSizesQuirk;

    public CameraQuirksHolder(Characteristics characteristics) {
        this.characteristics = characteristics;
        // Both lookups are stored as returned and kept in final fields, so they are never
        // refreshed later.
        this.excludedSizesQuirk = (ExcludedSupportedSizesQuirk) DeviceQuirks.getAll().get(ExcludedSupportedSizesQuirk.class);
        this.extraSizesQuirk = (ExtraSupportedOutputSizeQuirk) DeviceQuirks.getAll().get(ExtraSupportedOutputSizeQuirk.class);
    }
}
