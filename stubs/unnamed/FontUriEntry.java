// Stand-in for AndroidX Core FontsContractCompat.FontInfo.
package unnamed;

import android.net.Uri;

/**
 * Keeps no result code, unlike AndroidX's FontInfo, which also carries the provider's result code.
 */
public class FontUriEntry {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    public FontUriEntry(Uri uri, int ttcIndex, int weight, boolean italic) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
