// Stand-in for a piece of AndroidX.
package unnamed;

public class NetworkCallbackHolder {
    public Object networkCallback;
    public Object connectivityRef;
    public void add(DownloadStore downloadStore, String string) {
    }
}
