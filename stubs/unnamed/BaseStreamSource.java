// Stand-in for a piece of a bundled library.
package unnamed;

import android.net.Uri;

public class BaseStreamSource {
    public boolean flag;

    public BaseStreamSource(boolean flag) {
        this.flag = flag;
    }

    public long open(ReadSpec dataSpec) throws ReadRangeException {
        return 0;
    }

    public int read(byte[] buffer, int offset, int length) {
        return 0;
    }

    public Uri getUri() {
        return null;
    }

    public void close() {
    }

    /**
     * These four hooks are empty here; ExoPlayer's BaseDataSource reports each transfer step to
     * its listeners.
     */
    public void beforeOpen(ReadSpec readSpec) {
    }

    public void afterOpen(ReadSpec readSpec) {
    }

    public void onBytesRead(int intValue) {
    }

    public void afterClose() {
    }
}
