// Stand-in for media3's network type observer's telephony display callback, under a renamed name.
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public class TelephonyStateCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkMonitor networkMonitor;
    public final int kind;

    public TelephonyStateCallback(NetworkMonitor networkMonitor, int kind) {
        this.networkMonitor = networkMonitor;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int type = displayInfo.getOverrideNetworkType();
        // Overrides 3, 4 and 5 are 5G over LTE (code 10); the rest stay 4G (code 5).
        networkMonitor.report(type == 3 || type == 4 || type == 5 ? 10 : 5);
    }
}
