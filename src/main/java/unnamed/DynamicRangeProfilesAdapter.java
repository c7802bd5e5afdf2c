/*
 * Adapts camera2 DynamicRangeProfiles to DynamicRangeProfilesSource using CameraX DynamicRange
 * values. Supported ranges and per-range capture constraints are both read as profile ids from the
 * platform object. toDynamicRanges then converts those ids by looking each one up in
 * DynamicRangeConversions.profilesById.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import androidx.camera.core.DynamicRange;
import kotlin.collections.EmptySet;

public final class DynamicRangeProfilesAdapter implements DynamicRangeProfilesSource {
   public final DynamicRangeProfiles profiles;

   public DynamicRangeProfilesAdapter(DynamicRangeProfiles profiles) {
      this.profiles = profiles;
   }

   // Converts profile ids to known ranges, skipping ids without a mapping
   public static Set toDynamicRanges(Set profileIds) {
      // Empty input returns the shared empty set without allocating.
      if (profileIds.isEmpty()) {
         return EmptySet.INSTANCE;
      } else {
         Set ranges = new LinkedHashSet<>();

         for (Number number : (Set<Number>)profileIds) {
            long profileId = number.longValue();
            DynamicRange range = (DynamicRange)DynamicRangeConversions.profilesById.get(profileId);
            // An unmapped id is only logged, and only when warning-level logging is enabled; it
            // never throws.
            if (range == null && DebugLogger.isLoggable(Log.WARN, "")) {
               Log.w("", "Dynamic range profile cannot be converted to a DynamicRange object: " + profileId);
            }

            if (range != null) {
               ranges.add(range);
            }
         }

         // The LinkedHashSet keeps the order of the input ids and collapses ids that map to the
         // same range; the returned view cannot be modified.
         return Collections.unmodifiableSet(ranges);
      }
   }

   @Override
   public final Set getConstraints(DynamicRange range) {
      Long profileId = DynamicRangeConversions.findProfile(range, this.profiles);
      // A range with no matching profile is reported and yields null, not an empty set, so callers
      // must tell the two apart.
      if (profileId != null) {
         Set<Long> constraints = this.profiles.getProfileCaptureRequestConstraints(profileId);
         return toDynamicRanges(constraints);
      } else {
         ErrorReporter.report(range, "DynamicRange is not supported: ");
         return null;
      }
   }

   @Override
   public final DynamicRangeProfiles getProfiles() {
      return this.profiles;
   }

   @Override
   public final Set getSupportedDynamicRanges() {
      Set<Long> supportedProfiles = this.profiles.getSupportedProfiles();
      return toDynamicRanges(supportedProfiles);
   }
}
