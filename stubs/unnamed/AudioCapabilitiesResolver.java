// Stand-in for ExoPlayer's audio capabilities lookup, under a renamed name: the stand-in outputs
// plain stereo on every device.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;

import java.util.List;

public final class AudioCapabilitiesResolver {
    public static final CapabilitiesSet DEFAULT_SET = new CapabilitiesSet(2);

    public static CapabilitiesSet resolve(Context context, Intent hdmiPlug, AudioAttributesWrapper attributes,
            AudioDeviceInfo routedDevice, List devices) {
        return DEFAULT_SET;
    }
}
