/*
 * Static helpers around newer Android platform calls. buildProfiles copies a platform
 * EncoderProfiles into an immutable EncoderProfilesProxy. getCamcorderProfiles fetches the
 * platform profiles for a camera and quality, and its result is exactly what buildProfiles takes
 * as input. clearAuthenticationRequired stands alone and turns off the authentication flag on a
 * notification action builder.
 */
package unnamed;

import android.app.Notification;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CamcorderProfileUtils {
   public static EncoderProfilesProxy buildProfiles(EncoderProfiles profiles) {
      int defaultDuration = profiles.getDefaultDurationSeconds();
      int fileFormat = profiles.getRecommendedFileFormat();
      List audioProfiles = profiles.getAudioProfiles();
      ArrayList audioList = new ArrayList();
      Iterator audioIterator = audioProfiles.iterator();

      // Audio entries are copied field by field in source order, so each index in the proxy list
      // matches the same index in the source list.
      while(audioIterator.hasNext()) {
         EncoderProfiles.AudioProfile audio = (EncoderProfiles.AudioProfile)audioIterator.next();
         int codec = audio.getCodec();
         String mediaType = audio.getMediaType();
         int bitrate = audio.getBitrate();
         int sampleRate = audio.getSampleRate();
         int channels = audio.getChannels();
         int profile = audio.getProfile();
         audioList.add(EncoderProfilesProxy.AudioProfileProxy.create(codec, mediaType, bitrate, sampleRate, channels, profile));
      }

      List videoProfiles = profiles.getVideoProfiles();
      ArrayList videoList = new ArrayList();
      Iterator videoIterator = videoProfiles.iterator();

      while(videoIterator.hasNext()) {
         EncoderProfiles.VideoProfile video = (EncoderProfiles.VideoProfile)videoIterator.next();
         int codec = video.getCodec();
         String mediaType = video.getMediaType();
         int bitrate = video.getBitrate();
         int frameRate = video.getFrameRate();
         int width = video.getWidth();
         int height = video.getHeight();
         int profile = video.getProfile();
         // The source video profile's bit depth, chroma subsampling and HDR format are never read;
         // every proxy entry gets 8-bit, YUV 4:2:0 and no HDR, whatever the input holds.
         videoList.add(EncoderProfilesProxy.VideoProfileProxy.create(codec, mediaType, bitrate, frameRate, width, height, profile, EncoderProfilesProxy.VideoProfileProxy.BIT_DEPTH_8, EncoderProfiles.VideoProfile.YUV_420, EncoderProfiles.VideoProfile.HDR_NONE));
      }

      return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(defaultDuration, fileFormat, audioList, videoList);
   }

   public static EncoderProfiles getCamcorderProfiles(int quality, String cameraId) {
      // The parameter order is swapped relative to the platform call, which takes the camera id
      // first.
      return CamcorderProfile.getAll(cameraId, quality);
   }

   public static void clearAuthenticationRequired(Notification.Action.Builder builder) {
      builder.setAuthenticationRequired(false);
   }
}
