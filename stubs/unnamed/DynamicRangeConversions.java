package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import androidx.camera.core.DynamicRange;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Stand-in for CameraX camera2's conversions between camera2 dynamic range profiles and CameraX
 * dynamic ranges (DynamicRangeProfilesAdapter).
 */
public final class DynamicRangeConversions {
    // CameraX dynamic range by camera2 profile id, for the profiles of the camera2 API.
    public static final LinkedHashMap profilesById = new LinkedHashMap();

    static {
        profilesById.put(DynamicRangeProfiles.STANDARD, DynamicRange.SDR);
        profilesById.put(DynamicRangeProfiles.HLG10, DynamicRange.HLG_10_BIT);
        profilesById.put(DynamicRangeProfiles.HDR10, DynamicRange.HDR10_10_BIT);
        profilesById.put(DynamicRangeProfiles.HDR10_PLUS, DynamicRange.HDR10_PLUS_10_BIT);
    }

    private DynamicRangeConversions() {
    }

    // The first profile of profiles that converts to range; null when none does.
    public static Long findProfile(DynamicRange range, DynamicRangeProfiles profiles) {
        Iterator iterator = profiles.getSupportedProfiles().iterator();
        while (iterator.hasNext()) {
            Long profile = (Long) iterator.next();
            if (range.equals(profilesById.get(profile))) {
                return profile;
            }
        }
        return null;
    }
}
