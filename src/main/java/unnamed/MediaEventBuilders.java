/*
 * Exposes the EditingEndedEvent and MediaItemInfo builders from android.media.metrics as static
 * methods, each forwarding one call to the platform builder unchanged. A caller gets a builder
 * from createEditingEndedEventBuilder or createMediaItemInfoBuilder and applies the add and set
 * wrappers to it. Finished MediaItemInfo objects go back in through addInputMediaItemInfo or
 * setOutputMediaItemInfo. No state is kept here; every method works only on the builder it is
 * given.
 */
package unnamed;

import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

/** Static wrappers around the android.media.metrics editing event builders. */
public abstract class MediaEventBuilders {

  /**
   * The six addOperationType wrappers differ only in their constant. These are the distinct powers
   * of two from 1 to 32, so several can be added to one event builder without their bits
   * overlapping.
   */
  public static void addOperationType1(EditingEndedEvent.Builder editingEndedEventBuilder) {
    editingEndedEventBuilder.addOperationType(1L);
  }

  public static void addOperationType2(EditingEndedEvent.Builder editingEndedEventBuilder) {
    editingEndedEventBuilder.addOperationType(2L);
  }

  public static void addOperationType4(EditingEndedEvent.Builder editingEndedEventBuilder) {
    editingEndedEventBuilder.addOperationType(4L);
  }

  public static void addOperationType8(EditingEndedEvent.Builder editingEndedEventBuilder) {
    editingEndedEventBuilder.addOperationType(8L);
  }

  public static void addOperationType16(EditingEndedEvent.Builder editingEndedEventBuilder) {
    editingEndedEventBuilder.addOperationType(16L);
  }

  public static void addOperationType32(EditingEndedEvent.Builder editingEndedEventBuilder) {
    editingEndedEventBuilder.addOperationType(32L);
  }

  /**
   * finalState is fixed when the builder is created; no wrapper here changes it later.
   */
  public static EditingEndedEvent.Builder createEditingEndedEventBuilder(int finalState) {
    return new EditingEndedEvent.Builder(finalState);
  }

  public static void setFinalProgressPercent(
      EditingEndedEvent.Builder editingEndedEventBuilder, float finalProgressPercent) {
    editingEndedEventBuilder.setFinalProgressPercent(finalProgressPercent);
  }

  /**
   * Add wrappers append to the builder, so this can be called once for each input item, while
   * setOutputMediaItemInfo sets a single output item.
   */
  public static void addInputMediaItemInfo(
      EditingEndedEvent.Builder editingEndedEventBuilder, MediaItemInfo inputMediaItemInfo) {
    editingEndedEventBuilder.addInputMediaItemInfo(inputMediaItemInfo);
  }

  public static void setOutputMediaItemInfo(
      EditingEndedEvent.Builder editingEndedEventBuilder, MediaItemInfo outputMediaItemInfo) {
    editingEndedEventBuilder.setOutputMediaItemInfo(outputMediaItemInfo);
  }

  public static MediaItemInfo.Builder createMediaItemInfoBuilder() {
    return new MediaItemInfo.Builder();
  }

  /**
   * As with the other add wrappers, repeated calls add more MIME types to the builder.
   */
  public static void addSampleMimeType(
      MediaItemInfo.Builder mediaItemInfoBuilder, String sampleMimeType) {
    mediaItemInfoBuilder.addSampleMimeType(sampleMimeType);
  }

  public static void setContainerMimeType(
      MediaItemInfo.Builder mediaItemInfoBuilder, String containerMimeType) {
    mediaItemInfoBuilder.setContainerMimeType(containerMimeType);
  }

  public static void setClipDurationMillis(
      MediaItemInfo.Builder mediaItemInfoBuilder, long clipDurationMillis) {
    mediaItemInfoBuilder.setClipDurationMillis(clipDurationMillis);
  }

  public static void setDurationMillis(
      MediaItemInfo.Builder mediaItemInfoBuilder, long durationMillis) {
    mediaItemInfoBuilder.setDurationMillis(durationMillis);
  }

  /**
   * Each call adds one more data type value, passed through unchanged as a long.
   */
  public static void addDataType(MediaItemInfo.Builder mediaItemInfoBuilder, long dataType) {
    mediaItemInfoBuilder.addDataType(dataType);
  }

  public static void setVideoSize(MediaItemInfo.Builder mediaItemInfoBuilder, Size videoSize) {
    mediaItemInfoBuilder.setVideoSize(videoSize);
  }

  public static void setVideoFrameRate(
      MediaItemInfo.Builder mediaItemInfoBuilder, float videoFrameRate) {
    mediaItemInfoBuilder.setVideoFrameRate(videoFrameRate);
  }

  public static void setVideoSampleCount(
      MediaItemInfo.Builder mediaItemInfoBuilder, long videoSampleCount) {
    mediaItemInfoBuilder.setVideoSampleCount(videoSampleCount);
  }

  public static void setVideoDataSpace(
      MediaItemInfo.Builder mediaItemInfoBuilder, int videoDataSpace) {
    mediaItemInfoBuilder.setVideoDataSpace(videoDataSpace);
  }

  public static void addCodecName(MediaItemInfo.Builder mediaItemInfoBuilder, String codecName) {
    mediaItemInfoBuilder.addCodecName(codecName);
  }

  public static void setAudioChannelCount(
      MediaItemInfo.Builder mediaItemInfoBuilder, int audioChannelCount) {
    mediaItemInfoBuilder.setAudioChannelCount(audioChannelCount);
  }

  public static void setAudioSampleRateHz(
      MediaItemInfo.Builder mediaItemInfoBuilder, int audioSampleRateHz) {
    mediaItemInfoBuilder.setAudioSampleRateHz(audioSampleRateHz);
  }
}
