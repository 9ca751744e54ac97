// Stands in for ExoPlayer's MediaSourceEventListener, under its renamed name.
package unnamed;

public interface LoadListener {
    void onLoadEvent(int windowIndex, ConnectionState state, LoadData data);
}
