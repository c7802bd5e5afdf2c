package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import androidx.camera.core.DynamicRange;
import java.util.Set;

/**
 * Stand-in for CameraX camera2's DynamicRangeProfilesCompat implementation interface, as
 * DynamicRangeProfilesAdapter implements it.
 */
public interface DynamicRangeProfilesSource {
    // The dynamic ranges a capture request may combine with range.
    Set getConstraints(DynamicRange range);

    DynamicRangeProfiles getProfiles();

    Set getSupportedDynamicRanges();
}
