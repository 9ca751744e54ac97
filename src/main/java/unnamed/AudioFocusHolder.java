/*
 * Ties a focus-change listener, handler and audio attributes to one platform AudioFocusRequest,
 * built once in the constructor. equals and hashCode compare those three inputs rather than the
 * built request, so holders made from equal inputs are equal.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusHolder {
    public final Handler handler;
    public final AudioFocusListener focusChangeListener;
    public final AudioAttributesHolder attributes;
    public final AudioFocusRequest focusRequest;

    public AudioFocusHolder(AudioFocusListener listener, Handler handler, AudioAttributesHolder attributes) {
        this.handler = handler;
        this.attributes = attributes;
        this.focusChangeListener = listener;
        // Builder(1) is AUDIOFOCUS_GAIN. Accepting delayed gain means a request may be granted
        // later through the listener, which runs on the given handler.
        this.focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(attributes.getPlatformAttributes()).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(listener, handler).setAcceptsDelayedFocusGain(true).build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioFocusHolder)) {
            return false;
        }
        AudioFocusHolder audioFocusHolder = (AudioFocusHolder) obj;
        if (!this.focusChangeListener.equals(audioFocusHolder.focusChangeListener) || !Objects.equals(this.handler, audioFocusHolder.handler) || !Objects.equals(this.attributes, audioFocusHolder.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed values 1 and FALSE add nothing that varies, so the hash depends only on the
        // three fields that equals compares and stays consistent with it.
        return Objects.hash(new Object[]{1, this.focusChangeListener, this.handler, this.attributes, Boolean.FALSE});
    }
}
