// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.net.Uri;

public class ReadSpec {
    public Uri uri;
    public long position;
    public long length;
}
