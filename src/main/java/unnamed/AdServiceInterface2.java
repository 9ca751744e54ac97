/*
 * Declares an IInterface contract with text, numeric and image metadata getters, playback state
 * and controls, and methods that register VideoController callbacks. Several getters return
 * VideoController or binder types rather than plain values.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface AdServiceInterface2 extends IInterface {
    float getDuration();

    float getProgress();

    float getVolume();

    VideoController getAdChoices();

    String getAuthor();

    String getCaption();

    VideoController getCurrentTime();

    Bundle getExtras();

    ImageBinder getImage();

    /**
     * Returns a raw List, so the compiler does not check the element type.
     */
    List getImages();

    String getLabel();

    MediaContentBinder getMediaContent();

    VideoController getMediation();

    String getPrice();

    double getRating();

    String getStore();

    String getTitle();

    VideoControllerBinder getVideoController();

    boolean isPlaying();

    boolean isReady();

    void play();

    void pause();

    void setCallback(VideoController videoController);

    void setListener(VideoController videoController);

    /**
     * Takes three VideoController arguments in one call, so callers must pass them in the declared
     * order.
     */
    void bind(VideoController first, VideoController second, VideoController third);
}
