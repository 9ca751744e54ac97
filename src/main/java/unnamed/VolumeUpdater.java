/*
 * When run, stores a new volume in the shared volume state and pushes it to each registered
 * speaker. It does this by calling setDeviceVolume in that speaker's web view with the volume and
 * the speaker's device id.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdater implements Runnable {
    public final float volume;
    public final AudioHost owner;

    public VolumeUpdater(AudioHost audioHost, float f) {
        this.volume = f;
        this.owner = audioHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VolumeState state = ((AudioHolder) owner.holder).volumeState;
        float f = state.volume = this.volume;
        if (state.registry == null) {
            // A missing registry is replaced by the shared singleton, so the loop below never
            // reads a null registry.
            state.registry = SpeakerRegistry.INSTANCE;
        }
        // The loop runs over an unmodifiable view of the speaker collection, so it cannot change
        // the registry.
        Iterator it = Collections.unmodifiableCollection(state.registry.speakers).iterator();
        while (it.hasNext()) {
            Object[] args = new Object[2];
            SpeakerView speaker = ((SpeakerSlot) it.next()).speaker;
            JsBridge jsBridge = JsBridge.INSTANCE;
            WebView webView = speaker.getWebView();
            String deviceId = speaker.deviceId;
            args[0] = f;
            args[1] = deviceId;
            jsBridge.callMethod(webView, "setDeviceVolume", args);
        }
    }
}
