// Stand-in for ExoPlayer's audio capabilities receiver, under a renamed name.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CapabilitiesReceiver {
    public Object context;
    public Object attributes;
    public Object routedDevice;
    public CapabilitiesSet capabilities = AudioCapabilitiesResolver.DEFAULT_SET;

    // The stand-in sees no connected audio devices.
    public List connectedDevices() {
        return new ArrayList();
    }

    public void onCapabilitiesChanged(CapabilitiesSet capabilities) {
        this.capabilities = capabilities;
    }
}
