package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

/** Network and link helpers of the screens. */
public final class NetworkUtils {
    // The free services are offered on the app's own hotspots, whose network names carry PAYLINK.
    public static boolean isOnFreeWifi(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return false;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid != null && ssid.toUpperCase(java.util.Locale.US).contains("PAYLINK");
    }

    // A trimmed link; blank or "null" gives "".
    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        return "null".equalsIgnoreCase(trimmed) ? "" : trimmed;
    }

    public static String resolveUrl(String url) {
        return normalizeUrl(url);
    }

    public static void checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    // Reads a FLAC seek table block: a type byte, a 24-bit length, then 18 bytes a point, of which
    // the first 8 are the point's sample number.
    public static SeekPointTable readSeekPoints(ByteReader reader) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(reader.data);
        int start = reader.position + 4;
        int count = (b.getInt(reader.position) & 0xFFFFFF) / 18;
        long[] positions = new long[count];
        for (int i = 0; i < count; i++) {
            positions[i] = b.getLong(start + i * 18);
        }
        reader.position = start + count * 18;
        SeekPointTable table = new SeekPointTable();
        table.positions = positions;
        return table;
    }

    // A new coroutine job; cancelling it stops nothing that runs elsewhere.
    public static JobHandle newJob() {
        return cause -> {
        };
    }
}
