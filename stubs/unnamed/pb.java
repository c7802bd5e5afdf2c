package unnamed;

/**
 * Stand-in for CameraX's EncoderProfilesProxy.AudioProfileProxy under its R8 name
 * (CamcorderProfileUtils): one audio profile of a camcorder quality.
 */
public final class pb {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;

    public pb(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }
}
