package unnamed;

import java.util.List;

/**
 * Stand-in for CameraX's EncoderProfilesProxy under its R8 name (CamcorderProfileUtils): the encoder
 * profiles of one camcorder quality.
 */
public final class qb {
    public final int defaultDurationSeconds;
    public final int recommendedFileFormat;
    // pb entries.
    public final List audioProfiles;
    // rb entries.
    public final List videoProfiles;

    public qb(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public static qb a(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        return new qb(defaultDurationSeconds, recommendedFileFormat, audioProfiles, videoProfiles);
    }
}
